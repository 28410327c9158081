/*
 * Shows every order in a paged, pull-to-refresh list and turns row actions into screen launches or
 * a cancel dialog. The page field is shared by all loaders: pull refresh, the reload button, a
 * successful cancel and an "order_refresh" bus event each reset it to 1 and replace the list,
 * while load-more increments it and appends. OrderAdapter receives orderHandler, and each message
 * carries an action code in what and a row index in arg1. onCreateView must bind views before
 * initView and the first load, because both use the bound fields.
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
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.bean.OrderList;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderCancelTask;
import com.seldenia.jameic.http.task.OrderListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.OrderAdapter;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.diary.activity.DiarysBookActivity;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import de.greenrobot.event.EventBus;

public class FragmentOrderAll extends BaseFragment {

    /**
     * Assigned by the matching ViewBinder and cleared on unbind. They are package-private so the
     * binder can set them.
     */
    @Bind(R.id.m_listview)
    XListView mListview;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    /**
     * Created in initView. The handler and the load callbacks read it, so they depend on initView
     * having run.
     */
    private OrderAdapter orderAdapter;
    /**
     * Built on the first cancel request and reused after that. Its button listeners are replaced
     * on every show.
     */
    private CommonAlertDialog alertDialog;

    /**
     * Dereferences the bound views, so it must run after ButterKnife.bind.
     */
    private void initView() {
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadOrders(XListRefreshType.ON_PULL_REFRESH);
            }
        });

        orderAdapter = new OrderAdapter(getActivity(), orderHandler);
        mListview.setAdapter(orderAdapter);
        mListview.setHeaderDividersEnabled(false);
        mListview.setFooterDividersEnabled(false);
        mListview.setPullRefreshEnable(true);
        // Load-more starts disabled and is switched on only when a response reports pages beyond
        // the current one.
        mListview.setPullLoadEnable(false);
        mListview.setAutoLoadMoreEnable(false);
        mListview.setAutoRefreshEnable(false);
        mListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. A failed load-more decrements it again,
                // so page 2 becomes 3, the request fails, and the page returns to 2 for the next
                // try.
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
            // arg1 must be a valid index into the adapter's current list.
            Order order = orderAdapter.getList().get(position);
            switch (type) {
                case 0: // 详情
                    // Full-integral orders always open the integral detail screen by order number.
                    // Other orders need a numeric status: 0 opens the wait-pay screen with the
                    // order number, and any other value passes the whole serialized Order.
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
                case 1: // 取消
                    // Cancelling goes through a confirmation dialog. The request itself is sent
                    // only from the dialog's positive button.
                    showCancelDialog(order.getOrdersNo());
                    break;
                case 3: // 支付预约金
                    bundle.putString("order_no", order.getOrdersNo());
                    bundle.putString("total_money", order.getNeedPayTotal());
                    bundle.putString("title", "支付预约金");
                    ActivityUtil.next(getActivity(), OrderPayActivity.class, bundle, -1);
                    break;
                case 4: // 扫码
                    bundle.putString("order_no", order.getOrdersNo());
                    ActivityUtil.next(getActivity(), OrderQrCodeActivity.class, bundle, -1);
                    break;
                case 5: // 评价
                    bundle.putString("order_id", order.getOrdersId());
                    // Reads the first goods entry, so the goods list must be non-empty and hold
                    // OrderGoods items.
                    bundle.putString("id", ((OrderGoods) order.getGoods().get(0)).getGoodsId());
                    ActivityUtil.next(getActivity(), OrderEvaluateActivity.class, bundle, -1);
                    break;
                case 6:
                    ActivityUtil.next(getActivity(),DiarysBookActivity.class);
                    break;
                case 9: // 支付尾款
                    bundle.putString("id", order.getOrdersId());
                    ActivityUtil.next(getActivity(), OrderPayTailMoneyActivity.class, bundle, -1);
                    break;
                case 10:
                    // Sends the order number under the key "id". Case 9 uses the same key for the
                    // order id.
                    bundle.putString("id", order.getOrdersNo());
                    ActivityUtil.next(getActivity(),CaseDetailsActivity.class,bundle,-1);
                    // Action codes with no case, such as 2, 7 and 8, do nothing.
                    break;
            }
        }
    };

    /**
     * One-based page number for the next or current request, shared by every load path in this
     * fragment.
     */
    private int page = 1;

    /**
     * 查询所有订单
     */
    private void loadOrders(final XListRefreshType refreshType) {
        OrderListTask task = new OrderListTask(getActivity(), Order.STATUS_ALL, page);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object data) {
                handleOrderList((OrderList) data);
            }

            public void handleOrderList(OrderList orderList) {
                mDataLayout.showDataLoadSuccess();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // A refresh replaces the whole list, so the empty view appears only when page
                    // 1 comes back null or empty.
                    orderAdapter.setList(orderList.getList());
                    if (orderList.getList() == null || orderList.getList().size() == 0) {
                        mDataLayout.showDataEmptyView();
                    }
                } else {
                    // Load-more appends to the rows already shown.
                    orderAdapter.addList(orderList.getList());
                }

                // For example, page 3 with a last page of 3 turns load-more off, while page 2 of 3
                // turns it on.
                if (page >= orderList.getLastPageNumber()) {
                    mListview.setPullLoadEnable(false);
                } else {
                    mListview.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                // A failed refresh shows the full error view only when the list is empty.
                // Otherwise the existing rows stay visible and a toast carries the message.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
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
                // Stops whichever indicator matches the request type that started this load.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListview.onRefreshComplete();
                } else {
                    mListview.onLoadMoreComplete();
                }
            }
        });
        task.send();
    }

    private void showCancelDialog(final String orderNo){
        if(alertDialog == null){
            alertDialog = new CommonAlertDialog(getActivity());
        }
        alertDialog.setTitle(R.string.hint);
        alertDialog.setMessage("确定取消该订单?");
        // The listener is set again on each call so it captures the current order number and not
        // the one from an earlier dialog.
        alertDialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(orderNo);
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String orderNo) {
        OrderCancelTask cancelTask = new OrderCancelTask(getActivity(), orderNo);
        cancelTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object data) {
                // The returned string is cast but not shown. The user sees a fixed success toast
                // instead.
                handleCancelSuccess((String) data);
            }

            public void handleCancelSuccess(String msg) {
                showToastMsg("取消成功!");
                page = 1;
                // Reloads from page 1 so the list shows the cancelled order's new state from the
                // server.
                loadOrders(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                showToastMsg(msg);
            }
        });
        cancelTask.send();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        // Fills the @Bind fields from the inflated view. initView on the next line depends on
        // them.
        ButterKnife.bind(this, view);
        initView();
        // Registering lets onEventMainThread receive events. onDestroyView unregisters, which
        // pairs this call with the view's lifetime.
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
     * EventBus delivers this method on the main thread. Only the "order_refresh" type triggers a
     * reload from page 1, and other types are ignored.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType().equals("order_refresh")) {
            page = 1;
            loadOrders(XListRefreshType.ON_PULL_REFRESH);
        }
    }
}
