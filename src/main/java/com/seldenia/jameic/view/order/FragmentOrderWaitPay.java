/*
 * Shows a paged list of wait-pay orders with pull-to-refresh, and routes row actions from the
 * adapter. onCreateView binds the views, sets up the list, registers with EventBus and loads page
 * 1. Every load goes through loadOrderList, whose callback either replaces the adapter list
 * (refresh) or appends to it (load more), then turns load-more on or off by comparing the page
 * with the last page number. The adapter reports row actions through the shared Handler, with the
 * action code in what and the row index in arg1. Cancelling first asks for confirmation, then
 * sends OrderCancelTask and reloads from page 1.
 */
package com.seldenia.jameic.view.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Order;
import com.seldenia.jameic.bean.OrderList;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderCancelTask;
import com.seldenia.jameic.http.task.OrderListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.OrderAdapter;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import de.greenrobot.event.EventBus;

/**
 * 功能描述：待支付
 */

public class FragmentOrderWaitPay extends BaseFragment {
    @Bind(R.id.m_listview)
    XListView mListview;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    private OrderAdapter orderAdapter;
    private CommonAlertDialog cancelDialog;

    /**
     * The 1-based page to request next: it is reset to 1 before every refresh, raised before a
     * load-more, and lowered again when that load-more fails.
     */
    private int pageNumber = 1;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.arg1;
            int status = msg.what;
            Bundle bundle = new Bundle();
            Order order = orderAdapter.getList().get(position);
            bundle.putSerializable("object", order);
            switch (status) {
                // Code 0 opens a detail screen: full-integral orders go to the integral detail;
                // otherwise status "0" goes to the wait-pay detail and any other status, e.g. "2",
                // goes to OrderDetailActivity.
                case 0:
                    if (order.isFullIntegral()) {
                        bundle.putString("order_no", order.getOrdersNo());
                        ActivityUtil.next(getActivity(), OrderDetailIntegralActivity.class, bundle, -1);
                    } else {
                        if (Integer.valueOf(order.getStatus()) == 0) {
                            bundle.putString("order_no", order.getOrdersNo());
                            ActivityUtil.next(getActivity(), OrderDetailWaitPayActivity.class, bundle, -1);
                        } else {
                            bundle.putSerializable("object", order);
                            ActivityUtil.next(getActivity(), OrderDetailActivity.class, bundle, -1);
                        }
                    }
                    break;
                // Code 1 only opens the confirmation dialog; the cancel request itself is sent
                // from the dialog's positive button.
                case 1:
                    handleCancelSuccess(order.getOrdersNo());
                    break;
                // Code 3 opens the payment screen with the order number, the amount due and a
                // fixed title; code 9 passes the order id rather than the order number.
                case 3:
                    bundle.putString("order_no", order.getOrdersNo());
                    bundle.putString("total_money", order.getNeedPayTotal());
                    bundle.putString("title", "支付预约金");
                    ActivityUtil.next(getActivity(), OrderPayActivity.class, bundle, -1);
                    break;
                case 9:
                    bundle.putString("id", order.getOrdersId());
                    ActivityUtil.next(getActivity(), OrderPayTailMoneyActivity.class, bundle, -1);
                    break;
                // Any other code, such as 2, is ignored.
                default:
                    break;
            }
        }
    };

    /**
     * Must run after ButterKnife.bind, because it dereferences both bound views. Load-more starts
     * disabled and only a successful load that reports further pages turns it on; the reload
     * button and pull-to-refresh both restart from page 1.
     */
    private void initView() {
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNumber = 1;
                loadOrderList(XListRefreshType.ON_PULL_REFRESH);
            }
        });
        orderAdapter = new OrderAdapter(getActivity(), handler);
        mListview.setAdapter(orderAdapter);
        mListview.setHeaderDividersEnabled(false);//去除空布局最顶上出现分割线
        mListview.setFooterDividersEnabled(false);//去除空布局最底下出现分割线
        mListview.setPullRefreshEnable(true);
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
                // Raised before the request so that loadOrderList reads the new page; onFailure
                // rolls this back.
                pageNumber++;
                loadOrderList(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    /**
     * Requests page pageNumber of the wait-pay orders. refreshType is captured by the callback and
     * decides whether the results replace or extend the list, and which completion method the list
     * receives.
     */
    private void loadOrderList(final XListRefreshType refreshType) {
        OrderListTask task = new OrderListTask(getActivity(), Order.STATUS_WAIT_PAY, pageNumber);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                // unbind nulls the view fields when the view is destroyed, so a response that
                // arrives afterwards is dropped.
                if (mDataLayout == null) {
                    return;
                }
                handleOrderList((OrderList) object);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed refresh shows the full-page error only when the list is empty;
                // otherwise the existing rows stay and only a toast appears.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    if (mDataLayout == null) {
                        return;
                    }
                    if (orderAdapter.getCount() == 0) {
                        mDataLayout.showDataLoadFailed(msg);
                    } else {
                        showToastMsg(msg);
                    }
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
                    pageNumber--;
                    showToastMsg(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Guarded for the same reason as onSuccess: the views may already be unbound.
                if (mListview == null) {
                    return;
                }
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListview.onRefreshComplete();
                } else {
                    mListview.onLoadMoreComplete();
                }
            }

            private void handleOrderList(OrderList list) {
                // Clears any earlier error or empty state first; on refresh, the empty view is
                // then shown if the page has no rows.
                mDataLayout.showDataLoadSuccess();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    orderAdapter.setList(list.getList());
                    if (list.getList() == null || list.getList().size() == 0) {
                        mDataLayout.showDataEmptyView();
                    }
                } else {
                    orderAdapter.addList(list.getList());
                }
                // Load-more stays on only while pages remain: with lastPageNumber 3, pages 1 and 2
                // enable it and page 3 disables it.
                if (pageNumber >= list.getLastPageNumber()) {
                    mListview.setPullLoadEnable(false);
                } else {
                    mListview.setPullLoadEnable(true);
                }
            }
        });
        task.send();
    }

    /**
     * Reuses a single dialog and sets its positive button again on every call, so the button
     * cancels the order that was just tapped.
     */
    private void handleCancelSuccess(final String orderNo) {
        if (cancelDialog == null) {
            cancelDialog = new CommonAlertDialog(getActivity());
        }
        cancelDialog.setTitle(R.string.hint);
        cancelDialog.setMessage("确定取消该订单?");
        cancelDialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the cancel request and closes the dialog without waiting for the response.
                cancelOrder(orderNo);
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * 订单取消
     */
    private void cancelOrder(String orderId) {
        // Receives the order number passed in from the confirmation dialog.
        OrderCancelTask task = new OrderCancelTask(getActivity(), orderId);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                // The payload is cast to String; the inner handler shows a fixed toast and reloads
                // page 1 so the list reflects the cancellation.
                handleCancelSuccess((String) object);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);
            }

            private void handleCancelSuccess(String msg) {
                showToastMsg("取消成功!");
                pageNumber = 1;
                loadOrderList(XListRefreshType.ON_PULL_REFRESH);
            }

        });
        task.send();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        initView();
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        loadOrderList(XListRefreshType.ON_PULL_REFRESH);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread; only the "order_refresh" type reloads, starting
     * again at page 1.
     */
    public void onEventMainThread(EventMessage eventMsg) {
        if (eventMsg.getType().equals("order_refresh")) {
            pageNumber = 1;
            loadOrderList(XListRefreshType.ON_PULL_REFRESH);
        }
    }
}
