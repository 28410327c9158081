/*
 * Broadcasts pushes straight to the two push receivers and reads the result from the notification
 * manager's shadow. A notice push with a title and text becomes a notification whose content
 * intent starts MainActivity on the home tab. A message push with a JSON content, or one whose
 * content doesn't parse, shows nothing.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.seldenia.jameic.receiver.AlyMessageReceiver;
import com.seldenia.jameic.receiver.MiPushMessageReceiver;
import com.seldenia.jameic.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** G3: a push, delivered to the manifest's receivers through the push stand-ins. */
public class PushJobsTest extends AppTest {

    @Test
    public void aPushOfEitherServiceBecomesANotificationWhoseTapOpensTheApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, AlyMessageReceiver.class)
                .putExtra("title", "订单消息").putExtra("summary", "您有一笔订单待支付预约金。"));
        app.sendBroadcast(new Intent(app, MiPushMessageReceiver.class)
                .putExtra("title", "活动消息").putExtra("description", "双眼皮项目限时优惠。").putExtra("content", "{}"));
        settle();
        List<Notification> shown = notifications().getAllNotifications();
        // One notification per service: the Aly push gives its text as summary, the MiPush one as
        // description.
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            String title = notification.extras.getString(Notification.EXTRA_TITLE);
            // The expected text is picked by title, so the order of the notifications doesn't
            // matter.
            assertEquals("订单消息".equals(title) ? "您有一笔订单待支付预约金。" : "双眼皮项目限时优惠。",
                    notification.extras.getString(Notification.EXTRA_TEXT));
            notification.contentIntent.send();
            settle();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            // The started intent is built into a MainActivity to check that it lands on the home
            // button.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
            assertEquals(R.id.btn_home, main.mMbbBottomBar.getCheckedRadioButtonId());
        }
    }

    @Test
    public void aMessagePushShowsNothingAndABrokenOneIsDropped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, AlyMessageReceiver.class)
                .putExtra("content", "{\"messageId\":\"9\",\"type\":2,\"value\":\"https://app.api.example/app/page/about\"}"));
        app.sendBroadcast(new Intent(app, AlyMessageReceiver.class).putExtra("content", "not json"));
        settle();
        assertEquals(0, notifications().size());
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
