/*
 * Drives each account flow through the app's screens the way a user would, using the helpers
 * inherited from AccountTest: a test opens a screen with launch or follows one screen to the next
 * with started, types into views by id, clicks, then waits for a toast, a text or a finishing
 * activity before it checks anything. Results are checked in two places, the current user held by
 * MyApplication and the server itself, reached by running a task through call with host(). This
 * shows a change reached the server, not just the screen. Users and phone numbers come from
 * newUser and newPhone within each test.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.http.task.HoppyListsTask;
import com.seldenia.jameic.http.task.LoginOutTask;
import com.seldenia.jameic.http.task.LoginTask;
import com.seldenia.jameic.http.task.UserDataTask;
import com.seldenia.jameic.bean.UserDataBean;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.MineHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.UserDataActivity;
import com.seldenia.jameic.view.CustomerManagement.UserDataSelectActivity;
import com.seldenia.jameic.view.CustomerManagement.dialog.CustomerMoreDialog;
import com.seldenia.jameic.view.CustomerManagement.dialog.SelectAgeDialog;
import com.seldenia.jameic.view.account.BindingPhoneActivity;
import com.seldenia.jameic.view.account.BlackUserListActivity;
import com.seldenia.jameic.view.account.DoctorVerifyActivity;
import com.seldenia.jameic.view.account.EditPwdActivity;
import com.seldenia.jameic.view.account.ForgePwdActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.account.PwdVerificationActivity;
import com.seldenia.jameic.view.account.RegisterActivity;
import com.seldenia.jameic.view.account.SelectInterestActivity;
import com.seldenia.jameic.view.account.SetPhoneNumAcitivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.image.ImageSelectActivity;
import com.seldenia.jameic.view.mine.activity.SettingActivity;
import com.seldenia.jameic.widget.wheel.WheelVerticalView;
import com.alibaba.sdk.android.oss.OSSUploader;

import org.junit.Test;

import java.io.File;

import cn.sharesdk.framework.ShareSDK;

/** Jobs B1-B13: the account screens from the mine tab, against the API and SDK stand-ins. */
public class AccountJobsTest extends AccountTest {
    // B2: a guest on the mine tab is sent to login (code 1000); the password login fills the tab.
    @Test
    public void passwordLoginFromTheMineTab() throws Exception {
        // With no user set, the mine tab sees a guest, so opening that tab has to start
        // LoginActivity.
        MyApplication.getInstance().setUser(null);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        LoginActivity login = started(main, LoginActivity.class);
        type(login, R.id.login_phonenum_et, PHONE);
        type(login, R.id.login_password_et, PASSWORD);
        click(login, R.id.login_tologin_tv);
        // The asserts below depend on the login request having finished, so they wait for its
        // toast first.
        waitToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(PHONE, MyApplication.getInstance().getCurrentUser().getPhone());
        // The tab's text is polled instead of read once, since it is expected to change only after
        // the login returns to it.
        waitFor(() -> texts(main).contains("美丽新人"));
    }

    // B2: login by code: switch to the code tab, send the code, log in with it; a new phone is registered so.
    @Test
    public void codeLogin() throws Exception {
        LoginActivity login = loginFromMineTab();
        // Switches the login screen to code mode before typing, so the phone goes with the code
        // field instead of the password.
        click(login, R.id.login_tophone);
        String phone = newPhone();
        type(login, R.id.login_phonenum_et, phone);
        click(login, R.id.login_sendvalidate_tv);
        // The send button's label leaves its default string once a code has been asked for;
        // waiting for that keeps the code from being typed before it is requested.
        waitFor(() -> !login.getString(R.string.txt_validate).equals(((TextView) login.findViewById(R.id.login_sendvalidate_tv)).getText().toString()));
        type(login, R.id.login_validate_et, smsCode());
        click(login, R.id.login_tologin_tv);
        waitToast("登录成功");
        assertEquals(phone, MyApplication.getInstance().getCurrentUser().getPhone());
    }

