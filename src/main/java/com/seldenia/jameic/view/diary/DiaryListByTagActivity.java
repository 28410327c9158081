/*
 * Shows a paged list of diaries for one tag, fetched by DiaryListByTagTask with the tag id from
 * the intent and titled from the intent's title extra. onCreate binds views, reads extras, sets up
 * the action bar and list and registers with EventBus without sending a request; the list's
 * refresh and load-more callbacks, the reload button and a "pull_black" event start loads. Each
 * response replaces or appends rows, and failures move pageNumber back.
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
import com.seldenia.jameic.http.task.DiaryListByTagTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.DiaryAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

public class DiaryListByTagActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_listview)
    XListView mListView;
    private DiaryAdapter diaryAdapter;

    private String tagId;
    private String tagTitle;

    /**
     * Page requested next: set to 1 before any refresh, and incremented by onLoadMore before its
     * request.
     */
    private int pageNumber = 1;
    /** The last page whose rows are listed, restored when a refresh fails and they stay. */
    private int loadedPageNumber = 1;

    private void readIntentExtras() {
        tagId = getIntent().getStringExtra("id");
        tagTitle = getIntent().getStringExtra("title");
    }

    /**
     * Uses tagId from readIntentExtras; the final refreshType tells every callback whether this
     * request replaces the rows or appends to them.
     */
    private void loadDiaries(final XListRefreshType refreshType) {
        DiaryListByTagTask diaryListByTagTask = new DiaryListByTagTask(this, tagId, pageNumber, 10);
        diaryListByTagTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object obj) {
                DiaryGroup diaryGroup = (DiaryGroup) obj;
                handleDiaryGroup(diaryGroup);
            }

            public void handleDiaryGroup(DiaryGroup diaryGroup) {
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                // Updated only on success, so a failed refresh can return to the last filled page.
                loadedPageNumber = pageNumber;
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    diaryAdapter.setList(diaryGroup.getDiaryDetail());
                    // After a refresh, a null or empty page shows the empty view.
                    if (diaryGroup.getDiaryDetail() == null || diaryGroup.getDiaryDetail().size() == 0) {
                        mActionBar.getDataLoadingLayout().showDataEmptyView();
                    }
                } else {
                    diaryAdapter.addList(diaryGroup.getDiaryDetail());
                }
                // Load-more is enabled only while the requested page is below the last, e.g. page
                // 1 of 3, not page 3 of 3.
                if (pageNumber >= diaryGroup.getLastPageNumber()) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // An empty list shows the failure view with reload and keeps pageNumber at 1; a
                // list with rows keeps them and restores pageNumber, e.g. pages 1 to 2 listed,
                // refresh fails, and the next load-more asks for page 3.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    if (diaryAdapter.getCount() == 0) {
                        mActionBar.getDataLoadingLayout().showDataLoadFailed(strMsg);
                    } else {
                        pageNumber = loadedPageNumber;
                        showToastMsg(strMsg);
                    }
                } else {
                    // Cancels onLoadMore's increment, so a retry asks again for the failed page,
                    // e.g. 5 back to 4.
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
        diaryListByTagTask.send();
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle(tagTitle);
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiaryListByTagActivity.this.finish();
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
        // Cells are half of the screen width minus 34 dp; a 720 px screen with 34 dp as 68 px
        // gives (720 - 68) / 2 = 326 px.
        int cellWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 34.0F)) / 2;
        int marginBottom = DensityUtil.dip2px(this, 12.0F);
        diaryAdapter = new DiaryAdapter(this, cellWidth, marginBottom);
        mListView.setAdapter(diaryAdapter);
        mListView.setPullRefreshEnable(true);
        // handleDiaryGroup turns this on once a page shows that more remain.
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
        ButterKnife.bind(this);
        // Must run before setupActionBar, which titles the bar with tagTitle, and after binding,
        // which supplies the views.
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
        // Reloads from page 1 only when the adapter's remove flag is unset, then clears the flag,
        // so a set flag suppresses one reload.
        if (eventMessage.getType().equals("pull_black")) {
            if (!diaryAdapter.isIsRemove()) {
                pageNumber = 1;
                loadDiaries(XListRefreshType.ON_PULL_REFRESH);
            }
            diaryAdapter.setIsRemove(false);
        }
    }
}
