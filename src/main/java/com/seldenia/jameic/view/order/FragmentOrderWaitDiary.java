/*
 * Lists orders with status Order.STATUS_WAIT_DIARY one page at a time, fetched through
 * OrderListTask and shown by OrderAdapter in a pull-to-refresh list. Pull-to-refresh, the reload
 * button and an "order_refresh" bus event each reset pageIndex to 1 and replace the list, while
 * load-more advances pageIndex and appends. Each request reads the shared pageIndex field, so it
 * must be set before loadOrders is called. Taps on list items come back from the adapter as
 * Handler messages and open the matching order screen. The view fields are nulled in
 * onDestroyView, and the response callbacks check for that before touching the UI.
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
import com.seldenia.jameic.http.task.OrderListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.OrderAdapter;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.diary.activity.DiarysBookActivity;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import de.greenrobot.event.EventBus;

public class FragmentOrderWaitDiary extends BaseFragment{
    @Bind(R.id.m_listview)
    XListView mListview;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    private OrderAdapter orderAdapter;
    /**
     * Next page to request, counted from 1; a failed load-more rolls it back by one.
     */
    private int pageIndex=1;
    @SuppressLint("HandlerLeak")
    private Handler itemActionHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position=msg.arg1;
            int tag=msg.what;
            Bundle bundle=new Bundle();
            final Order order=orderAdapter.getList().get(position);
            switch (tag){
                case 0:
                    // Orders paid fully in integral always open the integral detail screen by
                    // order number; the others branch on status, which must parse as an integer.
                    if(!order.isFullIntegral()){
                        if(Integer.valueOf(order.getStatus())==0){ //未支付订单
                            bundle.putString("order_no",order.getOrdersNo());
                            ActivityUtil.next(getActivity(), OrderDetailWaitPayActivity.class, bundle, -1);
                        }else{
                            // Paid orders pass the whole Order object rather than just its number.
                            bundle.putSerializable("object", order);
                            ActivityUtil.next(getActivity(), OrderDetailActivity.class, bundle, -1);
                        }

                    }else{
                        bundle.putString("order_no",order.getOrdersNo());
                        ActivityUtil.next(getActivity(), OrderDetailIntegralActivity.class, bundle, -1);
                    }
                    break;
                case 6:
                    ActivityUtil.next(getActivity(), DiarysBookActivity.class);
                    break;

                case 5:
                    bundle.putString("order_id", order.getOrdersId());
                    // Only the first goods entry is evaluated, so the order needs at least one
                    // goods item.
                    bundle.putString("id", ((OrderGoods) order.getGoods().get(0)).getGoodsId());
                    ActivityUtil.next(getActivity(), OrderEvaluateActivity.class,bundle, -1);
                    break;
                case 10:
                    // The case screen receives the order number, not the order id, under the key
                    // "id".
                    bundle.putString("id", order.getOrdersNo());
                    ActivityUtil.next(getActivity(), CaseDetailsActivity.class, bundle, -1);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills the fields that setUpViews uses, and
        // setUpViews creates the adapter that loadOrders' callbacks need.
        View mRootView=inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, mRootView);
        setUpViews();
        // Registered on each view creation and unregistered in onDestroyView, so registration
        // follows the view's lifetime.
        EventBus.getDefault().register(this);
        loadOrders(XListRefreshType.ON_PULL_REFRESH);
        return mRootView;
    }
	
    private void setUpViews(){
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex=1;
                loadOrders(XListRefreshType.ON_PULL_REFRESH);
            }
        });
        orderAdapter=new OrderAdapter(getActivity(), itemActionHandler);
        mListview.setAdapter(orderAdapter);
        mListview.setHeaderDividersEnabled(false);
        mListview.setFooterDividersEnabled(false);
        mListview.setPullRefreshEnable(true);
        // Load-more stays off until a response shows that more pages exist; automatic refresh and
        // load-more are off too, so only gestures start requests.
        mListview.setPullLoadEnable(false);
        mListview.setAutoLoadMoreEnable(false);
        mListview.setAutoRefreshEnable(false);
        mListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex=1;
                loadOrders(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so loadOrders asks for the next page; onFailure
                // undoes it.
                pageIndex++;
                loadOrders(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }
	
    private void loadOrders(final XListRefreshType refreshType){
        // The page number is read here, when the task is built.
        OrderListTask listTask=new OrderListTask(getActivity(), Order.STATUS_WAIT_DIARY,pageIndex);
        listTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleOrderList(OrderList orderList) {
                // Both fields are null after onDestroyView, so a response arriving after the view
                // is gone is dropped.
                if(mListview==null || mDataLayout==null){
                    return;
                }
                mDataLayout.showDataLoadSuccess();
                // A refresh replaces the list and switches to the empty view when the page holds
                // no orders; a load-more appends.
                if(XListRefreshType.ON_PULL_REFRESH==refreshType){
                    orderAdapter.setList(orderList.getList());
                    if(orderList.getList()==null || orderList.getList().size()== 0){
                        mDataLayout.showDataEmptyView();
                    }
                }else{
                    orderAdapter.addList(orderList.getList());
                }
                // Load-more is enabled only while pages remain: with lastPageNumber 3, page 2
                // enables it and page 3 disables it.
                if(pageIndex>=orderList.getLastPageNumber()){
                    mListview.setPullLoadEnable(false);
                }else{
                    mListview.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(mListview==null){
                    return;
                }
                // Stops the indicator that matches this request's type.
                if(XListRefreshType.ON_PULL_REFRESH==refreshType){
                    mListview.onRefreshComplete();
                }else{
                    mListview.onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {
                if(mDataLayout==null){
                    return;
                }
                // A failed refresh shows the full error view with its reload button only when
                // nothing is listed; otherwise the rows stay and a toast reports the error.
                if(XListRefreshType.ON_PULL_REFRESH==refreshType){
                    if(orderAdapter.getCount()==0){
                        mDataLayout.showDataLoadFailed(errMsg);
                    }else{
                        showToastMsg(errMsg);
                    }
                }else{
                    // Rolls back the increment from onLoadMore: if page 2 fails, pageIndex returns
                    // to 1 and the next load-more asks for page 2 again.
                    pageIndex--;
                    showToastMsg(errMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                // The result is cast to OrderList, so any other type throws ClassCastException.
                handleOrderList((OrderList) o);
            }
        });
        listTask.send();
    }
	
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread; only the "order_refresh" type reloads from page 1,
     * and every other type is ignored.
     */
    public void onEventMainThread(EventMessage er) {
        if(er.getType().equals("order_refresh")){
            pageIndex=1;
            loadOrders(XListRefreshType.ON_PULL_REFRESH);
        }
    }

}
