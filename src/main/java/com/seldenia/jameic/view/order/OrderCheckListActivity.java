/*
 * Lets the user pick one order from a paged list and passes it to ActivityUtil.backWithResult
 * under "object" with RESULT_OK. onCreate binds the views, reads any preselected order from the
 * intent, sets up the action bar, then builds the list and loads page 1. The adapter signals
 * selection changes through the Handler, which enables the confirm button only while an order is
 * selected. loadOrderList follows the same replace-or-append paging as the wait-pay list, with
 * error and empty states shown in the action bar's loading layout.
 */
package com.seldenia.jameic.view.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Order;
import com.seldenia.jameic.bean.OrderList;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderSelectListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.OrderCheckAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 功能描述：订单选择列表页
 */

public class OrderCheckListActivity extends BaseActivity {
    @Bind(R.id.m_listview)
    XListView mListview;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.btn_sure)
    Button mBtnSure;
    private OrderCheckAdapter orderCheckAdapter;
    private Order order;
    /**
     * The page to request: reset to 1 for a refresh, raised before a load-more and lowered again
     * if that load-more fails.
     */
    private int pageNumber = 1;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != orderCheckAdapter.getSelectObj()) {
                mBtnSure.setEnabled(true);
            } else {
                mBtnSure.setEnabled(false);
            }
        }
    };

    /**
     * Without the extra, order stays null and the list starts with nothing selected.
     */
    private void initSelectedOrder() {
        if (null != getIntent().getSerializableExtra("object")) {
            order = (Order) getIntent().getSerializableExtra("object");
        }
    }

    private void loadOrderList(final XListRefreshType refreshType) {
        OrderSelectListTask task = new OrderSelectListTask(OrderCheckListActivity.this, pageNumber);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                handleOrderList((OrderList) object);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    if (orderCheckAdapter.getCount() == 0) {
                        mActionBar.getDataLoadingLayout().showDataLoadFailed(msg);
                    } else {
                        showToastMsg(msg);
                    }
                } else {
                    // Undoes the load-more increment, so a retry requests the same page.
                    pageNumber--;
                    showToastMsg(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListview.onRefreshComplete();
                } else {
                    mListview.onLoadMoreComplete();
                }
            }

            private void handleOrderList(OrderList list) {
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    orderCheckAdapter.setList(list.getList());
                    if (list.getList() == null || list.getList().size() == 0) {
                        mActionBar.getDataLoadingLayout().showDataEmptyView();
                    }
                } else {
                    orderCheckAdapter.addList(list.getList());
                }
                // For example, a lastPageNumber of 1 leaves load-more off after page 1.
                if (pageNumber >= list.getLastPageNumber()) {
                    mListview.setPullLoadEnable(false);
                } else {
                    mListview.setPullLoadEnable(true);
                }
            }
        });
        task.send();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("订单选择");
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNumber = 1;
                loadOrderList(XListRefreshType.ON_PULL_REFRESH);
            }
        });
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Pull-to-refresh is off on this screen. The first load starts here, and handleOrderList turns
     * load-more on only when more pages exist.
     */
    private void initList() {
        orderCheckAdapter = new OrderCheckAdapter(this, handler);
        // The order from the intent, which may be null, becomes the initial selection.
        orderCheckAdapter.setSelectObj(order);
        mListview.setAdapter(orderCheckAdapter);
        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(false);
        mListview.setAutoLoadMoreEnable(false);
        mListview.setAutoRefreshEnable(false);

        mListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadOrderList(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                loadOrderList(XListRefreshType.ON_LOAD_MORE);
            }
        });
        loadOrderList(XListRefreshType.ON_PULL_REFRESH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_check_list);
        ButterKnife.bind(this);
        // Order matters: the preselected order must be read before initList gives it to the
        // adapter, and the reload listener is set before the first load can fail.
        initSelectedOrder();
        initActionBar();
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Returns the adapter's current selection; the Handler keeps the button disabled while
        // that selection is null.
        bundle.putSerializable("object", (Order) orderCheckAdapter.getSelectObj());
        ActivityUtil.backWithResult(this, Activity.RESULT_OK, bundle);
    }
}
