/*
 * Exercises the diary, note and video screens against a seeded data set, one user job per test.
 * The jobs are browsing the beautiful-say tab, the diary lists, a diary book, a diary's detail,
 * notes and videos, and creating a book, a diary and a note. Tests move between screens by opening
 * the activity each screen starts and hand a picker back to the screen that opened it with result.
 * The follow, like and favourite checks read the current state first and assert its flip, so they
 * hold whatever earlier tests left behind.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.ShareShowActivity;
import com.seldenia.jameic.view.beautifulsaid.BeautfulSaidDariySelectActivity;
import com.seldenia.jameic.view.beautifulsaid.fragment.ClassFragment;
import com.seldenia.jameic.view.beautifulsaid.fragment.DiaryFragment;
import com.seldenia.jameic.view.beautifulsaid.fragment.NoteFragment;
import com.seldenia.jameic.view.beautifulsaid.fragment.VideoFragment;
import com.seldenia.jameic.view.chat.VideoActivity;
import com.seldenia.jameic.view.diary.DiaryListActivity;
import com.seldenia.jameic.view.diary.DiaryListByTagActivity;
import com.seldenia.jameic.view.diary.DiaryMainActivity;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.diary.ReadDiaryActivity;
import com.seldenia.jameic.view.diary.ReadNoteActivity;
import com.seldenia.jameic.view.diary.TagNoteActivity;
import com.seldenia.jameic.view.diary.TagVideoActivity;
import com.seldenia.jameic.view.diary.UserDiaryActivity;
import com.seldenia.jameic.view.diary.UserNoteActivity;
import com.seldenia.jameic.view.diary.VideoPlayActivity;
import com.seldenia.jameic.view.diary.activity.DiarysBookActivity;
import com.seldenia.jameic.view.diary.activity.WirteNotActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The jobs of area D (diaries, notes, videos), one test each, against the API stand-in's seed. */
public class DiaryJobsTest extends DiarySteps {

