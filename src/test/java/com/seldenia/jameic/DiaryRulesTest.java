/*
 * Checks the rules the diary screens enforce and their error paths: login prompts for guests, a
 * single like per user, the comment and report dialogs, the project limit, entry sorting and
 * shielding a diary. It also covers the order of checks when creating a book or writing a diary or
 * note. Most steps tap a control and then read the latest toast or the next started activity, so
 * each assertion reads only the most recent feedback. Validation tests supply just enough input to
 * get past one check and then assert the next message. The shielding test undoes its change in a
 * finally block so later tests still see the diary.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.PullBlackTask;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.beautifulsaid.fragment.DiaryFragment;
import com.seldenia.jameic.view.diary.DiaryMainActivity;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.diary.ReadDiaryActivity;
import com.seldenia.jameic.view.diary.activity.CreatDiarysBookActivity;
import com.seldenia.jameic.view.diary.activity.WirteDiaryActivity;
import com.seldenia.jameic.view.diary.activity.WirteNotActivity;
import com.seldenia.jameic.view.diary.bean.DiarysBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The rules and error paths that the diary jobs rest on. */
public class DiaryRulesTest extends DiarySteps {

    /** Liking asks a guest to log in; a second like of the same diary shows the stand-in's refusal. */
    @Test
    public void likeNeedsALoginAndCountsOnce() throws Exception {
        Activity details = open(DocumentDetailsActivity.class, extras("id", "603"));
        tap(details.findViewById(R.id.detalis_tofabulous_iv));
        // With no login the like tap must start LoginActivity; clearing the queue keeps that
        // intent from being read as a later start.
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        shadowOf(details).clearNextStartedActivities();

        login();
        details = open(DocumentDetailsActivity.class, extras("id", "603"));
        int likes = Integer.parseInt(texts(details.findViewById(R.id.detalis_tofabulous_tv)).trim());
        tap(details.findViewById(R.id.detalis_tofabulous_iv));
        tap(details.findViewById(R.id.detalis_tofabulous_iv));
        // The second tap is refused with 您已经赞过了 and starts nothing.
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
        // The count may rise by at most one: if diary 603 was already liked in this run, 7 stays
        // 7; otherwise 7 becomes 8.
        assertTrue(likes + 1 >= Integer.parseInt(texts(details.findViewById(R.id.detalis_tofabulous_tv)).trim()));
    }

    /** Commenting asks a guest to log in, and an empty comment is refused with the box left open. */
    @Test
    public void commentNeedsALoginAndText() throws Exception {
        Activity details = open(DocumentDetailsActivity.class, extras("id", "603"));
        tap(details.findViewById(R.id.detalis_tocomment_et));
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        shadowOf(details).clearNextStartedActivities();

        login();
        details = open(DocumentDetailsActivity.class, extras("id", "603"));
        tap(details.findViewById(R.id.detalis_tocomment_et));
        Dialog box = ShadowDialog.getLatestDialog();
        // Submitting an empty box gives the toast while the dialog stays showing.
        tap(box.findViewById(R.id.dialog_submit_tv));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(box.isShowing());
    }

    /** A report may give several reasons at once. */
    @Test
    public void reportTakesSeveralReasons() throws Exception {
        login();
        Activity details = open(DocumentDetailsActivity.class, extras("id", "603"));
        tap(details.findViewById(R.id.detalis_report_iv));
        Dialog report = ShadowDialog.getLatestDialog();
        View list = laidOut((View) report.findViewById(R.id.dialog_report_item));
        tap(list, "广告");
        // The reason list is laid out again after the first tap so the second reason's row can be
        // tapped; both stay chosen for the one submit.
        tap(laidOut(list), "虚假信息");
        tap(report.findViewById(R.id.dialog_report_submit));
        // This toast's text is read from its view, and the report dialog must close after a
        // successful submit.
        assertEquals("举报成功", texts(ShadowToast.getLatestToast().getView()).trim());
        assertFalse(report.isShowing());
    }

    /** A diary book needs three uploaded photos, a project and a surgery date, checked in that order. */
    @Test
    public void newDiaryBookChecksPhotosProjectAndDate() throws Exception {
        login();
        ProductTypeListBean project = new ProductTypeListBean();
        project.id = "111";
        project.name = "韩式三点";
        ArrayList<ProductTypeListBean> projects = new ArrayList<>();
        projects.add(project);
        Bundle chosen = new Bundle();
        // The chosen project goes in as a one-item list under products, the key the screen reads
        // its projects from.
        chosen.putSerializable("products", projects);
        Activity create = open(CreatDiarysBookActivity.class, chosen);
        tap(create, "完成");
        assertEquals("请选择上传术前正面照、侧面45°、侧面照", ShadowToast.getTextOfLatestToast());
        addPhotos(create);
        tap(create, "完成");
        // With nothing added the photo message comes first; after addPhotos the date message
        // comes, so photos are checked before the date.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        chosen.putSerializable("products", new ArrayList<ProductTypeListBean>());
        create = open(CreatDiarysBookActivity.class, chosen);
        addPhotos(create);
        tap(create, "完成");
        // An empty project list with photos gives the project message rather than the date's, so
        // the project is checked before the date.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
    }

