/*
 * Lists one user's diaries in a pull-to-refresh list and fetches pages with UserDiaryListTask
 * using the "id" and "detalis" intent extras. The callback of loadDiaryPage replaces diaryList on
 * a pull refresh or appends to it on load-more. It then hands the list to diaryAdapter and stops
 * the matching loading indicator. diaryGroup keeps the last page so load-more knows the next page
 * number. An EventBus "pull_black" message reloads page one unless the adapter's remove flag is
 * set.
 */
package com.seldenia.jameic.view.diary;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Diary;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.UserDiaryListTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.DiaryAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询个人日记列表
 */
public class UserDiaryActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.readdiary_select_ll)
    LinearLayout readdiarySelectLl;

    @Bind(R.id.readdiary_lv)
    XListView readdiaryLv;

    /**
     * Holds the last page response; onLoadMore takes getNextPageNumber from it.
     */
    DiaryGroup diaryGroup;

    DiaryAdapter diaryAdapter;

    List<Diary> diaryList = new ArrayList<>();

    private void initActionBar() {
        mActionBar.setActionBarTitle("日记");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadDiaryPage(int pageNumber, final XListRefreshType refreshType) {

        // Only the page number varies between calls; both extras are read from the intent each
        // time.
        UserDiaryListTask userDiaryListTask = new UserDiaryListTask(this, getIntent().getStringExtra("id"), getIntent().getStringExtra("detalis"), pageNumber);
        userDiaryListTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleDiaryGroup(DiaryGroup t) {
                diaryGroup = t;
                // Clearing first makes a refresh replace the list; load-more keeps the earlier
                // items.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    diaryList.clear();
                }
                if (t.getDiaryDetail() != null) {
                    // Page 3 of 3 turns load-more off; page 1 of 3 keeps it on.
                    if (diaryGroup.getThisPageNumber() == diaryGroup.getLastPageNumber()) {
                        readdiaryLv.setPullLoadEnable(false);
                    } else {
                        readdiaryLv.setPullLoadEnable(true);
                    }
                    diaryList.addAll(t.getDiaryDetail());
                    diaryAdapter.setList(diaryList);
                }

            }

            @Override
            public void onFailure(int msgCode, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onFinish() {
                // Ends the indicator that matches this request's refresh type, after the base
                // handler's finish step.
                super.onFinish();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    readdiaryLv.onRefreshComplete();
                } else {
                    readdiaryLv.onLoadMoreComplete();
                }
            }

            @Override
            public void onSuccess(Object o) {
                handleDiaryGroup((DiaryGroup) o);
            }
        });
        userDiaryListTask.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readdiary);
        ButterKnife.bind(this);
        initActionBar();

        // Item width is half of the screen width after subtracting 50dp, and the margin is 20dp;
        // for example, if 50dp is 150px on a 1080px screen, (1080 - 150) / 2 = 465px.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 50.0F)) / 2;
        int margin = DensityUtil.dip2px(this, 20.0F);
        // The adapter is attached before the first load so the response handler can fill it.
        diaryAdapter = new DiaryAdapter(this, width, margin);
        readdiaryLv.setAdapter(diaryAdapter);
        readdiaryLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadDiaryPage(1, XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Load-more continues from the next page number in the last response.
                loadDiaryPage(diaryGroup.getNextPageNumber(), XListRefreshType.ON_LOAD_MORE);
            }
        });
        // The first load counts as a refresh, so it starts from an empty list.
        loadDiaryPage(1, XListRefreshType.ON_PULL_REFRESH);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventMessage msg) {
        if (msg.getType().equals("pull_black")) {
            // EventBus calls this on the main thread; a set remove flag skips one reload and is
            // then cleared.
            if (diaryAdapter.isIsRemove() == false) loadDiaryPage(1, XListRefreshType.ON_PULL_REFRESH);
            diaryAdapter.setIsRemove(false);

        }
    }
}