    /** D1: the tab's four pages fill from the stand-in; "hot diaries" keeps the refined book's diaries. */
    @Test
    public void beautifulSayTabShowsItsPagesAndPicksHotDiaries() throws Exception {
        // launch opens MainActivity on the beautiful-say tab; the bottom bar's checked button and
        // the pager's index 1 both confirm it.
        MainActivity main = launch(BottomBarFragmentType.INDEX_BEAUTIFUL_SAY);
        assertEquals(R.id.btn_beautiful_say, main.mMbbBottomBar.getCheckedRadioButtonId());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.beautysaid_viewpage)).getCurrentItem());
        // Each of the four pages must show a title from its own seed records, proving that all
        // four filled.
        assertTrue(texts(page(main, ClassFragment.class)).contains("认识双眼皮手术"));
        assertTrue(texts(page(main, NoteFragment.class)).contains("夏季补水小技巧"));
        assertTrue(texts(page(main, VideoFragment.class)).contains("隆鼻前后对比视频"));
        assertTrue(texts(page(main, DiaryFragment.class)).contains("打完水光针第一天"));

        // the header's first selected slot shows the refined book's latest diary and opens its book
        assertEquals("半个月了，基本自然。", texts(main.findViewById(R.id.beautysaid_selected_title_tv_1)).trim());
        // The slot's tap must open DiaryMainActivity with the refined book's id 501 as the id
        // extra.
        tap(main, R.id.beautysaid_selected_iv_1);
        Activity book = next(main);
        assertTrue(book instanceof DiaryMainActivity);
        assertEquals("501", book.getIntent().getStringExtra("id"));

        // the filter row is hidden by the tab; its "hot" entry opens the picker for a result
        main.findViewById(R.id.beautifulsaid_select_hotdairy).performClick();
        Activity picker = next(main);
        assertTrue(picker instanceof BeautfulSaidDariySelectActivity);
        tap(picker.findViewById(R.id.selece_hot));
        // After the picker answers, the entry reads as hot diaries, and the diary page keeps both
        // entries of book 501 and drops the other diary.
        result(main, picker);
        assertEquals("热门日记", texts(main.findViewById(R.id.beautifulsaid_select_hotdairy)).trim());
        RecyclerView diaries = page(main, DiaryFragment.class);
        assertTrue(texts(diaries).contains("半个月了，基本自然。") && texts(diaries).contains("术后第三天"));
        assertFalse(texts(diaries).contains("打完水光针第一天"));

        // The first row after filtering belongs to book 501, so its tap opens DiaryMainActivity
        // with that id.
        tap(diaries.getChildAt(0).findViewById(R.id.m_ll));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DiaryMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("501", opened.getStringExtra("id"));
    }

    /** D2: the diary lists reached from a diary row: by tag, similar diaries, the author's, and all. */
    @Test
    public void diaryListsShowTheDiariesOfTheirFilter() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_BEAUTIFUL_SAY);
        View row = rowShowing(page(main, DiaryFragment.class), "半个月了，基本自然。");
        // Tapping the tag text on the row opens the by-tag list, which shows both entries under
        // that tag.
        tap(row, "双眼皮恢复期");
        Activity byTag = next(main);
        assertTrue(byTag instanceof DiaryListByTagActivity);
        assertShows(byTag, R.id.m_listview, "半个月了，基本自然。", "术后第三天，消肿了一些。");

        // The comment icon opens the diary's detail, from which the similar-diaries link and the
        // author's diary count each open their own list.
        tap(row.findViewById(R.id.iv_comment_count));
        Activity details = next(main);
        tap(details.findViewById(R.id.detalis_allsimilar_tv));
        Activity similar = next(details);
        assertTrue(similar instanceof DiaryListActivity);
        assertShows(similar, R.id.m_listview, "半个月了，基本自然。", "术后第三天，消肿了一些。");
        tap(details.findViewById(R.id.detalis_diarynum_ll));
        Activity authors = next(details);
        assertTrue(authors instanceof UserDiaryActivity);
        // The author's list has exactly two rows, the two diaries checked next.
        assertEquals(2, rows(authors, R.id.readdiary_lv));
        assertShows(authors, R.id.readdiary_lv, "半个月了，基本自然。", "术后第三天，消肿了一些。");

        // nothing in the app opens the all-diaries screen; it lists every diary
        assertShows(open(ReadDiaryActivity.class, null), R.id.readdiary_lv, "打完水光针第一天", "术后第三天，消肿了一些。");
    }

    /** D3: a diary book's main page: its entries, follow (kept by the stand-in), like and share. */
    @Test
    public void diaryBookPageFollowsLikesAndShares() throws Exception {
        login();
        // The book is built through a controller rather than open so that comeBack can later take
        // this same instance through a return.
        ActivityController<DiaryMainActivity> controller = Robolectric.buildActivity(DiaryMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryMainActivity.class).putExtras(extras("id", "501"))).setup();
        settle();
        DiaryMainActivity book = controller.get();
        assertTrue(texts(book).contains("韩式三点双眼皮"));
        assertTrue(texts(book).contains("共2篇日记"));
        // The follow state is read first. If the book is already followed, the tap must toast
        // 取消关注成功 and the label must read 关注 after the return. Otherwise the tap must toast 关注成功
        // and the label must then read 已关注.
        boolean followed = "已关注".equals(texts(book.findViewById(R.id.m_tv_gz)).trim());

        tap(book.findViewById(R.id.m_lin_gz));
        assertEquals(followed ? "取消关注成功" : "关注成功", ShadowToast.getTextOfLatestToast());
        comeBack(controller);
        // Reading the label after comeBack shows the follow was stored, not only toggled on
        // screen.
        assertEquals(followed ? "关注" : "已关注", texts(book.findViewById(R.id.m_tv_gz)).trim());

        ViewGroup entries = laidOut((ViewGroup) book.findViewById(R.id.m_lv_diary));
        assertTrue(texts(entries).contains("半个月了，基本自然。"));
        // The first entry's like count must read one more after the tap, e.g. 12 becomes 13;
        // laidOut runs again so the rebound row is read.
        int likes = Integer.parseInt(texts(entries.getChildAt(0).findViewById(R.id.m_tv_fabulous_count)).trim());
        tap(entries.getChildAt(0).findViewById(R.id.iv_fabulous_count));
        assertEquals(String.valueOf(likes + 1), texts(laidOut(entries).getChildAt(0).findViewById(R.id.m_tv_fabulous_count)).trim());

        tap(book.findViewById(R.id.iv_fx));
        assertTrue(next(book) instanceof ShareShowActivity);
    }

    /** D4: a diary's detail: comment, reply to the comment, like and favourite reach the stand-in. */
    @Test
    public void documentDetailTakesCommentsRepliesLikesAndFavourites() throws Exception {
        login();
        Activity details = open(DocumentDetailsActivity.class, extras("id", "601"));
        assertTrue(texts(details).contains("术后第3天"));
        // Whether the diary is already a favourite is read from the icon's source resource:
        // icon_yscang means it is. The toast and the reopened icon are checked against that.
        boolean favourite = shadowOf(((ImageView) details.findViewById(R.id.detalis_collection_iv)).getDrawable()).getCreatedFromResId() == R.drawable.icon_yscang;

        tap(details.findViewById(R.id.detalis_tocomment_et));
        // Tapping the comment field opens a dialog; the latest dialog is the comment box, and its
        // submit must put the text into the comment list.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.dialog_comment_et)).setText("恢复得不错");
        tap(box.findViewById(R.id.dialog_submit_tv));
        ListView comments = laidOut((ListView) details.findViewById(R.id.detalis_comment_lv));
        assertTrue(texts(comments).contains("恢复得不错"));

        // The reply icon on row 0, the new comment, opens the same kind of box; the reply must
        // appear inside that comment's own reply area.
        tap(comments.getChildAt(0).findViewById(R.id.item_document_comment_count_iv));
        box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.dialog_comment_et)).setText("谢谢");
        tap(box.findViewById(R.id.dialog_submit_tv));
        laidOut(comments);
        assertTrue(texts(comments.getChildAt(0).findViewById(R.id.item_document_comment_ll)).contains("谢谢"));

        int likes = Integer.parseInt(texts(details.findViewById(R.id.detalis_tofabulous_tv)).trim());
        tap(details.findViewById(R.id.detalis_tofabulous_iv));
        assertEquals(String.valueOf(likes + 1), texts(details.findViewById(R.id.detalis_tofabulous_tv)).trim());
        tap(details.findViewById(R.id.detalis_collection_iv));
        assertEquals(favourite ? "取消收藏成功!" : "收藏成功!", ShadowToast.getTextOfLatestToast());

        // A fresh detail screen reads everything back: the flipped favourite icon, the comment and
        // the like count plus one.
        Activity again = open(DocumentDetailsActivity.class, extras("id", "601"));
        assertEquals(favourite ? R.drawable.icon_scang : R.drawable.icon_yscang,
                shadowOf(((ImageView) again.findViewById(R.id.detalis_collection_iv)).getDrawable()).getCreatedFromResId());
        assertTrue(texts(again).contains("恢复得不错"));
        assertEquals(String.valueOf(likes + 1), texts(again.findViewById(R.id.detalis_tofabulous_tv)).trim());
    }

    /** D5: notes: a note row opens its detail, its tag lists the tag's notes; the author's and all notes. */
    @Test
    public void notesOpenFromTheTabAndListByTagAndAuthor() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_BEAUTIFUL_SAY);
        View row = rowShowing(page(main, NoteFragment.class), "夏季补水小技巧");
        tap(row.findViewById(R.id.item_note_ll));
        Activity details = next(main);
        // The note row opens the shared detail screen with type_isnote true, and the detail shows
        // the note's content.
        assertTrue(details.getIntent().getBooleanExtra("type_isnote", false));
        assertTrue(texts(details).contains("发帖子"));
        assertTrue(texts(details).contains("夏季补水小技巧"));

        tap(row, "补水保湿");
        Activity byTag = next(main);
        assertTrue(byTag instanceof TagNoteActivity);
        assertShows(byTag, R.id.readdiary_lv, "夏季补水小技巧");
        // The care note must be absent, so the list filters by tag rather than showing every note.
        assertFalse(texts(laidOut((View) byTag.findViewById(R.id.readdiary_lv))).contains("双眼皮术后怎么护理"));

        // the detail hides its "all of the author's notes" row for notes; opened as that row would
        Activity authors = open(UserNoteActivity.class, extras("id", "3", "detalis", "701"));
        // For author id 3 with detail id 701 the list has exactly one row.
        assertEquals(1, rows(authors, R.id.readdiary_lv));
        assertShows(authors, R.id.readdiary_lv, "夏季补水小技巧");
        // The all-notes list holds all three seeded notes, including the record whose title is the
        // video's.
        assertShows(open(ReadNoteActivity.class, null), R.id.readdiary_lv, "夏季补水小技巧", "双眼皮术后怎么护理", "隆鼻前后对比视频");
    }

    /** D6: a video row plays its video, its tag lists the tag's videos; a chat video plays full screen. */
    @Test
    public void videosPlayAndListByTag() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_BEAUTIFUL_SAY);
        View row = rowShowing(page(main, VideoFragment.class), "隆鼻前后对比视频");
        tap(row.findViewById(R.id.item_video_video_rl));
        Activity player = next(main);
        assertTrue(player instanceof VideoPlayActivity);
        // The player screen's text includes the video's path, taken from its seed record.
        assertTrue(texts(player).contains("/img/note_703.mp4"));

        tap(row, "隆鼻心得");
        Activity byTag = next(main);
        assertTrue(byTag instanceof TagVideoActivity);
        assertShows(byTag, R.id.readdiary_lv, "隆鼻前后对比视频");

        // chat.VideoActivity as a chat video message opens it, with a file the device holds
        String path = "/sdcard/chat/video.mp4";
        // ShadowMediaPlayer is given media info for the path, a 1000 ms duration with no
        // preparation delay, so preparing that path succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("path", path)).setup().get();
        SurfaceView surface = (SurfaceView) video.findViewById(R.id.video);
        surface.getHolder().getSurface();
        // No surface is created by the framework here, so the test calls surfaceCreated on each
        // registered SurfaceHolder callback itself; the player must then be STARTED.
        for (android.view.SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        settle();
        // The player is read from the activity's private mediaPlayer field.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((android.media.MediaPlayer) ReflectionHelpers.getField(video, "mediaPlayer")).getState());
        // A single touch must finish the activity.
        video.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(video.isFinishing());
    }

    /** D7: a new diary book (project, time, doctor, hospital, photos), then a diary written into it. */
    @Test
    public void newDiaryBookThenADiaryInIt() throws Exception {
        login();
        // the hospital picker centres its map on the app's location
        AMapLocationClient.setLocation(39.91, 116.46, "北京", "北京市");
        MyApplication.getInstance().getLocationClient().startLocation();
        // Camera and storage permissions are granted up front so the photo steps reach their
        // pickers instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity details = open(DocumentDetailsActivity.class, extras("id", "601"));
        tap(details.findViewById(R.id.detalis_wirte_tv));
        // follow keeps the books screen's controller so that comeBack can return to it later and
        // see the new book and then its diary.
        ActivityController<? extends Activity> booksScreen = follow(details);
        Activity books = booksScreen.get();
        assertTrue(books instanceof DiarysBookActivity);
        tap(books.findViewById(R.id.creatdiary_addnew_LL));
        Activity projects = next(books);
        // The project list is laid out first so its rows exist before a project is chosen and the
        // next step opens the creation screen.
        laidOut((View) projects.findViewById(R.id.diaryproduct_detailed_lv));
        tap(projects, "韩式三点");
        tap(projects, "下一步");
        Activity create = next(projects);

        addPhotos(create);
        tap(create.findViewById(R.id.creatdiarybook_select_time_ll));
        // The time dialog is confirmed as it opens, taking its preset value.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure));
        tap(create.findViewById(R.id.creatdiarybook_select_doctor_ll));
        Activity doctors = next(create);
        tap(doctors, "王医生");
        tap(doctors, "确定");
        result(create, doctors);
        tap(create.findViewById(R.id.creatdiarybook_select_hospital_ll));
        Activity hospitals = next(create);
        AMap map = ((MapView) hospitals.findViewById(R.id.hospitalselect_map)).getMap();
        // Markers appear only after the map loads its hospitals, so the test waits for any, then
        // clicks each whose title contains 美芮.
        waitFor(() -> !map.getMapScreenMarkers().isEmpty());
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getTitle().contains("美芮")) {
                map.performMarkerClick(marker);
            }
        }
        settle();
        tap(hospitals.findViewById(R.id.hospitalselect_confim_tv));
        result(create, hospitals);
        assertTrue(texts(create).contains("北京美芮医疗美容医院"));
        assertTrue(texts(create).contains("王医生"));
        tap(create, "完成");
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // Completion toasts 创建成功 and hands its result back to the project picker, which must then
        // finish.
        result(projects, create);
        assertTrue(projects.isFinishing());

        comeBack(booksScreen);
        RecyclerView grid = laidOut((RecyclerView) books.findViewById(R.id.creatdiary_diarys_ercv));
        // The new book is the grid's first item with 0 diaries; writing one into it must raise
        // that to 1 after coming back.
        assertTrue(texts(grid).contains("共0篇"));
        tap(grid.getChildAt(0).findViewById(R.id.item_diarysbook_rl));
        Activity write = next(books);
        assertTrue(texts(write).contains("韩式三点"));
        tap(write.findViewById(R.id.wirtediary_select_lable));
        Activity labels = next(write);
        tap(labels, "术后护理");
        tap(labels.findViewById(R.id.label_search_confirm));
        result(write, labels);
        tap(write.findViewById(R.id.ib_pic));
        // answer replies to the picker intent the write screen started with an image from
        // pickedImage; peekNextStartedActivity leaves that intent queued.
        answer(write, pickedImage(shadowOf(write).peekNextStartedActivity()));
        type(write, "术后第一天，有点肿。");
        tap(write, "发布");
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        comeBack(booksScreen);
        assertTrue(texts(books).contains("共1篇"));
    }

    /** D7: a note with a title, a label, text, a picture and a video, which the note and video lists then show. */
    @Test
    public void newNoteShowsInTheNotes() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Bundle note = extras("id", "701");
        // With type_isnote true, the detail's write button opens WirteNotActivity rather than the
        // diary book screen.
        note.putBoolean("type_isnote", true);
        Activity details = open(DocumentDetailsActivity.class, note);
        tap(details.findViewById(R.id.detalis_wirte_tv));
        Activity write = next(details);
        assertTrue(write instanceof WirteNotActivity);
        ((EditText) write.findViewById(R.id.wirtediary_note_title)).setText("我的护肤笔记");
        tap(write.findViewById(R.id.wirtediary_select_lable));
        Activity labels = next(write);
        tap(labels, "补水保湿");
        tap(labels.findViewById(R.id.label_search_confirm));
        result(write, labels);
        tap(write.findViewById(R.id.ib_pic));
        answer(write, pickedImage(shadowOf(write).peekNextStartedActivity()));
        type(write, "早晚各敷一次面膜。");

        // a video from the album: the device's file and its first frame
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mask.mp4");
        // The four bytes only make the file exist; the frame the screen shows comes from the 32x18
        // bitmap registered for that path at time 0.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        tap(write.findViewById(R.id.ib_video));
        // The video button opens a choice dialog, and from_album sends ACTION_GET_CONTENT,
        // answered here with the file's URI.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.from_album));
        Intent pick = shadowOf(write).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        settle();
        // The attached video adds the txt_video label to the screen.
        assertTrue(texts(write).contains(write.getString(R.string.txt_video)));

        tap(write, "发布");
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // A successful publish toasts and finishes the write screen.
        assertTrue(write.isFinishing());

        assertShows(open(ReadNoteActivity.class, null), R.id.readdiary_lv, "我的护肤笔记", "早晚各敷一次面膜。");
        // The new note, which carries the chosen label and a video, must show in the tag's video
        // list.
        assertShows(open(TagVideoActivity.class, extras("id", "44", "title", "补水保湿")), R.id.readdiary_lv, "我的护肤笔记");
    }
}
