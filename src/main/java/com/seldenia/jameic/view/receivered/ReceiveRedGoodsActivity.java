/*
 * Shows a paged list of items for one receive id and lets the user claim each one, in a window
 * that fills the width and 70% of the screen height at the bottom. onCreate reads the id, wires
 * the adapter and requests page 1. loadGoodsList sends the page task and hands the result to
 * handleGoodsPage, which clears or appends the shared goodsList and turns load more on or off. The
 * XListView's pull-to-refresh and load-more callbacks go back into loadGoodsList, and a claim
 * click sends a ReceiveRedTask and marks that row as no longer claimable.
 */
package com.seldenia.jameic.view.receivered;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ReceiveRedBean;
import com.seldenia.jameic.bean.ReceiveRedListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.ReceiveRedGoodsListsTask;
import com.seldenia.jameic.http.task.ReceiveRedTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.GoodsCouponAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRedGoodsActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Holds the last page the list task returned, or null when the response had no page.
     * onLoadMore reads its nextPageNumber.
     */
    ReceiveRedBean pageBean;
    @Bind(R.id.receiveredsreach_xlv)
    XListView receiveredsreachXlv;
    /**
     * A single list instance is shared with the adapter. It is cleared on refresh, appended to on
     * load more, and then handed back through setList.
     */
    List<ReceiveRedListBean> goodsList = new ArrayList<ReceiveRedListBean>();
    GoodsCouponAdapter goodsAdapter;
    private String receiveId;
    GoodsCouponAdapter.OnReceiveClick receiveClickListener = new GoodsCouponAdapter.OnReceiveClick() {
        @Override
        public void Onclick(final int position) {
            // A rapid repeat tap is skipped, so one quick double tap sends only one claim request.
            if (!Util.isFastDoubleClick()) {
                // position indexes the adapter's current list, and the item's id tells
                // ReceiveRedTask what to claim.
                ReceiveRedListBean item = goodsAdapter.getList().get(position);
                ReceiveRedTask task = new ReceiveRedTask(ReceiveRedGoodsActivity.this, item.id);
                task.setCallBack(true, new AbstractHttpResponseHandler() {
                    public void onReceiveSuccess(String t) {
                        // After a successful claim, a customer_success event goes to the default
                        // EventBus. The clicked row's canReceive is set to false, and
                        // notifyDataSetChanged redraws the list.
                        EventBus.getDefault().post(new EventMessage("customer_success"));
                        showToastMsg("领取成功");
                           goodsAdapter.getList().get(position).canReceive=false;
                          goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int retCode, String errMsg) {
                        showToastMsg(errMsg);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // Casts the task result to String and routes it through onReceiveSuccess,
                        // which is a plain method of this handler.
                        onReceiveSuccess((String) t);
                    }
                });
                task.send();
            }
        }

    };

    private void readIdFromIntent() {
        // This is null when the intent carries no id extra. The value is passed unchanged to every
        // list request.
        receiveId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receive_red_goods);
        ButterKnife.bind(this);
        // Resizes the window to full width and 70% of the screen height, with gravity at the
        // bottom. The cast truncates, so a 1920 px screen gives 1344 px.
        WindowManager.LayoutParams  params= getWindow().getAttributes();
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        params.height= (int)(DensityUtil.getScreenHeight(ReceiveRedGoodsActivity.this)*0.7);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        // 0. read id from intent
        readIdFromIntent();
        //1. set list adapter
        goodsAdapter = new GoodsCouponAdapter(ReceiveRedGoodsActivity.this, goodsList);
        goodsAdapter.setOnReceiveClick(receiveClickListener);
        receiveredsreachXlv.setAdapter(goodsAdapter);
        // Load more stays off until handleGoodsPage receives a page that is not the last one.
        receiveredsreachXlv.setPullLoadEnable(false);
        receiveredsreachXlv.setXListViewListener(this);
        // 2. load remote goods page data (first page)
        loadGoodsList(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    private void loadGoodsList(final XListRefreshType refreshType, int pageNumber) {

        // refreshType is final so the callbacks can tell which indicator to stop. Pages are
        // numbered from 1, which is what onCreate and onRefresh request.
        ReceiveRedGoodsListsTask task = new ReceiveRedGoodsListsTask(ReceiveRedGoodsActivity.this, receiveId, pageNumber);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object t) {
                handleGoodsPage(refreshType, (ReceiveRedBean) t);
            }

            @Override
            public void onFailure(int retCode,
                                  String retMsg) {
                // On failure the list stays as it was. Only the running refresh or load-more
                // indicator is stopped before the error toast.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    receiveredsreachXlv.onRefreshComplete();
                } else {
                    receiveredsreachXlv.onLoadMoreComplete();
                }
                showToastMsg(retMsg);
            }
        });
        task.send();
    }

    /**
     * handle goods list page data
     *
     * @param refreshType whether the page came from a refresh or a load more
     * @param page the loaded page, may be null
     */
    private void handleGoodsPage(XListRefreshType refreshType, ReceiveRedBean page) {
        // The page is stored before any check, so a null response also replaces the previous page.
        this.pageBean = page;

        // 1. clear list data and add new page data
        //    1.1 if refresh
        if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
            receiveredsreachXlv.onRefreshComplete();
            // A refresh starts from an empty list so page 1 replaces what was shown. Load more
            // keeps the existing rows and appends to them.
            goodsList.clear();
        }//    1.2 if load more
        else {
            receiveredsreachXlv.onLoadMoreComplete();
        }

        // For example, with lastPageNumber 3, pageNumber 3 turns load more off, while pageNumber 1
        // turns it on so the next pull asks for nextPageNumber.
        if (page != null) {
            // 2. disable load more on the last page
            if (pageBean.pageNumber == page.lastPageNumber) {
                receiveredsreachXlv.setPullLoadEnable(false);
            } else {
                receiveredsreachXlv.setPullLoadEnable(true);
            }
            // 3. add all goods data
            goodsList.addAll(page.result);

            // 4. refresh list data
            goodsAdapter.setList(goodsList);
        } else {
            // With no page, load more is switched off, and goodsList is not handed to the adapter
            // in this branch.
            receiveredsreachXlv.setPullLoadEnable(false);
        }
    }

    /**
     * pageBean is read here without a null check. Load more is switched on only in the branch
     * where a non-null page has just been stored.
     */
    @Override
    public void onLoadMore() {
        // load more goods page data
        loadGoodsList(XListRefreshType.ON_LOAD_MORE, (pageBean.nextPageNumber));
    }

    @Override
    public void onRefresh() {
        // refresh the goods page data
        loadGoodsList(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    /**
     * Bound to tv_close through the view binder's debounced listener; finishing the activity
     * closes the window.
     */
    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }
}
