/*
 * Lists orders with status Order.STATUS_WAIT_EVALUATED page by page through OrderListTask,
 * displayed by OrderAdapter in a pull-to-refresh list. The pageIndex field is the state shared by
 * every path: refresh, reload and the "order_refresh" event set it to 1 and replace the rows,
 * load-more increments it and appends. Item taps arrive from the adapter as Handler messages whose
 * what picks an action and whose arg1 is the row position. Response callbacks return early once
 * onDestroyView has nulled the bound views.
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

public class FragmentOrderWaitEvaluate extends BaseFragment{
	@Bind(R.id.m_listview)
	XListView mListview;
	@Bind(R.id.m_data_layout)
	DataLoadingLayout mDataLayout;
	private OrderAdapter orderAdapter;
	private int pageIndex=1;
	@SuppressLint("HandlerLeak")
	private Handler itemActionHandler=new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		// Position into the adapter's current list, used to fetch the tapped order.
    		int position=msg.arg1;
            int tag=msg.what;
            Bundle bundle=new Bundle();
            final Order order=orderAdapter.getList().get(position);
            switch (tag){
                case 0:
                	if(!order.isFullIntegral()){
	            		// Status must be a numeric string here, otherwise Integer.valueOf throws
	            		// NumberFormatException.
	            		if(Integer.valueOf(order.getStatus())==0){ //未支付订单
	            			bundle.putString("order_no",order.getOrdersNo());
	                		ActivityUtil.next(getActivity(), OrderDetailWaitPayActivity.class, bundle, -1);
	            		}else{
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
                	// The evaluation screen gets the order id plus the first goods item's id, so
                	// an order without goods cannot reach it.
                	bundle.putString("id", ((OrderGoods) order.getGoods().get(0)).getGoodsId());
                	ActivityUtil.next(getActivity(), OrderEvaluateActivity.class,bundle, -1);
            		break;
            	case 10:
            		bundle.putString("id", order.getOrdersNo());
					ActivityUtil.next(getActivity(), CaseDetailsActivity.class, bundle, -1);
            		break;
			}
    	}
    };
    
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View mRootView=inflater.inflate(R.layout.fragment_order, null);
		ButterKnife.bind(this, mRootView);
		setUpViews();
		// Paired with the unregister call in onDestroyView so each created view registers once.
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
		// Load-more starts disabled; the first response enables it only when lastPageNumber
		// exceeds the current page.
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
				// Incremented before loadOrders so the request uses the new page.
				pageIndex++;
				loadOrders(XListRefreshType.ON_LOAD_MORE);
			}
		});
	}
	
	private void loadOrders(final XListRefreshType refreshType){
		// The request carries the pageIndex value at this moment.
		OrderListTask listTask=new OrderListTask(getActivity(), Order.STATUS_WAIT_EVALUATED,pageIndex);
		listTask.setCallBack(true, new AbstractHttpResponseHandler() {
			public void handleOrderList(OrderList orderList) {
				// A late response after the view was destroyed finds null fields and is ignored.
				if(mDataLayout==null || mListview==null){
					return;
				}
				mDataLayout.showDataLoadSuccess();
				if(XListRefreshType.ON_PULL_REFRESH==refreshType){
					orderAdapter.setList(orderList.getList());
					// An empty or null page on refresh switches the layout to its empty view after
					// the adapter is cleared.
					if(orderList.getList()==null || orderList.getList().size()== 0){
						mDataLayout.showDataEmptyView();
					}
				}else{
					orderAdapter.addList(orderList.getList());
				}
				// For example, with lastPageNumber 4, pages 1 to 3 keep load-more on and page 4
				// turns it off.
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
				if(XListRefreshType.ON_PULL_REFRESH==refreshType){
					// The error view replaces the list only when there is nothing to show; with
					// rows already present a toast is used instead.
					if(orderAdapter.getCount()==0){
						mDataLayout.showDataLoadFailed(errMsg);
					}else{
						showToastMsg(errMsg);
					}
				}else{
					// Undoes the onLoadMore increment so a retry requests the same page that
					// failed.
					pageIndex--;
					showToastMsg(errMsg);
				}
			}

			@Override
			public void onSuccess(Object o) {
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

	public void onEventMainThread(EventMessage er) {
		// Any event type other than "order_refresh" is ignored.
		if(er.getType().equals("order_refresh")){
			pageIndex=1;
            loadOrders(XListRefreshType.ON_PULL_REFRESH);
        }
	}
}
