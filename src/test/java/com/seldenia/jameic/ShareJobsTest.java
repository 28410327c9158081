package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.seldenia.jameic.view.ShareShowActivity;
import com.seldenia.jameic.view.diary.DiaryMainActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.mine.activity.TaskCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.sharesdk.framework.ShareSDK;

/** G2: share through the share panel, onekeyshare and the ShareSDK stand-in. */
public class ShareJobsTest extends AppTest {

    @Test
    public void sharingADoctorToWechatIsReportedAndCountsInTheTaskCentre() throws Exception {
        login();
        int shared = sharesToday();
        Bundle extras = new Bundle();
        extras.putString("id", "101");
        DoctorMainActivity doctor = open(DoctorMainActivity.class, extras);
        doctor.findViewById(R.id.iv_share).performClick();
        waitFor(() -> shadowOf(doctor).peekNextStartedActivity() != null);
        Activity panel = next(doctor);
        assertEquals(ShareShowActivity.class, panel.getClass());
        assertTrue(texts(panel).contains("微信好友\n微信朋友圈\nQQ好友\nQQ空间"));
        int before = ShareSDK.getRecords().size();
        tapPlatform(panel, 0);
        // the doctor's share content from doctor/doctorSharing went to WeChat
        assertEquals("Wechat share 王医生 主任医师", ShareSDK.getRecords().get(before));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isFinishing());
        // user/shareCallBack recorded it: the task centre's share task counts one more
        waitFor(() -> sharesToday() == shared + 1);
    }

    @Test
    public void theDiaryBooksShareHasNothingToShareAndFails() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("id", "501");
        DiaryMainActivity diary = open(DiaryMainActivity.class, extras);
        diary.findViewById(R.id.iv_fx).performClick();
        Activity panel = next(diary);
        int before = ShareSDK.getRecords().size();
        tapPlatform(panel, 1);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShareSDK.getRecords().size());
        assertFalse(panel.isFinishing());
    }

    /** Taps a platform of the panel; the panel drops a tap within 500 ms of the last one. */
    static void tapPlatform(Activity panel, int position) throws Exception {
        settle();
        shadowOf((GridView) panel.findViewById(R.id.gdv_share)).performItemClick(position);
        settle();
    }

    /** The share task's count today, as the task centre shows it. */
    private static int sharesToday() throws Exception {
        TaskCenterActivity centre = open(TaskCenterActivity.class, null);
        Matcher m = Pattern.compile("\n分享\n[^/]*?(\\d+)/3\n").matcher(texts(centre));
        assertTrue(texts(centre), m.find());
        return Integer.parseInt(m.group(1));
    }
}
