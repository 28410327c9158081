/*
 * Drives the chat screens end to end: consulting a doctor from the doctor's page, sending and
 * receiving text, image, voice and video messages, keeping an unsent draft, and the failure shown
 * when the IM account is logged out. Each test gets a running ChatActivity through chatWith or
 * openNext. It types and taps through send, and injects incoming text with receive, which hands a
 * TIMMessage to TIMManager as a one-to-one conversation. The message centre's rows are located
 * with rowOf, which matches a row whose text starts with the peer id and a line break.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.chat.ImageViewActivity;
import com.seldenia.jameic.view.chat.VideoActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.home.MessageActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** G1: chat with a doctor or the service account through the IM stand-in. */
public class ChatJobsTest extends AppTest {

    /**
     * Covers the whole consult path. A logged-out tap goes to LoginActivity, and logging in there
     * sets both the app user's token and the IM login user. A second tap opens ChatActivity, and
     * the same conversation later opens from the message centre with both messages in order.
     */
    @Test
    public void consultingADoctorOpensAChatThatTheMessageCentreLists() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "102");
        DoctorMainActivity doctor = open(DoctorMainActivity.class, extras);
        // logged out: the consult button asks for a login first
        doctor.findViewById(R.id.btn_online_zx).performClick();
        // next(doctor) yields the activity the click started, which must be LoginActivity because
        // no user is logged in yet.
        Activity login = next(doctor);
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.login_phonenum_et)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(PASSWORD);
        login.findViewById(R.id.login_tologin_tv).performClick();
        // The login completes asynchronously, so the test polls until the current user holds a
        // token before it checks the IM account.
        waitFor(() -> MyApplication.getInstance().getCurrentUser().getToken() != null);
        // The IM login user must equal the app user's TIM identifier, showing that logging in
        // through the screen also signed into IM.
        assertEquals(MyApplication.getInstance().getCurrentUser().getTimIdentifier(), TIMManager.getInstance().getLoginUser());
        settle();

        doctor.findViewById(R.id.btn_online_zx).performClick();
        // Now logged in, the same button starts ChatActivity; peekNextStartedActivity leaves the
        // intent queued so openNext can take it.
        waitFor(() -> shadowOf(doctor).peekNextStartedActivity() != null);
        ChatActivity chat = openNext(doctor).get();
        // The chat's text begins with the doctor's name and a line break, so the title shows the
        // peer's name rather than the id 102.
        assertTrue(texts(chat).startsWith("李医生\n"));
        send(chat, "李医生您好，想咨询鼻综合");
        // A successful send clears the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
        // The reply comes from peer 102, the id the doctor page passed, so it lands in this open
        // conversation right after the sent text.
        receive("102", "您好，可以先发几张照片");
        String shown = texts(chat.findViewById(R.id.chat_list));
        assertTrue(shown, shown.contains("李医生您好，想咨询鼻综合\n您好，可以先发几张照片"));

        // the message centre lists the conversation, read, with the doctor's last words
        MessageActivity centre = open(MessageActivity.class, null);
        ListView conversations = centre.findViewById(R.id.m_lv_conversation);
        int row = rowOf(conversations, "102");
        assertTrue(texts(conversations.getChildAt(row)).contains("您好，可以先发几张照片"));
        // The unread marker is INVISIBLE because the conversation was open when the reply arrived.
        assertEquals(View.INVISIBLE, conversations.getChildAt(row).findViewById(R.id.conversation_unread).getVisibility());
        conversations.getChildAt(row).performClick();
        settle();
        // The row's click starts a new ChatActivity; openNext checks that the intent names
        // ChatActivity before building it, and the history must survive the reopening.
        ChatActivity again = openNext(centre).get();
        shown = texts(again.findViewById(R.id.chat_list));
        assertTrue(shown, shown.contains("李医生您好，想咨询鼻综合\n您好，可以先发几张照片"));
    }

    @Test
    public void imageVoiceAndVideoMessagesAndTheirScreens() throws Exception {
        chatLogin();
        ChatActivity chat = chatWith("103").get();
        ListView list = chat.findViewById(R.id.chat_list);
        // blank text is not sent
        send(chat, "   ");
        // Three spaces count as blank: nothing is sent and the list stays at zero rows.
        assertEquals(0, list.getCount());

        // image: the picker writes the photo where the chat asked, the bubble opens it full screen
        chat.findViewById(R.id.chat_btn_image).performClick();
        settle();
        // The image button starts a picker whose intent carries the path where the chat wants the
        // photo. The test plays the picker by writing a 40x30 JPEG there and returning RESULT_OK
        // with the same path.
        Intent pick = shadowOf(chat).getNextStartedActivity();
        String path = pick.getStringExtra("image-path");
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image-path", path));
        settle();
        assertEquals(1, list.getCount());
        // Row 0 is the image just sent; its right-hand bubble is tapped and must open
        // ImageViewActivity showing a decoded bitmap.
        list.getChildAt(0).findViewById(R.id.chat_right_bubble).performClick();
        Activity image = next(chat);
        assertEquals(ImageViewActivity.class, image.getClass());
        assertTrue(((ImageView) image.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);

        // voice: refused permission tells so; granted, a press under a second is too short, a longer one is sent
        chat.findViewById(R.id.chat_btn_voice).performClick();
        settle();
        // The result is delivered by hand with request code 3 and a denied RECORD_AUDIO, so 3 must
        // match the code the voice button requested with; the denied toast must follow.
        chat.onRequestPermissionsResult(3, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(chat.getString(R.string.chat_record_denied), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the grant in place, tapping voice again shows the press-to-talk button instead of
        // asking.
        chat.findViewById(R.id.chat_btn_voice).performClick();
        settle();
        View talk = chat.findViewById(R.id.chat_btn_talk);
        assertEquals(View.VISIBLE, talk.getVisibility());
        // An immediate down then up is under a second, so it is rejected with the too-short toast
        // and adds no row.
        press(talk, MotionEvent.ACTION_DOWN);
        press(talk, MotionEvent.ACTION_UP);
        assertEquals(chat.getString(R.string.chat_voice_short), ShadowToast.getTextOfLatestToast());
        press(talk, MotionEvent.ACTION_DOWN);
        final long down = System.currentTimeMillis();
        // The second press is held until at least 1000 ms of wall-clock time have passed, so the
        // recording is at least one second.
        waitFor(() -> System.currentTimeMillis() - down >= 1000);
        press(talk, MotionEvent.ACTION_UP);
        settle();
        assertEquals(2, list.getCount());
        // The voice bubble shows its length in seconds; 1’ follows from the one-second hold.
        assertTrue(texts(list).contains("1’"));

        // video: the chosen file goes out and its bubble plays it
        chat.findViewById(R.id.chat_btn_video).performClick();
        settle();
        // The video button asks for content with ACTION_GET_CONTENT, and the reply hands back the
        // URI of an empty clip in the cache directory.
        Intent choose = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, choose.getAction());
        File video = new File(chat.getCacheDir(), "clip.mp4");
        new FileOutputStream(video).close();
        shadowOf(chat).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        settle();
        assertEquals(3, list.getCount());
        // Row 2 is the video; its bubble must start VideoActivity with the chosen file's path in
        // the path extra.
        list.getChildAt(2).findViewById(R.id.chat_right_bubble).performClick();
        Intent play = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("path"));
    }

    @Test
    public void unsentTextStaysAsADraftAndSendingWithoutImFails() throws Exception {
        chatLogin();
        ActivityController<ChatActivity> controller = chatWith("service-draft");
        ((EditText) controller.get().findViewById(R.id.chat_input)).setText("想问一下价格");
        // Pausing and stopping the activity is what leaves the draft behind; the centre opened
        // next must already list it.
        controller.pause().stop();
        MessageActivity centre = open(MessageActivity.class, null);
        ListView conversations = centre.findViewById(R.id.m_lv_conversation);
        String line = texts(conversations.getChildAt(rowOf(conversations, "service-draft")));
        // The row shows the draft label string immediately followed by the typed text.
        assertTrue(line, line.contains(centre.getString(R.string.conversation_draft) + "想问一下价格"));
        ChatActivity again = chatWith("service-draft").get();
        assertEquals("想问一下价格", ((EditText) again.findViewById(R.id.chat_input)).getText().toString());

        // IM logged out: the message shows as failed and the user is told
        TIMManager.getInstance().logout();
        ChatActivity chat = chatWith("103").get();
        // Logging IM out before the send makes it fail: the chat shows the failed toast and the
        // list carries the failed status text.
        send(chat, "在吗");
        assertEquals(chat.getString(R.string.chat_send_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(chat.findViewById(R.id.chat_list)).contains(chat.getString(R.string.chat_status_fail)));
        // the IM stand-in lives on through the run: log back in for the tests after this one
        MyApplication.getInstance().bindAccount();
    }

    /** Logs in as LoginActivity does: the app's user, then the IM account through bindAccount. */
    private static void chatLogin() throws Exception {
        login();
        MyApplication.getInstance().bindAccount();
    }

    /**
     * Builds ChatActivity for a peer id through setup(), which runs create, start and resume. The
     * controller is returned so that callers can later pause and stop it, as the draft test does.
     */
    private static ActivityController<ChatActivity> chatWith(String peer) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("id", peer);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        settle();
        return controller;
    }

    /**
     * Turns the intent that `from` started into a running ChatActivity. getNextStartedActivity
     * consumes the intent, and the asserts fail if nothing was started or another class was named.
     */
    private static ActivityController<ChatActivity> openNext(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        settle();
        return controller;
    }

    /**
     * Types the text and taps send; judging blank text is left to the chat.
     */
    private static void send(ChatActivity chat, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.chat_btn_send).performClick();
        settle();
    }

    /** A text from the peer arrives through the IM stand-in. */
    private static void receive(String peer, String text) throws Exception {
        // Builds a message holding one text element and delivers it to TIMManager as a C2C
        // conversation from peer.
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, peer, message);
        settle();
    }

    private static void press(View view, int action) {
        // Dispatches one touch event of the given action at point (5,5) inside the view, with down
        // and event times of zero.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    /**
     * Scans the list's laid-out child views, not its adapter, and returns the first index whose
     * text begins with the name and a line break.
     */
    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).startsWith(name + "\n")) {
                return i;
            }
        }
        // The error includes the list's full text to show which rows were present.
        throw new AssertionError("no row " + name + " in\n" + texts(list));
    }
}
