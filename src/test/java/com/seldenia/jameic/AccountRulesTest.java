/*
 * Drives the account screens through Robolectric against the local API server that AppTest starts,
 * checking that each form refuses bad input with a toast, stays open and logs nobody in. Each test
 * opens its screen the way the app does, from the mine tab, the settings screen or a homepage,
 * then types, clicks and waits for a toast or a started screen with AccountTest's helpers. Users
 * come fresh from newUser, which also makes them current in MyApplication. The seeded PHONE stands
 * for a number the server already knows, and newPhone gives numbers it has not seen.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.http.task.ThirdLoginBindPhoneTask;
import com.seldenia.jameic.http.task.UserFavTask;
import com.seldenia.jameic.http.task.VerifyCodeTask;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.MineHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.UserDataActivity;
import com.seldenia.jameic.view.CustomerManagement.dialog.CustomerMoreDialog;
import com.seldenia.jameic.view.CustomerManagement.fragment.CustomerFollowFragment;
import com.seldenia.jameic.view.account.EditPwdActivity;
import com.seldenia.jameic.view.account.ForgePwdActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.account.PwdVerificationActivity;
import com.seldenia.jameic.view.account.RegisterActivity;
import com.seldenia.jameic.view.account.SetPhoneNumAcitivity;
import com.seldenia.jameic.view.mine.activity.SettingActivity;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;

/** The checks, branches and error paths that the account jobs rest on. */
public class AccountRulesTest extends AccountTest {

    @Test
    public void loginChecksItsInputAndTheCode() throws Exception {
        LoginActivity login = loginFromMineTab();
        type(login, R.id.login_phonenum_et, "");
        click(login, R.id.login_tologin_tv);
        waitToast("请输入手机号");
        // Seven digits pass the empty check but fail the format check, so each rule has its own
        // toast.
        type(login, R.id.login_phonenum_et, "1380000");
        click(login, R.id.login_tologin_tv);
        waitToast("手机号格式不正确");
        type(login, R.id.login_phonenum_et, PHONE);
        click(login, R.id.login_tologin_tv);
        // With a valid phone and no password, the password check is the next one to fail.
        waitToast("请输入密码");
        // by code: a code that was never sent is refused by the server
        click(login, R.id.login_tophone);
        click(login, R.id.login_tologin_tv);
        waitToast("请输入验证码");
        type(login, R.id.login_validate_et, "000000");
        click(login, R.id.login_tologin_tv);
        waitToast("验证码错误");
        // The refused code must leave the screen open and no token stored, so the failure path
        // neither finishes nor logs in.
        assertFalse(login.isFinishing());
        assertNull(MyApplication.getInstance().getCurrentUser().getToken());
    }

