/*
 * Checks WebActivity as it is reached from three screens: the login agreement, a doctor's
 * certificate link and the task centre's invite entry. Each test clicks a view, takes the started
 * activity with next and inspects its WebView through Robolectric's ShadowWebView. The checks
 * cover the last loaded URL, the bar title once the WebChromeClient receives one, links opening in
 * place, the back key, and the share button that passes the page's address to ShareShowActivity.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.seldenia.jameic.bean.Share;
import com.seldenia.jameic.view.ShareShowActivity;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.mine.activity.TaskCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import cn.sharesdk.framework.ShareSDK;

/** G4: web pages in WebActivity, loaded from the "web_url" extra. */
public class WebJobsTest extends AppTest {

    @Test
    public void theLoginAgreementOpensInTheWebScreenWithThePagesTitle() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.login_agreement_tv).performClick();
        Activity web = next(login);
        assertEquals(WebActivity.class, web.getClass());
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.web_view));
        assertEquals("https://app.api.example/app/article/articleDetail?id=5", page.getLastLoadedUrl());
        // no "title" given: the page's own title fills the bar once it arrives
        page.getWebChromeClient().onReceivedTitle((WebView) web.findViewById(R.id.web_view), "用户服务协议");
        // The trailing newline makes the title match a whole first line, not just the start of a
        // longer one.
        assertTrue(texts(web).startsWith("用户服务协议\n"));
    }

    @Test
    public void aGivenTitleStaysLinksOpenInsideAndBackGoesBackAPage() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "101");
        // The doctor screen carries this "id" extra into the certificate URL as doctorUserId, as
        // the check on 101 below shows.
        DoctorMainActivity doctor = open(DoctorMainActivity.class, extras);
        doctor.findViewById(R.id.lin_doctor_certificate).performClick();
        Activity web = next(doctor);
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(view);
        assertTrue(page.getLastLoadedUrl().endsWith("doctorCertsH5?type=0&doctorUserId=101"));
        page.getWebChromeClient().onReceivedTitle(view, "证件");
        // The bar keeps the title the doctor screen passed ("医生证件") and ignores the page's own
        // "证件".
        assertTrue(texts(web).startsWith("医生证件\n"));
        // a link inside the page loads in the same screen
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "https://app.api.example/app/cert/1"));
        assertEquals("https://app.api.example/app/cert/1", page.getLastLoadedUrl());
        // back returns to the previous page first, then leaves
        page.setCanGoBack(true);
        pressBack(web);
        // One goBack call and no finish show that the key was spent on the page history.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        pressBack(web);
        // With no history left, the same key finishes the activity.
        assertTrue(web.isFinishing());
    }

    @Test
    public void theInvitePageSharesItsAddress() throws Exception {
        login();
        TaskCenterActivity centre = open(TaskCenterActivity.class, null);
        centre.findViewById(R.id.taskcenter_invitation_ll).performClick();
        Activity web = next(centre);
        // The share control is found by its visible string anywhere under the decor view, so the
        // test does not depend on its view id.
        byText(web.getWindow().getDecorView(), web.getString(R.string.txt_share)).performClick();
        Activity panel = next(web);
        assertEquals(ShareShowActivity.class, panel.getClass());
        Share share = (Share) panel.getIntent().getSerializableExtra("share");
        assertEquals("https://app.api.example/app/user/invite", share.getUrl());
        // getRecords is one static list that keeps growing across tests, so the check reads the
        // entry added after this size rather than index 0.
        int before = ShareSDK.getRecords().size();
        // The record checked next shows that position 2 of the panel shares to QQ, with the page's
        // title 邀请好友.
        ShareJobsTest.tapPlatform(panel, 2);
        assertEquals("QQ share 邀请好友", ShareSDK.getRecords().get(before));
    }

    /**
     * Both halves are sent because Activity starts tracking the back key on the down event and
     * runs its back handling on the up event.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

}
