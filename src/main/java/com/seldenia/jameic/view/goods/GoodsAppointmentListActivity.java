/*
 * Shows a paged list of goods for the doctor whose id comes in the launching intent, and opens a
 * detail screen when a row is tapped. Pull-to-refresh resets to page 1 and replaces the adapter's
 * rows, while load-more advances the page and appends. Both go through loadGoods, whose callback
 * rolls the page counter back on failure and leaves load-more enabled only while pages remain.
 */
package com.seldenia.jameic.view.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.GoodsAppointmentListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.GoodsListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class GoodsAppointmentListActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.m_listview)
    XListView mListView;

    @Bind(R.id.m_lin_menu_container)
    LinearLayout mLinMenuContainer;

    /**
     * Page to request next; the listeners advance or reset it before calling loadGoods, and the
     * failure handler rolls it back.
     */
    private int pageNumber = 1;

    /**
     * Page saved just before a pull refresh resets to 1, so a failed refresh over existing rows
     * can return to it.
     */
    private int previousPageNumber = 1;

    private String doctorId;

    private void readDoctorId() {
        doctorId = getIntent().getStringExtra("doctor_id");
    }

    /**
     * 自定义刷新操作
     */
    private void loadGoods(final XListRefreshType refreshType) {

        // The task takes pageNumber at this moment, so callers must set the page before calling
        // loadGoods.
        GoodsAppointmentListTask goodsAppointmentTask = new GoodsAppointmentListTask(this, doctorId, pageNumber);
        goodsAppointmentTask.setCallBack(false, new AbstractHttpResponseHandler() {
            public void showGoods(GoodsGroup group) {
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                // A refresh replaces the rows and scrolls to the top; a null or empty product list
                // also switches the loading layout to its empty view.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    goodsAdapter.setList(group.getProducts());
                    if (group.getProducts() == null || group.getProducts().size() == 0) {
                        mActionBar.getDataLoadingLayout().showDataEmptyView();
                    }
                    mListView.setSelection(0);
                } else {
                    goodsAdapter.addList(group.getProducts());
                }
                // Load-more stays on only while pages remain: with a max page number of 3, page 2
                // enables it and page 3 disables it.
                if (pageNumber >= group.getMaxPageNumber()) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // A failed refresh with no rows shown puts the error in the loading layout; if
                    // rows are already shown they are kept, the saved page is restored and the
                    // error is shown as a toast.
                    if (goodsAdapter.getCount() == 0) {
                        mActionBar.getDataLoadingLayout().showDataLoadFailed(error_msg);
                    } else {
                        pageNumber = previousPageNumber;
                        showToastMsg(error_msg);
                    }
                } else {
                    // Undoes the increment from onLoadMore, so the next attempt asks for the same
                    // page again.
                    pageNumber--;
                    showToastMsg(error_msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the indicator that matches the kind of load that started this request.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListView.onRefreshComplete();
                } else {
                    mListView.onLoadMoreComplete();
                }
            }

            @Override
            public void onSuccess(Object data) {
                GoodsGroup group = (GoodsGroup) data;
                showGoods(group);
            }
        });
        goodsAppointmentTask.send();

    }


    /**
     * 初始化ActionBar
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("医生相关产品");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 绑定单击刷新操作
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onRefresh, this resets the page without first saving previousPageNumber.
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    private GoodsListAdapter goodsAdapter;

    private void initListView() {
        goodsAdapter = new GoodsListAdapter(this);

        mListView.setAdapter(goodsAdapter);
        mListView.setPullRefreshEnable(true);
        // Load-more starts off and is turned on by showGoods once a response reports more pages.
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMoreEnable(false);
        mListView.setAutoRefreshEnable(true);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                pageNumber++;
                loadGoods(XListRefreshType.ON_LOAD_MORE);
            }

            @Override
            public void onRefresh() {
                previousPageNumber = pageNumber;
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
            }
        });
        mLinMenuContainer.setVisibility(View.GONE);
    }

    @OnItemClick(R.id.m_listview)
    void OnItemClick(int arg2) {
        // Positions below the header count are header rows and are ignored; other positions are
        // shifted by the header count to index the adapter list, so with one header, position 1
        // maps to item 0.
        if (arg2 < mListView.getHeaderViewsCount() || arg2 > goodsAdapter.getList().size()) {
            return;
        }
        String productId = goodsAdapter.getList().get(arg2 - mListView.getHeaderViewsCount()).getProductId();

        Bundle bundle = new Bundle();
        bundle.putString("id", productId);
        bundle.putString("doctor_id", doctorId);

        ActivityUtil.next(GoodsAppointmentListActivity.this, GoodsDetailActivity.class, bundle, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so the views can be found, and
        // binding must come before the init methods that use the bound fields.
        setContentView(R.layout.activity_goods_list1);
        ButterKnife.bind(this);
        readDoctorId();
        initActionBar();
        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