    /** A diary needs a label (from its book's project), text and a picture; a note needs a title. */
    @Test
    public void writingChecksLabelTextPictureAndTitle() throws Exception {
        login();
        DiarysBean book = new DiarysBean();
        book.id = "502";
        book.productType = "水光针";
        book.surgeryTimeString = "2024-06-10";
        Bundle extras = new Bundle();
        // The book's product type limits the labels to that project: 补水保湿 is listed, 双眼皮恢复期 is
        // not.
        extras.putSerializable("diarysbooks", book);
        Activity write = open(WirteDiaryActivity.class, extras);
        tap(write, "发布");
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        tap(write.findViewById(R.id.wirtediary_select_lable));
        Activity labels = next(write);
        assertTrue(texts(labels).contains("补水保湿"));
        assertFalse(texts(labels).contains("双眼皮恢复期"));
        tap(labels.findViewById(R.id.label_search_confirm));
        // Confirming with no label chosen repeats the label message.
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        tap(labels, "补水保湿");
        tap(labels.findViewById(R.id.label_search_confirm));
        result(write, labels);
        tap(write, "发布");
        assertEquals("请输入日记文字内容", ShadowToast.getTextOfLatestToast());
        type(write, "第二天");
        tap(write, "发布");
        // After label and text, the missing picture is the last check, and the screen stays open.
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        Activity note = open(WirteNotActivity.class, null);
        tap(note.findViewById(R.id.wirtediary_select_lable));
        labels = next(note);
        tap(labels, "补水保湿");
        tap(labels.findViewById(R.id.label_search_confirm));
        result(note, labels);
        tap(note, "发布");
        // A note with a label still needs a title before publishing.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
    }

    /** The tab's project filter takes one project from the picker and shows it. */
    @Test
    public void projectFilterTakesThePickedProject() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_BEAUTIFUL_SAY);
        main.findViewById(R.id.beautifulsaid_select_project).performClick();
        Activity picker = next(main);
        laidOut((View) picker.findViewById(R.id.diaryproduct_detailed_lv));
        tap(picker, "韩式三点");
        tap(picker, "全切双眼皮");
        // A second project is refused with the one-project limit message, and the first stays
        // chosen.
        assertEquals("项目最多选择1个", ShadowToast.getTextOfLatestToast());
        tap(picker, "下一步");
        result(main, picker);
        assertEquals("韩式三点", texts(main.findViewById(R.id.beautifulsaid_select_project)).trim());
        String diaries = texts(page(main, DiaryFragment.class));
        // The diary page then drops diaries of other projects.
        assertFalse(diaries.contains("打完水光针第一天") || diaries.contains("半个月了"));
    }

    /** A diary book's entries sort oldest first on a tap, and "only videos" keeps video entries. */
    @Test
    public void bookEntriesSortAndKeepOnlyVideos() throws Exception {
        DiaryMainActivity book = open(DiaryMainActivity.class, extras("id", "501"));
        ViewGroup entries = laidOut((ViewGroup) book.findViewById(R.id.m_lv_diary));
        assertTrue(texts(entries.getChildAt(0)).contains("半个月了"));
        // Entries start newest first; one tap on the time order puts the oldest first.
        tap(book.findViewById(R.id.lin_time_order_by));
        assertTrue(texts(laidOut(entries).getChildAt(0)).contains("术后第三天"));
        tap(book.findViewById(R.id.tv_only_look_video));
        // Book 501 has no video entries, so only-videos leaves the list empty.
        assertEquals(0, laidOut(entries).getChildCount());
    }

    /** A shielded diary leaves the tab's list at once and the next lists, for that user only. */
    @Test
    public void shieldedDiaryLeavesTheLists() throws Exception {
        login();
        MainActivity main = launch(BottomBarFragmentType.INDEX_BEAUTIFUL_SAY);
        View row = rowShowing(page(main, DiaryFragment.class), "打完水光针第一天");
        tap(row.findViewById(R.id.iv_del));
        // The row's menu dialog offers 屏蔽, then a second dialog asks for confirmation with
        // btn_sure.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "屏蔽");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.btn_sure));
        // The finally block undoes the shield even when an assertion fails, since other tests
        // expect diary 603 to be listed.
        try {
            assertFalse(texts(page(main, DiaryFragment.class)).contains("打完水光针第一天"));
            assertFalse(texts(laidOut((View) open(ReadDiaryActivity.class, null).findViewById(R.id.readdiary_lv))).contains("打完水光针第一天"));
        } finally {
            // The task is built for diary 603 with BLACK_TYPE_DIARY and a last argument of false;
            // its handler ignores success and failure alike.
            PullBlackTask undo = new PullBlackTask(main, "603", PullBlackTask.BLACK_TYPE_DIARY, null, false);
            undo.setCallBack(false, new AbstractHttpResponseHandler<String>() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
            undo.send();
            settle();
        }
        // The all-diaries list shows the diary again, confirming the undo took effect.
        assertShows(open(ReadDiaryActivity.class, null), R.id.readdiary_lv, "打完水光针第一天");
    }
}
