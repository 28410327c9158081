/*
 * Lists orders in the not-used state with the same paging scheme as the all-orders list: pull
 * refresh or reload resets the shared page to 1 and replaces the rows, and load-more increments it
 * and appends. Row messages from OrderAdapter handle only two actions, detail (0) and QR code (4).
 * The load callbacks check the bound views for null, so a response that arrives after
 * onDestroyView has unbound them is dropped. The one exception is the page rollback for a failed
 * load-more.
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
import com.seldenia.jameic.http.task.OrderListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.OrderAdapter;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import de.greenrobot.event.EventBus;

public class FragmentOrderNotUsed extends BaseFragment {

    /**
     * Assigned by FragmentOrderNotUsed$$ViewBinder and nulled by its unbind.
     */
    @Bind(R.id.m_listview)
    XListView mListview;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    private OrderAdapter orderAdapter;

    private void initView() {
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadOrders(XListRefreshType.ON_PULL_REFRESH);
            }
        });

        // The handler is passed to the adapter, and its messages carry the action in what and the
        // row index in arg1.
        orderAdapter = new OrderAdapter(getActivity(), orderHandler);
        mListview.setAdapter(orderAdapter);
        mListview.setHeaderDividersEnabled(false);
        mListview.setFooterDividersEnabled(false);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(false);
        mListview.setAutoLoadMoreEnable(false);
        mListview.setAutoRefreshEnable(false);
        mListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented first. onFailure decrements it, so a failed load-more of
                // page 3 leaves the page at 2.
                page++;
                loadOrders(XListRefreshType.ON_LOAD_MORE);
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadOrders(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.arg1;
            int type = msg.what;

            Bundle bundle = new Bundle();

            Order order = orderAdapter.getList().get(position);
            // Every action receives the serialized Order under "object", on top of any keys a case
            // adds.
            bundle.putSerializable("object", order);
            switch (type) {
                case 0: // 详情
                    // Full-integral orders open the integral detail screen. Other orders need a
                    // numeric status, where 0 opens the wait-pay screen and any other value opens
                    // the general detail screen.
                    if (!order.isFullIntegral()){
                        int status = Integer.valueOf(order.getStatus());
                        if (status == 0){
                            bundle.putString("order_no", order.getOrdersNo());
                            ActivityUtil.next(getActivity(), OrderDetailWaitPayActivity.class,
                                    bundle, -1);
                        }else {
                            bundle.putSerializable("object", order);
                            ActivityUtil.next(getActivity(), OrderDetailActivity.class,
                                    bundle, -1);
                        }
                    }else{
                        bundle.putString("order_no", order.getOrdersNo());
                        ActivityUtil.next(getActivity(), OrderDetailIntegralActivity.class,
                                bundle, -1);
                    }
                    break;
                case 4: // 扫码
                    bundle.putString("order_no", order.getOrdersNo());
                    ActivityUtil.next(getActivity(), OrderQrCodeActivity.class, bundle, -1);
                    // Other action codes are ignored here.
                    break;
            }
        }
    };

    /**
     * One-based page number shared by refresh, load-more, reload and the bus event.
     */
    private int page = 1;

    /**
     * 查询未使用订单
     */
    private void loadOrders(final XListRefreshType refreshType) {
        // Same request as the all-orders list, filtered by Order.STATUS_NOT_USED.
        OrderListTask task = new OrderListTask(getActivity(), Order.STATUS_NOT_USED, page);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object data) {
                handleOrderList((OrderList) data);
            }

            public void handleOrderList(OrderList orderList) {
                // mDataLayout is null once unbind has run, so a late response is discarded without
                // touching the list.
                if (mDataLayout == null) {
                    return;
                }
                mDataLayout.showDataLoadSuccess();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    orderAdapter.setList(orderList.getList());
                    // The empty view appears only after a refresh that returns a null or empty
                    // first page.
                    if (orderList.getList() == null || orderList.getList().size() == 0) {
                        mDataLayout.showDataEmptyView();
                    }
                } else {
                    orderAdapter.addList(orderList.getList());
                }

                // For example, page 1 with a last page of 1 turns load-more off, while page 1 of 4
                // turns it on.
                if (page >= orderList.getLastPageNumber()) {
                    mListview.setPullLoadEnable(false);
                } else {
                    mListview.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                if (mDataLayout == null) {
                    // Even with no view, the load-more page increment is undone so the counter
                    // matches the rows actually loaded.
                    if (XListRefreshType.ON_PULL_REFRESH != refreshType) {
                        page--;
                    }
                    return;
                }
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // A full error screen is shown only when no rows are displayed. Otherwise a
                    // toast is used.
                    if (orderAdapter.getCount() == 0) {
                        mDataLayout.showDataLoadFailed(msg);
                    } else {
                        showToastMsg(msg);
                    }
                } else {
                    page--;
                    showToastMsg(msg);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Skips stopping the indicator when the list view is already unbound.
                if (mListview == null) {
                    return;
                }
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListview.onRefreshComplete();
                } else {
                    mListview.onLoadMoreComplete();
                }
            }
        });
        task.send();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        // Binding must come before initView, which uses mListview and mDataLayout.
        ButterKnife.bind(this, view);
        initView();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        loadOrders(XListRefreshType.ON_PULL_REFRESH);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The "order_refresh" type reloads from page 1, and any other type is
     * ignored.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType().equals("order_refresh")) {
            page = 1;
            loadOrders(XListRefreshType.ON_PULL_REFRESH);
        }
    }
}
