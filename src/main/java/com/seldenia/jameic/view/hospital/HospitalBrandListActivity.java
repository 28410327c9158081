/*
 * Shows one hospital's partner brands in a pull-to-refresh list. onCreate binds the views, reads
 * the hospital id from the intent, then wires the action bar and list. In the shown code,
 * loadBrands runs only from a pull refresh or the loading layout's reload button. It sends a
 * HospitalBrandTask for that id and hands the result to the shared adapter.
 */
package com.seldenia.jameic.view.hospital;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HospitalBrandList;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HospitalBrandTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.HospitalBrandAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 医院的- 品牌合作列表
 */
public class HospitalBrandListActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_listview)
    XListView        mListView;
    /**
     * Comes from the intent extra "id" and is passed unchanged to every HospitalBrandTask.
     */
    private String                id;
    private HospitalBrandAdapter adapter;

    private void readIntentId() {
        id = getIntent().getStringExtra("id");
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("品牌合作");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBrands();
            }
        });
    }

    private void initListView() {
        // Item width handed to the adapter is the screen width minus dip2px(40); e.g. with 1080
        // from getScreenWidth and 120 from dip2px, each item gets 960.
        final int width = (int) (DensityUtil.getScreenWidth(this) - (int) (DensityUtil.dip2px(this, 40)));
        adapter = new HospitalBrandAdapter(this, width);
        mListView.setAdapter(adapter);
        mListView.setPullRefreshEnable(true);
        // Only pull-down refresh is enabled and the load-more callback below is empty, so the list
        // shows a single result set.
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMoreEnable(false);
        mListView.setAutoRefreshEnable(true);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadBrands();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private void loadBrands() {
        HospitalBrandTask task = new HospitalBrandTask(this, id);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object t) {
                showBrands((HospitalBrandList) t);
            }

            public void showBrands(HospitalBrandList brandTypes) {
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                // The success view is shown first, then replaced by the empty view when the result
                // or its brand list is null or has no entries.
                if (brandTypes == null || brandTypes.getBrands() == null || brandTypes.getBrands().size() == 0) {
                    mActionBar.getDataLoadingLayout().showDataEmptyView();
                }
                // A non-null result replaces the adapter's rows; a null one leaves whatever was
                // shown before.
                if (brandTypes != null) {
                    adapter.setList(brandTypes.getBrands());
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // An empty adapter means nothing is on screen, so the failure takes over the page;
                // otherwise the existing rows stay and the message is toasted.
                if (adapter.getCount() == 0) {
                    mActionBar.getDataLoadingLayout().showDataLoadFailed(msg);
                } else {
                    showToastMsg(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-refresh animation once the request ends.
                mListView.onRefreshComplete();
            }
        });
        task.send();
    }
	/*---------------------------------系统方法-------------------------------------*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_brand_list);
        // Views must be bound before the init methods touch mActionBar and mListView.
        ButterKnife.bind(this);
        readIntentId();
        initActionBar();
        initListView();
    }
}
