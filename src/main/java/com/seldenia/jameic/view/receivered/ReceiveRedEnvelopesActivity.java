/*
 * Shows claimable red envelopes filtered by product type, with a horizontal strip of type tabs and
 * a full-screen popup grid for choosing among the same types. Creation starts a type load; when it
 * succeeds, a leading entry with an empty id is placed before the loaded types, one tab is
 * inflated per entry, and the first tab is clicked in code. Each tab click records
 * selectedProductType, restyles the tabs and reloads page 1. Pull-refresh, load-more and a
 * successful claim all reload through loadReceiveRedList using that selection and pageInfo. The
 * popup is built on the first search-icon tap, and its item clicks forward to the tab at the same
 * position, so tab order and productTypeList order must stay identical.
 */
package com.seldenia.jameic.view.receivered;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ProductTypeBean;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.bean.ReceiveRedBean;
import com.seldenia.jameic.bean.ReceiveRedListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.ProductTypelistTask;
import com.seldenia.jameic.http.task.ReceiveRedEnvelopesListsTask;
import com.seldenia.jameic.http.task.ReceiveRedTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.ReceiveRedEnvelopesAdapter;
import com.seldenia.jameic.view.adapter.ReceiveRedPopuRcAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.ReceiveRedDecoration;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRedEnvelopesActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.receiveredenvelopes_ll)
    LinearLayout receiveredenvelopesLl;
    @Bind(R.id.receiveredenvelopes_select_type_ll)
    LinearLayout receiveredenvelopesSelectTypeLl;
    @Bind(R.id.redenvelopes_sreach_iv)
    ImageView redenvelopesSreachIv;
    @Bind(R.id.receiveredenvelopes_lv)
    XListView receiveredenvelopesLv;
    @Bind(R.id.receiveredenvelopes_select_type_hsv)
    HorizontalScrollView receiveredenvelopesSelectTypeHsv;
    ReceiveRedEnvelopesAdapter adapter;


    /**
     * Backing list shared with the adapter. A pull-refresh response clears it before adding, and a
     * load-more response appends to it.
     */
    List<ReceiveRedListBean> receiveRedList = new ArrayList<>();
    /**
     * Element i corresponds to tab child i. The popup adapter receives this same list reference,
     * so a popup position can be used directly as a tab index.
     */
    List<ProductTypeListBean> productTypeList = new ArrayList<>();
    /**
     * Most recent page response; onLoadMore takes the next page number from it.
     */
    ReceiveRedBean pageInfo;
    ViewHolder viewHolder;
    ReceiveRedPopuRcAdapter popupAdapter;
    // popupwindow
    PopupWindow searchPopup;
    /**
     * Set only by tab clicks, so it stays null until the first tab is clicked after the types
     * arrive.
     */
    ProductTypeListBean selectedProductType;
    ReceiveRedEnvelopesAdapter.OnReceiveClick onReceiveClick = new ReceiveRedEnvelopesAdapter.OnReceiveClick() {
        @Override
        public void Onclick(ReceiveRedListBean receiveRedListBean) {
            // Returns early when Util reports a rapid repeated click, so one tap sends at most one
            // claim request.
            if (Util.isFastDoubleClick()) return;
            ReceiveRedTask redTask = new ReceiveRedTask(ReceiveRedEnvelopesActivity.this, receiveRedListBean.id);
            redTask.setCallBack(true, new AbstractHttpResponseHandler() {
                @Override
                public void onSuccess(Object object) {
                    onReceiveSuccess((String) object);
                }

                public void onReceiveSuccess(String bean) {
                    // Notifies EventBus subscribers of the claim, then reloads page 1 of the
                    // current type so the list shows the claimed envelope's new state.
                    EventBus.getDefault().post(new EventMessage("customer_success"));
                    showToastMsg("领取成功");
                    loadReceiveRedList(selectedProductType.id, XListRefreshType.ON_PULL_REFRESH, 1);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    showToastMsg(msg);
                }
            });
            redTask.send();
        }
    };
    /**
     * Builds the popup once and reuses it on later taps. The total text is fixed at build time
     * from the list size; for example, five loaded types plus the leading entry shows 6, and it is
     * not updated afterwards.
     */
    @OnClick(R.id.redenvelopes_sreach_iv)
    public void onViewClicked() {
        if (searchPopup == null) {
            searchPopup = new PopupWindow(this);
            View rootView = LayoutInflater.from(this).inflate(R.layout.popu_receivered_sreach, null, false);
            searchPopup.setContentView(rootView);
            searchPopup.setBackgroundDrawable(null);
            // Width and height come from the display metrics, so the popup covers the full screen
            // size below its anchor.
            searchPopup.setWidth(getResources().getDisplayMetrics().widthPixels);
            searchPopup.setHeight(getResources().getDisplayMetrics().heightPixels);
            viewHolder = new ViewHolder(rootView);
            viewHolder.popuReceiverredSreachTotalTv.setText(String.format(getResources().getString(R.string.txt_receiverred_sreach_total), productTypeList.size() + ""));
            popupAdapter = new ReceiveRedPopuRcAdapter(productTypeList, selectedProductType, this);

            // Three-column grid, with spacing from the dp_10 dimension applied by the decoration.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            viewHolder.popuReceiverredSreachRv.setLayoutManager(gridLayoutManager);
            viewHolder.popuReceiverredSreachRv.addItemDecoration(new ReceiveRedDecoration((int) getResources().getDimension(R.dimen.dp_10)));
            viewHolder.popuReceiverredSreachRv.setAdapter(popupAdapter);
            // performClick runs that tab's ProductTypeClickListener, which updates the selection
            // and the popup highlight and reloads the list, so the popup only needs to dismiss
            // itself.
            popupAdapter.setReceiveRedPopuRcOnClickLiener(new ReceiveRedPopuRcAdapter.ReceiveRedPopuRcOnClickLiener() {
                @Override
                public void itemClick(int position) {
                    // select the matching tab in the top bar
                    receiveredenvelopesSelectTypeLl.getChildAt(position).performClick();
                    searchPopup.dismiss();
                }
            });

            viewHolder.popuReceiverredSreachTv.setOnClickListener(popupClickListener);
            viewHolder.popuReceiverredCleanTv.setOnClickListener(popupClickListener);
        }
        Log.i("onViewClicked", "onViewClicked: ");
        // Anchored just below the action bar.
        searchPopup.showAsDropDown(mActionBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiveredenvelopes);
        // Must follow setContentView, because the bound ids are looked up in the content view.
        ButterKnife.bind(this);
        adapter = new ReceiveRedEnvelopesAdapter(this, receiveRedList);
        // Pull-to-load stays off until a page response shows that further pages exist.
        receiveredenvelopesLv.setPullLoadEnable(false);
        receiveredenvelopesLv.setAutoLoadMoreEnable(false);
        receiveredenvelopesLv.setAdapter(adapter);
        adapter.setOnReceiveClick(onReceiveClick);
        receiveredenvelopesLv.setXListViewListener(this);
        initActionBar();
        // Starts the chain: the type load ends by clicking the first tab, and that click triggers
        // the first list load.
        loadProductTypes();
    }

    private void loadProductTypes() {
        ProductTypelistTask productTypelistTask = new ProductTypelistTask(this);
        productTypelistTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onProductTypesLoaded((ProductTypeBean) object);
            }

            public void onProductTypesLoaded(final ProductTypeBean bean) {
                // leading entry with an empty id, followed by the loaded types
                ProductTypeListBean productTypeAll = new ProductTypeListBean();
                productTypeAll.id = "";
                productTypeAll.name = "精选";
                productTypeList.add(productTypeAll);
                productTypeList.addAll(bean.productTypes);
                // Old tabs are removed before one tab per list entry is inflated.
                receiveredenvelopesSelectTypeLl.removeAllViews();

                for (ProductTypeListBean productType : productTypeList) {
                    View view = LayoutInflater.from(ReceiveRedEnvelopesActivity.this)
                            .inflate(R.layout.layout_receiveredenvelopes_top, null, false);

                    TextView categoryText = (TextView) view.findViewById(R.id.layout_top_tv);
                    ImageView imageView = (ImageView) view.findViewById(R.id.layout_top_iv);
                    categoryText.setText(productType.name);
                    imageView.setVisibility(View.INVISIBLE);
                    view.setOnClickListener(new ProductTypeClickListener(productType));
                    receiveredenvelopesSelectTypeLl.addView(view);
                }
                // The list always holds at least the leading entry, so child 0 exists here.
                receiveredenvelopesSelectTypeLl.getChildAt(0).performClick();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showToastMsg(msg);
            }
        });
        productTypelistTask.send();
    }

    /**
     * ON_PULL_REFRESH replaces the list contents with this page; any other refreshType appends.
     * Refresh callers pass page 1.
     */
    private void loadReceiveRedList(final String productType, final XListRefreshType refreshType, int pageNumber) {
        ReceiveRedEnvelopesListsTask receiveRedEnvelopesTask = new ReceiveRedEnvelopesListsTask(this, productType, null, pageNumber);
        receiveRedEnvelopesTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onReceiveRedListLoaded((ReceiveRedBean) object);
            }

            public void onReceiveRedListLoaded(ReceiveRedBean customerBeanPage) {
                // Stored before the null check, so a null response also clears pageInfo.
                pageInfo = customerBeanPage;
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    receiveredenvelopesLv.onRefreshComplete();
                    receiveRedList.clear();
                } else {
                    receiveredenvelopesLv.onLoadMoreComplete();
                }
                if (customerBeanPage != null) {
                    // pageInfo was just set to this response, so the check compares the response's
                    // own page number with its last page. For example, page 3 of 3 turns pull-load
                    // off, and page 1 of 3 turns it on.
                    if (pageInfo.pageNumber == customerBeanPage.lastPageNumber) {
                        receiveredenvelopesLv.setPullLoadEnable(false);
                    } else {
                        receiveredenvelopesLv.setPullLoadEnable(true);
                    }

                    // On refresh this runs after the clear, so the list holds only page 1.
                    receiveRedList.addAll(customerBeanPage.result);
                    adapter.setList(receiveRedList);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the indicator that matches this request's refreshType, the same choice made
                // in the success path.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    receiveredenvelopesLv.onRefreshComplete();
                } else {
                    receiveredenvelopesLv.onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showToastMsg(msg);
            }
        });
        receiveRedEnvelopesTask.send();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("领红包");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so that the popup's window is not left attached after the
        // activity is gone.
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Pull-load is enabled only from a non-null page response, so pageInfo has been set by the
        // time this runs.
        loadReceiveRedList(selectedProductType.id, XListRefreshType.ON_LOAD_MORE, pageInfo.nextPageNumber);
    }

    @Override
    public void onRefresh() {
        // A refresh before any tab has been selected just stops the indicator, because there is no
        // type to load.
        if (selectedProductType == null) {
            receiveredenvelopesLv.onRefreshComplete();
            return;
        }
        loadReceiveRedList(selectedProductType.id, XListRefreshType.ON_PULL_REFRESH, 1);
    }

    /**
     * Holds the product type of one tab and applies it as the current filter when the tab is
     * clicked.
     */
    private class ProductTypeClickListener implements View.OnClickListener {

        ProductTypeListBean productType;

        public ProductTypeClickListener(ProductTypeListBean productType) {
            this.productType = productType;
        }

        @Override
        public void onClick(View view) {
            // Every tab is reset to grey text with a hidden marker, and only the clicked tab is
            // highlighted further down.
            for (int i = 0; i < receiveredenvelopesSelectTypeLl.getChildCount(); i++) {
                View inflate = receiveredenvelopesSelectTypeLl.getChildAt(i);
                TextView textView = (TextView) inflate.findViewById(R.id.layout_top_tv);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.layout_top_iv);
                textView.setTextColor(getResources().getColor(R.color.color_333333));
                imageView.setVisibility(View.INVISIBLE);
            }
            selectedProductType = productType;
            // popupAdapter exists only after the popup has been opened once. The scroll then
            // places the tab one tab-width from the left edge; for example, a tab at x=300 with
            // width 100 scrolls the strip to 200.
            if (popupAdapter != null) {
                popupAdapter.setSelectLabelBean(selectedProductType);
                receiveredenvelopesSelectTypeHsv.scrollTo((int) view.getX() - view.getWidth(), 0);
            }
            loadReceiveRedList(productType.id, XListRefreshType.ON_PULL_REFRESH, 1);
            TextView textView = (TextView) view.findViewById(R.id.layout_top_tv);
            ImageView imageView = (ImageView) view.findViewById(R.id.layout_top_iv);
            textView.setTextColor(getResources().getColor(R.color.color_f74f83));
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the popup's views, bound from the popup root view passed to the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.popu_receiverred_clean_tv)
        TextView popuReceiverredCleanTv;
        @Bind(R.id.popu_receiverred_sreach_tv)
        TextView popuReceiverredSreachTv;
        @Bind(R.id.popu_receiverred_sreach_total_tv)
        TextView popuReceiverredSreachTotalTv;
        @Bind(R.id.popu_receiverred_sreach_rv)
        RecyclerView popuReceiverredSreachRv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by the two popup text views and told apart by view id. Search opens RedSearchActivity
     * and leaves the popup open, while close only dismisses the popup.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popu_receiverred_sreach_tv://搜索 进入搜索页面
                    ActivityUtil.next(ReceiveRedEnvelopesActivity.this, RedSearchActivity.class);
                    break;
                case R.id.popu_receiverred_clean_tv://关闭
                    searchPopup.dismiss();
                    break;
            }
        }
    };
}
