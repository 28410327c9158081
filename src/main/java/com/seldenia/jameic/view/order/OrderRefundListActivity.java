/*
 * Shows the user's orders in refund status as a paged list and lets them open an order's refund
 * detail or cancel its refund request. Each load sends one OrderListTask for the page held in
 * pageNumber. Pull refresh, the reload button, a successful cancel and an "order_refresh" event
 * all reset pageNumber to 1 and replace the rows, while load-more increments it and appends. The
 * task's callbacks update the adapter, the list view and the loading layout, and roll pageNumber
 * back when a request fails. Taps on a row reach the handler from the adapter and lead either to
 * the detail screen or to a confirm dialog that sends the cancel request.
 */
package com.seldenia.jameic.view.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Order;
import com.seldenia.jameic.bean.OrderList;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderListTask;
import com.seldenia.jameic.http.task.OrderRefundCancelTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.OrderRefundAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import de.greenrobot.event.EventBus;

public class OrderRefundListActivity extends BaseActivity {
    @Bind(R.id.m_listview)
    XListView mListview;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    private OrderRefundAdapter adapter;
    private CommonAlertDialog dialog;
    /**
     * The page the next request asks for; callers set it before calling loadOrders, which reads it
     * when building the task.
     */
    private int pageNumber = 1;
    /**
     * The last page whose rows are currently listed, used to restore pageNumber when a reload
     * fails and the old rows stay.
     */
    private int loadedPageNumber = 1;

    // Item actions sent by the adapter: arg1 is the item position, what is the action
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.arg1;
            final int flag = msg.what;

            Bundle bundle = new Bundle();
            // The position must be inside the adapter's current list, or get throws.
            Order order = adapter.getList().get(position);
            bundle.putSerializable("object", order);
            // When Util.isFastDoubleClick returns true the tap is dropped; any what value other
            // than 0 or 1 also does nothing.
            if (!Util.isFastDoubleClick()) {
                switch (flag) {
                    case 0:
                        bundle.putString("order_no", order.getOrdersNo());
                        ActivityUtil.next(OrderRefundListActivity.this, OrderRefundDetailActivity.class, bundle, -1);
                        break;
                    case 1:
                        OrderRefundListActivity.this.showCancelDialog(order.getOrdersNo());
                        break;
                }
            }
        }
    };

    private void initActionBar() {
        mActionBar.setActionBarTitle("退款");
        // The reload button restarts from page 1 as a pull refresh, so its result replaces
        // whatever rows are shown.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNumber = 1;
                loadOrders(XListRefreshType.ON_PULL_REFRESH);
            }
        });
        mActionBar.setLeftImgBtn(R.drawable.ic_back,
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderRefundListActivity.this.finish();
                }
            }
        );
    }

    private void loadOrders(final XListRefreshType refreshType) {
        // pageNumber is read here, so later changes to it do not alter a request already sent.
        OrderListTask task = new OrderListTask(this, Order.STATUS_REFUND, pageNumber);

        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onOrdersLoaded(OrderList data) {
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                loadedPageNumber = pageNumber;
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    adapter.setList(data.getList());
                    // A null or empty first page shows the empty view instead of the list.
                    if (data.getList() == null || data.getList().size() == 0) {
                        mActionBar.getDataLoadingLayout().showDataEmptyView();
                    }
                } else {
                    adapter.addList(data.getList());
                }
                // With lastPageNumber 3, loading page 3 turns load-more off, while loading page 2
                // leaves it on.
                if (pageNumber >= data.getLastPageNumber()) {
                    mListview.setPullLoadEnable(false);
                } else {
                    mListview.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // With no rows listed the failure screen shows the message; otherwise the old
                    // rows stay and only a toast appears.
                    if (adapter.getCount() == 0) {
                        mActionBar.getDataLoadingLayout().showDataLoadFailed(errorMsg);
                    } else {
                        // Rows from pages 1 and 2 give loadedPageNumber 2; a failed refresh had
                        // set pageNumber to 1, and restoring it to 2 makes the next load-more ask
                        // for page 3.
                        pageNumber = loadedPageNumber;
                        showToastMsg(errorMsg);
                    }
                } else {
                    // Undoes the increment made by onLoadMore, so retrying asks for the same page
                    // again.
                    pageNumber--;
                    showToastMsg(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either outcome and stops only the indicator that matches the request
                // type.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListview.onRefreshComplete();
                } else {
                    mListview.onLoadMoreComplete();
                }
            }

            @Override
            public void onSuccess(Object data) {
                // The task's result is cast to OrderList; any other type throws
                // ClassCastException.
                onOrdersLoaded((OrderList)data);
            }
        }
        );
        task.send();
    }

    private void showCancelDialog(final String orderNo) {
        // One dialog is reused, and its buttons are set again on every call so they act on the
        // orderNo passed this time.
        if (dialog == null) {
            dialog = new CommonAlertDialog(OrderRefundListActivity.this);
        }
        dialog.setTitle(R.string.hint);
        dialog.setMessage("确定取消该申请?");
        dialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRefund(orderNo);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initListView() {
        adapter = new OrderRefundAdapter(this, handler);
        mListview.setAdapter(adapter);
        mListview.setPullRefreshEnable(true);
        // Load-more starts off and is switched on by onOrdersLoaded only while pages remain.
        mListview.setPullLoadEnable(false);
        mListview.setAutoLoadMoreEnable(false);
        mListview.setAutoRefreshEnable(false);
        mListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; onFailure decrements it if the page fails to
                // load.
                pageNumber++;
                loadOrders(XListRefreshType.ON_LOAD_MORE);
            }

            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadOrders(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    private void cancelRefund(String orderNo) {
        OrderRefundCancelTask task = new OrderRefundCancelTask(this, orderNo);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onCancelSuccess(String data) {
                showToastMsg("取消成功!");
                // A successful cancel reloads from page 1 so the list reflects the changed order.
                pageNumber = 1;
                loadOrders(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                onCancelSuccess((String)data);
            }
        }
        );
        task.send();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_list);
        // Must precede initActionBar and initListView, which use the bound views.
        ButterKnife.bind(this);
        initActionBar();
        initListView();
        // Registering before the first load lets refresh events arrive for the rest of the
        // activity's life, until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        loadOrders(XListRefreshType.ON_PULL_REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventMessage msg) {
        // Only messages of type "order_refresh" trigger a reload from page 1.
        if (msg.getType().equals("order_refresh")) {
            pageNumber = 1;
            loadOrders(XListRefreshType.ON_PULL_REFRESH);
        }
    }
}
