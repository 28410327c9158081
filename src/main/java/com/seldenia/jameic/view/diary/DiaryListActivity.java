/*
 * Shows a paged diary list fetched by DiaryListTask for ids taken from the intent. onCreate binds
 * views, reads extras, sets up the action bar and list and registers with EventBus, but sends no
 * request itself; loads come from the list's refresh and load-more callbacks, the reload button or
 * a "pull_black" event. Each load sends the shared pageNumber, and its handler replaces or appends
 * rows and moves that number back on failure.
 */
package com.seldenia.jameic.view.diary;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DiaryListTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.DiaryAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

/**
 * 日记列表界面，支持产品，医生相关
 */
public class DiaryListActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_listview)
    XListView mListView;
    private DiaryAdapter diaryAdapter;

    private String targetId;
    private String doctorId;
    /**
     * Page the next request asks for; refresh paths reset it to 1, and load-more increments it
     * before sending.
     */
    private int pageNumber = 1;
    /** The last page whose rows are listed, restored when a refresh fails and they stay. */
    private int loadedPageNumber = 1;

    private void readIntentExtras() {
        targetId = getIntent().getStringExtra("id");
        doctorId = getIntent().getStringExtra("doctor_id");
    }

    /**
     * targetId and doctorId must already be read by readIntentExtras; refreshType is captured so
     * each callback knows whether this request replaces or appends rows.
     */
    private void loadDiaries(final XListRefreshType refreshType) {
        String productId = getIntent().getStringExtra("product_id");
        DiaryListTask diaryListTask = new DiaryListTask(this, targetId, productId, null, "2", doctorId,
            pageNumber, 10);
        diaryListTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object obj) {
                DiaryGroup diaryGroup = (DiaryGroup) obj;
                handleDiaryGroup(diaryGroup);
            }

            public void handleDiaryGroup(DiaryGroup diaryGroup) {
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                // Set only on success, so a later failed refresh can fall back to this page.
                loadedPageNumber = pageNumber;
                // A refresh replaces the rows and shows the empty view when the page is null or
                // empty.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    diaryAdapter.setList(diaryGroup.getDiaryDetail());
                    if (diaryGroup.getDiaryDetail() == null || diaryGroup.getDiaryDetail().size() == 0) {
                        mActionBar.getDataLoadingLayout().showDataEmptyView();
                    }
                } else {
                    diaryAdapter.addList(diaryGroup.getDiaryDetail());
                }
                // Load-more stays on only while pages remain: page 2 of 2 disables it, and page 1
                // of 3 enables it.
                if (pageNumber >= diaryGroup.getLastPageNumber()) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // With no rows listed, the failure view with its reload button appears and
                // pageNumber stays 1; otherwise pageNumber returns to loadedPageNumber, so after
                // pages 1 to 3 and a failed refresh, the next load-more asks for page 4.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    if (diaryAdapter.getCount() == 0) {
                        mActionBar.getDataLoadingLayout().showDataLoadFailed(strMsg);
                    } else {
                        pageNumber = loadedPageNumber;
                        showToastMsg(strMsg);
                    }
                } else {
                    // Undoes onLoadMore's increment so a retry asks for the same page, e.g. 4 back
                    // to 3.
                    pageNumber--;
                    showToastMsg(strMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListView.onRefreshComplete();
                } else {
                    mListView.onLoadMoreComplete();
                }
            }
        });
        diaryListTask.send();
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle("全部日记");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiaryListActivity.this.finish();
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNumber = 1;
                loadDiaries(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    private void setupListView() {
        // Two cells share the screen width minus 34 dp: 1080 px with 34 dp as 102 px gives (1080 -
        // 102) / 2 = 489 px.
        int cellWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 34.0F)) / 2;
        int marginBottom = DensityUtil.dip2px(this, 12.0F);
        diaryAdapter = new DiaryAdapter(this, cellWidth, marginBottom);
        mListView.setAdapter(diaryAdapter);
        mListView.setPullRefreshEnable(true);
        // Off until handleDiaryGroup finds that more pages remain.
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMoreEnable(false);
        mListView.setAutoRefreshEnable(true);
        mListView.setHeaderDividersEnabled(false);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadDiaries(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                loadDiaries(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_list);
        // Must follow setContentView so the views exist for the setup calls after it.
        ButterKnife.bind(this);
        readIntentExtras();
        setupActionBar();
        setupListView();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventMessage eventMessage) {
        // Reloads from page 1 unless the adapter's remove flag is set; the flag is cleared either
        // way, so a set flag skips only one reload.
        if (eventMessage.getType().equals("pull_black")) {
            if (!diaryAdapter.isIsRemove()) {
                pageNumber = 1;
                loadDiaries(XListRefreshType.ON_PULL_REFRESH);
            }
            diaryAdapter.setIsRemove(false);
        }
    }
}