    // B1 and B7: register with a code and a password, then pick interests as the app asks.
    @Test
    public void registerThenPickInterests() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_regster);
        RegisterActivity register = started(login, RegisterActivity.class);
        click(register, R.id.register_agreement);
        // Only the presence of the web_url extra is checked, not the address it carries.
        assertNotNull(started(register, WebActivity.class).getIntent().getStringExtra("web_url"));

        String phone = newPhone();
        type(register, R.id.register_phonenum_et, phone);
        click(register, R.id.register_sendvalidate_tv);
        // The send button becomes unclickable once the code request has gone out, which orders the
        // request before the code is typed.
        waitFor(() -> !((TextView) register.findViewById(R.id.register_sendvalidate_tv)).isClickable());
        type(register, R.id.register_validate_et, smsCode());
        type(register, R.id.register_password_et, "abc123");
        settle();
        click(register, R.id.register_toregister_tv);
        waitFor(register::isFinishing);
        assertEquals(phone, MyApplication.getInstance().getCurrentUser().getPhone());

        SelectInterestActivity interests = started(register, SelectInterestActivity.class);
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000 by 2000 layout then creates
        // the rows, so their texts can be read and clicked without a window.
        android.support.v7.widget.RecyclerView grid = interests.findViewById(R.id.selectinterest_rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        // The first line of the grid's texts is used as the interest to pick.
        String picked = texts(grid).split("\n")[0];
        clickText(grid, picked);
        click(interests, R.id.selectinterest_submint_tv);
        waitFor(interests::isFinishing);
        // the next login asks no more
        assertEquals(1, call(new HoppyListsTask(host())).isChoosenHoppy);
    }

    // B3: WeChat login through the ShareSDK stand-in; a new third-party user binds a phone first.
    @Test
    public void thirdPartyLoginBindsAPhone() throws Exception {
        // An id built from a new phone number makes the third-party account unknown to the server,
        // which is what leads to the binding screen.
        ShareSDK.setUser("wx-" + newPhone(), "微信用户", "");
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_toweixin_iv);
        settle();
        BindingPhoneActivity binding = started(login, BindingPhoneActivity.class);
        String phone = newPhone();
        type(binding, R.id.bindingphone_phonenum_et, phone);
        click(binding, R.id.bindingphone_sendvalidate_tv);
        waitToast("验证码获取成功!");
        type(binding, R.id.bindingphone_validate_et, smsCode());
        settle();
        click(binding, R.id.bindingphone_tobindingphone_tv);
        waitToast("登录成功");
        assertTrue(binding.isFinishing());
        // The asserted name is the one given to ShareSDK.setUser above, so the account takes its
        // name from the third-party profile, not from the bound phone.
        assertEquals("微信用户", MyApplication.getInstance().getCurrentUser().getName());
    }

    // B4: forgotten password: phone and code, then the new password; the old one stops working.
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String phone = newUser("abc123").getPhone();
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_forgetpassword_tv);
        ForgePwdActivity forget = started(login, ForgePwdActivity.class);
        type(forget, R.id.forgetpwd_phonenum_et, phone);
        click(forget, R.id.forgetpwd_sendvalidate_tv);
        waitToast("验证码获取成功!");
        type(forget, R.id.forgetpwd_validate_et, smsCode());
        // The same button first checks the code; the title check between the two clicks shows the
        // screen has moved on to its new-password step.
        click(forget, R.id.forgetpwd_toforgetpwd_tv);
        assertEquals("重置密码", ((TextView) forget.findViewById(R.id.forgetpwd_title_tv)).getText().toString());
        type(forget, R.id.forgetpwd_password_et, "xyz789");
        settle();
        click(forget, R.id.forgetpwd_toforgetpwd_tv);
        clickText(alert(), forget.getString(R.string.btn_i_know));
        assertTrue(forget.isFinishing());
        // Logging in with the new password straight through LoginTask shows the server stored it;
        // a non-null token is what counts as success.
        assertNotNull(call(new LoginTask(host(), phone, "xyz789", LoginTask.TYPE_PWD)).getToken());
    }

    // B5: change password from the settings; the app then asks for a new login.
    @Test
    public void passwordIsChangedFromTheSettings() throws Exception {
        String phone = newUser("abc123").getPhone();
        SettingActivity settings = settings();
        click(settings, R.id.setting_setpwd_ll);
        EditPwdActivity edit = started(settings, EditPwdActivity.class);
        type(edit, R.id.m_old_pwd, "abc123");
        type(edit, R.id.m_et_new_pwd, "abc456");
        type(edit, R.id.m_et_confim_new_pwd, "abc456");
        settle();
        click(edit, R.id.btn_confirm);
        // An alert follows the change, and LoginActivity is only expected after it is closed.
        clickText(alert(), edit.getString(R.string.btn_i_know));
        started(edit, LoginActivity.class);
        assertNotNull(call(new LoginTask(host(), phone, "abc456", LoginTask.TYPE_PWD)).getToken());
    }

    // B6: change phone: password check, then the new number with its code; login with it.
    @Test
    public void phoneIsChangedFromTheSettings() throws Exception {
        newUser("abc123");
        SettingActivity settings = settings();
        click(settings, R.id.setting_setphone_ll);
        PwdVerificationActivity verify = started(settings, PwdVerificationActivity.class);
        type(verify, R.id.m_et_pwd, "abc123");
        click(verify, R.id.btn_submit);
        // Verification finishes itself and starts the phone screen, so started is asked of verify,
        // not of settings.
        waitFor(verify::isFinishing);
        SetPhoneNumAcitivity setPhone = started(verify, SetPhoneNumAcitivity.class);
        String phone = newPhone();
        type(setPhone, R.id.setphonenum_new_phone_et, phone);
        click(setPhone, R.id.setphonenum_validate_tv);
        waitToast("验证码获取成功!");
        type(setPhone, R.id.setphonenum_validate_et, smsCode());
        click(setPhone, R.id.setphonenum_submit_tv);
        waitToast("修改成功");
        started(setPhone, LoginActivity.class);
        // The app keeps a current user object after a phone change but without its token.
        assertNull(MyApplication.getInstance().getCurrentUser().getToken());
        // The password is unchanged, so the new phone together with abc123 must log in.
        assertNotNull(call(new LoginTask(host(), phone, "abc123", LoginTask.TYPE_PWD)).getToken());
    }

    // B8: the mine tab's doctor check opens the doctor verification notice.
    @Test
    public void doctorVerificationNotice() throws Exception {
        login();
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        click(main, R.id.mine_doctorcheck_rl);
        DoctorVerifyActivity verify = started(main, DoctorVerifyActivity.class);
        assertTrue(texts(verify).contains("医生查询"));
        click(verify, R.id.tv_i_know);
        assertTrue(verify.isFinishing());
    }

    // B9: log out from the settings: the user is dropped and the login screen opens.
    @Test
    public void logoutFromTheSettings() throws Exception {
        login();
        SettingActivity settings = settings();
        click(settings, R.id.setting_logout_tv);
        // Logging out goes through a confirmation alert; the token is expected to be null only
        // after its ensure button.
        clickText(alert(), settings.getString(R.string.ensure));
        assertNull(MyApplication.getInstance().getCurrentUser().getToken());
        started(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
    }

    // B10: a session that ended on the server (code 1000) sends the app back to login.
    @Test
    public void endedSessionReturnsToLogin() throws Exception {
        login();
        // Logging out through the task ends the session on the server while the app still holds
        // its token, so the next tab load meets code 1000.
        call(new LoginOutTask(host()));
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        started(main, LoginActivity.class);
        assertNull(MyApplication.getInstance().getCurrentUser().getToken());
    }

    // B11: own data: new avatar from the gallery (uploaded through the OSS stand-in), name, sex, age.
    @Test
    public void ownDataIsEdited() throws Exception {
        newUser("abc123");
        // One photo in the gallery means position 0 of the picker grid is that photo.
        galleryWithOnePhoto();
        SettingActivity settings = settings();
        click(settings, R.id.setting_setdata_ll);
        UserDataActivity data = started(settings, UserDataActivity.class);
        clickText(data.findViewById(R.id.m_action_bar), data.getString(R.string.edit));
        settle();

        click(data, R.id.userdata_head);
        ImageSelectActivity picker = started(data, ImageSelectActivity.class);
        GridView grid = picker.findViewById(R.id.image_select_grid);
        // performItemClick with a null view selects the first grid item by position alone.
        grid.performItemClick(null, 0, 0);
        click(picker, R.id.image_select_confirm);
        result(data, picker);

        click(data, R.id.userdata_sex_ll);
        Activity sex = started(data, UserDataSelectActivity.class);
        click(sex, R.id.userdataselect_sex_man);
        clickText(sex.findViewById(R.id.m_action_bar), sex.getString(R.string.txt_save));
        result(data, sex);

        click(data, R.id.userdata_age_ll);
        Activity age = started(data, UserDataSelectActivity.class);
        click(age, R.id.userdataselect_age_ll);
        // The age wheel is set to index 29 directly instead of by scrolling; the label then read
        // is the age 30, so index 29 holds age 30, and setCurrentItem reports the change as long
        // as the wheel was not already on 29.
        View wheel = dialog(SelectAgeDialog.class);
        ((WheelVerticalView) wheel.findViewById(R.id.dialog_selectage_day)).setCurrentItem(29);
        click(wheel.findViewById(R.id.btn_ensure));
        assertEquals("30岁", ((TextView) age.findViewById(R.id.userdataselect_age)).getText().toString());
        clickText(age.findViewById(R.id.m_action_bar), age.getString(R.string.txt_save));
        result(data, age);

        type(data, R.id.userdata_nickname, "新昵称");
        clickText(data.findViewById(R.id.m_action_bar), data.getString(R.string.complete));
        waitToast("修改成功");
        // One read of the user data from the server checks all four edits at once; sex true
        // matches the man choice above.
        UserDataBean saved = call(new UserDataTask(host(), null));
        assertEquals("新昵称", saved.nickName);
        assertTrue(saved.sex);
        assertEquals(30, saved.age);
        // the avatar names the object that the OSS stand-in holds
        assertTrue(saved.avatar, new File(OSSUploader.DIR, saved.avatar.substring(saved.avatar.indexOf("image/"))).isFile());
    }

    // B12: a user's homepage lists her diaries and notes; follow a user (her fans tab lists me,
    // my follow tab lists her), write to her, unfollow.
    @Test
    public void homepagesFollowAndChat() throws Exception {
        // Two users are created, her first and me second; the fans tab check below expects me's
        // name, so the follow runs as me.
        User her = newUser("abc123");
        User me = newUser("abc123");
        // User 2 is an existing user, and the two texts awaited are one of her diaries and one of
        // her notes.
        CustomerHomepageActivity diaries = homepage("2", "小美");
        waitText(diaries, "半个月了，基本自然。");
        waitText(diaries, "恢复过程记录");

        CustomerHomepageActivity home = homepage(her.getUid(), her.getName());
        click(home, R.id.customerhomepage_follow_tv);
        waitToast("关注成功");
        // The fan count label is formatted with 1, the single follower just added.
        waitText(home, String.format(home.getString(R.string.txt_customerment_customerfans), 1));
        // the fans tab, opened after the follow, lists me
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(3).select();
        waitText(home, me.getName());

        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        click(main, R.id.mine_follow_tv);
        MineHomepageActivity mine = started(main, MineHomepageActivity.class);
        waitText(mine, her.getName());
        // Opening the mine homepage from the follow count is expected to land on page 2 of its
        // pager.
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.data_pager)).getCurrentItem());

        // The homepage opened earlier is still used after the main screen was launched.
        click(home, R.id.customerhomepage_sendmsg_tv);
        ChatActivity chat = started(home, ChatActivity.class);
        assertEquals(her.getUid(), chat.getIntent().getStringExtra("id"));

        // A second click on the same button undoes the follow.
        click(home, R.id.customerhomepage_follow_tv);
        waitToast("取消关注成功");
    }

    // B13: black-list a user from their homepage; the black list shows them until removed.
    @Test
    public void blackListFromHomepageToList() throws Exception {
        newUser("abc123");
        CustomerHomepageActivity home = homepage("3", "爱美丽");
        click(home, R.id.customerhomepage_data_iv);
        click(dialog(CustomerMoreDialog.class).findViewById(R.id.dialog_remove_btn));
        clickText(alert(), home.getString(R.string.btn_sure));
        // This result is read with iconToast and polled, not awaited with waitToast.
        waitFor(() -> "拉黑成功".equals(iconToast()));

        SettingActivity settings = settings();
        click(settings, R.id.lin_black_user);
        BlackUserListActivity list = started(settings, BlackUserListActivity.class);
        waitText(list, "爱美丽");
        click(list, R.id.btn_out_black);
        waitFor(() -> "解除成功".equals(iconToast()));
        // frames() is called before the last check, so the list has drawn again without the
        // removed user.
        frames();
        assertFalse(texts(list).contains("爱美丽"));
    }
}
