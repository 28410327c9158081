/*
 * Shows a paged grid of coupons, 10 per request, inside a pull-to-refresh scroll view. Pulling
 * down reloads page 1 and replaces the list; pulling up requests the next page and appends it.
 * `page` is changed before each request and rolled back on failure, and `loadedPageNumber` holds
 * the last page that actually loaded. Pull-up is disabled once the last page has arrived.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.CouponGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.IntegralCouponTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.IntegralCouponAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

public class IntegralCouponListActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_grid_view)
    MyGridView mGridView;
    @Bind(R.id.m_pull_scroll_view)
    PullToRefreshScrollView mPullScrollView;

    private IntegralCouponAdapter adapter;

    /**
     * This is the page for the pending or most recent request. It is set to 1 on pull-down and
     * incremented on pull-up before `loadCoupons` runs.
     */
    private int page = 1;
    /** The last page whose rows are listed, restored when a refresh fails and they stay. */
    private int loadedPageNumber = 1;

    private void initActionBar() {
        mActionBar.setActionBarTitle("兑换优惠券");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadCoupons(final XListRefreshType refreshType) {
        // The page size is fixed at 10. `page` is read now, so callers must set it before calling
        // this method.
        IntegralCouponTask task = new IntegralCouponTask(this, page, 10);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            public void handleSuccess(CouponGroup data) {
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                loadedPageNumber = page;
                // An initial load or pull-down replaces the adapter's rows; load-more appends to
                // them.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    adapter.setList(data.getResult());
                } else {
                    adapter.addList(data.getResult());
                }
                // At or past the last page, only pull-down stays enabled. For example, page 3 of 3
                // sets `PULL_FROM_START`, while page 2 of 3 keeps `BOTH`.
                if (page >= data.getLastPageNumber()) {
                    mPullScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // With nothing listed, the error goes to the full-screen loading layout.
                    // Otherwise the old rows stay visible, and `page` reverts to the page those
                    // rows came from.
                    if (adapter.getCount() == 0) {
                        mActionBar.getDataLoadingLayout().showDataLoadFailed(errorMsg);
                    } else {
                        page = loadedPageNumber;
                        showToastMsg(errorMsg);
                    }
                } else {
                    // This undoes the increment from `onPullUpToRefresh`, so the next pull-up
                    // retries the same page.
                    page--;
                    showToastMsg(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh spinner is stopped in `onFinish`, so it stops after both success and
                // failure.
                mPullScrollView.onRefreshComplete();
            }

            @Override
            public void onSuccess(Object o) {
                handleSuccess((CouponGroup) o);
            }

        });
        task.send();
    }

    private void initGridAndRefresh() {

        // The item width is half of the screen width minus 45 dp. For example, a 1080 px screen at
        // density 3 gives (1080 − 135) / 2 = 472 px, since integer division drops the .5.
        int gridItemWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 45.0f)) / 2;
        adapter = new IntegralCouponAdapter(this, gridItemWidth);
        mGridView.setAdapter(adapter);

        // Both directions start enabled; the first response may narrow this to pull-down only.
        mPullScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                loadCoupons(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                loadCoupons(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_coupon_list);
        ButterKnife.bind(this);

        initActionBar();
        initGridAndRefresh();

        // The first load uses the pull-refresh type, so it replaces the list and, on failure with
        // no rows, shows the error in the loading layout.
        loadCoupons(XListRefreshType.ON_PULL_REFRESH);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