    @Test
    public void registerRefusesAKnownPhoneAndAWrongCode() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_regster);
        RegisterActivity register = started(login, RegisterActivity.class);
        type(register, R.id.register_phonenum_et, PHONE);
        // PHONE already has an account, so the send-code request is refused before any code goes
        // out.
        click(register, R.id.register_sendvalidate_tv);
        waitToast("该手机号已注册");
        // The send button must stay clickable after the refusal, so the number can be changed and
        // tried again.
        assertTrue(register.findViewById(R.id.register_sendvalidate_tv).isClickable());

        type(register, R.id.register_phonenum_et, newPhone());
        // With a fresh number but no code, the code check fails before the password is looked at.
        click(register, R.id.register_toregister_tv);
        waitToast("请输入短信验证码");
        type(register, R.id.register_validate_et, "000000");
        type(register, R.id.register_password_et, "abc123");
        // waitToast reads only the latest toast, so work still pending is let through before the
        // click whose toast is awaited.
        settle();
        click(register, R.id.register_toregister_tv);
        waitToast("验证码错误");
        assertFalse(register.isFinishing());
        assertNull(MyApplication.getInstance().getCurrentUser().getToken());
    }

    @Test
    public void passwordChangeRules() throws Exception {
        // The fresh user is logged in with abc123, which the later steps use as the right old
        // password.
        newUser("abc123");
        SettingActivity settings = settings();
        click(settings, R.id.setting_setpwd_ll);
        EditPwdActivity edit = started(settings, EditPwdActivity.class);
        // letters and digits both
        type(edit, R.id.m_old_pwd, "123456");
        click(edit, R.id.btn_confirm);
        waitToast("密码只能为6-20的字母数字");
        // With a well-formed old password, differing new and confirm entries are refused before
        // any request.
        type(edit, R.id.m_old_pwd, "abc123");
        type(edit, R.id.m_et_new_pwd, "abc456");
        type(edit, R.id.m_et_confim_new_pwd, "abc457");
        click(edit, R.id.btn_confirm);
        waitToast("新密码两次输入不一致，请重新输入");
        // the server checks the old password
        type(edit, R.id.m_old_pwd, "abc999");
        type(edit, R.id.m_et_confim_new_pwd, "abc456");
        settle();
        click(edit, R.id.btn_confirm);
        waitToast("原密码错误");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void forgottenPasswordRules() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_forgetpassword_tv);
        ForgePwdActivity forget = started(login, ForgePwdActivity.class);
        // A number fresh from newPhone has no account, so sending a code for it is refused.
        type(forget, R.id.forgetpwd_phonenum_et, newPhone());
        click(forget, R.id.forgetpwd_sendvalidate_tv);
        waitToast("该手机号未注册");
        click(forget, R.id.forgetpwd_toforgetpwd_tv);
        waitToast("请输入验证码");
        // With a code filled in, the click goes on to the password step without a toast to wait
        // for.
        type(forget, R.id.forgetpwd_validate_et, "123456");
        click(forget, R.id.forgetpwd_toforgetpwd_tv);
        // The spaces and the three letters break the 6-20 letters-and-digits rule.
        type(forget, R.id.forgetpwd_password_et, " abc ");
        click(forget, R.id.forgetpwd_toforgetpwd_tv);
        waitToast("密码只能为6-20位数字/字母");
        // back from the password step returns to the phone step with the fields kept
        forget.onBackPressed();
        assertFalse(forget.isFinishing());
        assertEquals("找回密码", ((TextView) forget.findViewById(R.id.forgetpwd_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, forget.findViewById(R.id.forgetpwd_phonenum_ll).getVisibility());
        assertEquals("123456", ((EditText) forget.findViewById(R.id.forgetpwd_validate_et)).getText().toString());
        // A second back, now from the phone step, finishes the screen.
        forget.onBackPressed();
        assertTrue(forget.isFinishing());
    }

    @Test
    public void phoneChangeRules() throws Exception {
        newUser("abc123");
        SettingActivity settings = settings();
        click(settings, R.id.setting_setphone_ll);
        PwdVerificationActivity verify = started(settings, PwdVerificationActivity.class);
        // An empty password is refused locally.
        click(verify, R.id.btn_submit);
        waitToast("请输入密码");
        type(verify, R.id.m_et_pwd, "abc999");
        click(verify, R.id.btn_submit);
        waitToast("密码错误");
        assertFalse(verify.isFinishing());
        // A wrong password must start no next screen.
        assertNull(shadowOf(verify).getNextStartedActivity());

        type(verify, R.id.m_et_pwd, "abc123");
        // The right password's request must answer before the submit, so the phone screen gets
        // started.
        settle();
        click(verify, R.id.btn_submit);
        SetPhoneNumAcitivity setPhone = started(verify, SetPhoneNumAcitivity.class);
        click(setPhone, R.id.setphonenum_submit_tv);
        waitToast("请输入新手机号");
        // The seeded PHONE already belongs to a user, so it cannot become the new number.
        type(setPhone, R.id.setphonenum_new_phone_et, PHONE);
        click(setPhone, R.id.setphonenum_validate_tv);
        waitToast("该手机号已被使用");
    }

    @Test
    public void boundThirdPartyUserLogsStraightIn() throws Exception {
        // Built from newPhone so the openId is unused on the server.
        String openId = "qq-" + newPhone();
        String phone = newPhone();
        // call returns the verify task's answer, the code, which the bind task then spends to tie
        // the openId to a new phone.
        String code = call(new VerifyCodeTask(host(), phone, VerifyCodeTask.TYPE_THIRD_LOGIN));
        call(new ThirdLoginBindPhoneTask(host(), phone, openId, code, ThirdLoginBindPhoneTask.LOGINTYPE_QQ, "", "QQ用户"));
        // Gives ShareSDK the QQ identity bound above before the login screen opens.
        ShareSDK.setUser(openId, "QQ用户", "");
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_toqq_iv);
        waitToast("登录成功");
        // The current user carries the bound phone, so the existing binding was used.
        assertEquals(phone, MyApplication.getInstance().getCurrentUser().getPhone());
    }

    @Test
    public void guestFollowGoesToLogin() throws Exception {
        User her = newUser("abc123");
        // newUser logs her in; clearing the user right after opens her homepage as a guest.
        MyApplication.getInstance().setUser(null);
        CustomerHomepageActivity home = homepage(her.getUid(), her.getName());
        click(home, R.id.customerhomepage_follow_tv);
        started(home, LoginActivity.class);
        settle();
        // The fans count formatted with 0 is still shown, so the guest click added no follow.
        assertTrue(texts(home).contains(String.format(home.getString(R.string.txt_customerment_customerfans), 0)));
    }

    @Test
    public void anotherUsersDataIsReadOnly() throws Exception {
        newUser("abc123");
        // Opens uid 2's homepage while the fresh user is logged in, so the page is another user's.
        CustomerHomepageActivity home = homepage("2", "小美");
        click(home, R.id.customerhomepage_data_iv);
        // The data button sits in the CustomerMoreDialog that the data icon opens.
        click(dialog(CustomerMoreDialog.class).findViewById(R.id.dialog_datainfo_btn));
        UserDataActivity data = started(home, UserDataActivity.class);
        // The nickname field fills only after the user's data request answers.
        waitFor(() -> "小美".equals(((EditText) data.findViewById(R.id.userdata_nickname)).getText().toString()));
        assertTrue(texts(data).contains("她的信息"));
        // For another user the fields are locked and the action bar shows no edit button.
        assertFalse(data.findViewById(R.id.userdata_nickname).isEnabled());
        assertFalse(data.findViewById(R.id.userdata_sex_ll).isClickable());
        assertNull(byText(data.findViewById(R.id.m_action_bar), data.getString(R.string.edit)));
    }

    // the follow list asks for its next page when scrolled to the end
    @Test
    public void followListLoadsItsNextPage() throws Exception {
        // Eleven followed users: one more than the ten rows the first page shows.
        User[] followed = new User[11];
        for (int i = 0; i < followed.length; i++) {
            followed[i] = newUser("abc123");
        }
        // The last newUser becomes the current user, who follows the eleven made before.
        newUser("abc123");
        for (User user : followed) {
            call(new UserFavTask(host(), user.getUid()));
        }
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        click(main, R.id.mine_follow_tv);
        MineHomepageActivity mine = started(main, MineHomepageActivity.class);
        // The last-followed user's name showing means the first page has arrived.
        waitText(mine, followed[10].getName());
        RecyclerView list = null;
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomerFollowFragment) {
                list = fragment.getView().findViewById(R.id.customerdiary_rcv);
            }
        }
        // The first page holds ten of the eleven.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row and triggers the next-page request.
        list.scrollBy(0, 10000);
        // Kept in a local so the lambda below can read it.
        RecyclerView.Adapter<?> rows = list.getAdapter();
        // The eleventh row appears only once the next-page request answers.
        waitFor(() -> rows.getItemCount() == 11);
    }
}
