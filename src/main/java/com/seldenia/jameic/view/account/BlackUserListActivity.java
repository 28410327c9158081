/*
 * Shows a paged, pull-to-refresh list of blacklisted users and lets a row be removed from the
 * list. onCreate binds the views, sets up the action bar and list, then requests page 1. Each
 * response either replaces the list (refresh) or appends to it (load more), and then decides
 * whether more pages may be loaded. The adapter is handed the handler, and a message carrying a
 * row position in arg1 starts an unblock request for that row. currentPage is the state shared by
 * refresh, load more, reload and the failure path.
 */
package com.seldenia.jameic.view.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.BlackUser;
import com.seldenia.jameic.bean.BlackUserGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BlackUserListTask;
import com.seldenia.jameic.http.task.PullBlackTask;
import com.seldenia.jameic.util.CustomToast;
import com.seldenia.jameic.view.adapter.BlackUserAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class BlackUserListActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_list_view)
    XListView mListView;

    private BlackUserAdapter adapter;
    /**
     * Page number of the most recent request, starting at 1. Refresh and reload reset it to 1,
     * load more raises it, and a failed load more lowers it again.
     */
    private int currentPage = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.arg1;
            unblockUser(position);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_user_list);
        ButterKnife.bind(this);

        initActionBar();
        initListView();
        // The first load uses the refresh type so its result replaces the list and an empty result
        // shows the empty view.
        loadUserList(XListRefreshType.ON_PULL_REFRESH);
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("黑名单");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reload button of the full-screen loading layout, which appears after a failure with
        // nothing listed; it restarts from page 1.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                loadUserList(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    private void initListView() {
        adapter = new BlackUserAdapter(this, handler);
        mListView.setAdapter(adapter);
        mListView.setPullRefreshEnable(true);
        // Loading more stays off until a response reports that a later page exists.
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMoreEnable(false);
        mListView.setAutoRefreshEnable(false);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadUserList(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so the task asks for the next page; onFailure lowers
                // it again.
                currentPage++;
                loadUserList(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    /**
     * 请求黑名单数据
     */
    private void loadUserList(final XListRefreshType refreshType) {
        // The page sent is whatever currentPage holds at this call, so callers set it first.
        BlackUserListTask task = new BlackUserListTask(this, currentPage);
        task.setCallBack(true, new AbstractHttpResponseHandler<BlackUserGroup>() {
            @Override
            public void onSuccess(BlackUserGroup data) {
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    adapter.setList(data.getList());
                    if (data.getList() == null || data.getList().size() == 0) {
                        mActionBar.getDataLoadingLayout().showDataEmptyView();
                    }
                } else {
                    adapter.addList(data.getList());
                }

                // Example: page 2 with lastPageNumber 2 turns load more off, while page 1 with
                // lastPageNumber 3 turns it on.
                if (currentPage >= data.getLastPageNumber()) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // With nothing listed yet, the failure replaces the list area with an error
                    // and a reload button. With rows already shown, they stay visible and only a
                    // toast appears.
                    if (adapter.getCount() == 0) {
                        mActionBar.getDataLoadingLayout().showDataLoadFailed(errorMsg);
                    } else {
                        showToastMsg(errorMsg);
                    }
                } else {
                    // Undoes the increment from onLoadMore so the next load more asks for the same
                    // page again.
                    currentPage--;
                    showToastMsg(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops whichever indicator this request started, after both success and failure.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListView.onRefreshComplete();
                } else {
                    mListView.onLoadMoreComplete();
                }
            }
        });
        task.send();
    }

    /**
     * 解除黑名单
     */
    private void unblockUser(final int position) {
        // The user id is read from the adapter row when the request is sent. On success the same
        // position is removed without reloading the list.
        PullBlackTask task = new PullBlackTask(this, null, PullBlackTask.BLACK_TYPE_USER, adapter.getList().get(position).getUserId(), false);
        task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                adapter.removeItem(position);
                CustomToast.showIconToast(BlackUserListActivity.this, "解除成功", R.drawable.icon_report_success);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }

    @Override
    protected void onResume() {
        // Only defers to the superclass; the list is not reloaded when the screen returns.
        super.onResume();
    }
}
