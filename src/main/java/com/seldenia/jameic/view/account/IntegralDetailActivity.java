/*
 * Shows the user's points balance and a paged list of points entries inside a pull-to-refresh
 * scroll view. onCreate binds views, sets up the action bar and list, then requests page 1.
 * Pull-down, pull-up and the reload button all go through requestData, which sends an
 * IntegralDetailTask for the current page and handles the reply in a callback. The page and
 * pageBeforeRefresh fields are shared between the listeners and that callback: listeners change
 * page before the request, and the callback rolls it back on failure and turns pull-up on or off
 * from the reply's max page number.
 */
package com.seldenia.jameic.view.account;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.IntegralDetailGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.IntegralDetailTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.IntegralDetailAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

/**
 * 用户积分明细页
 *
 */
public class IntegralDetailActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_list_view)
    MyListView mListView;
    @Bind(R.id.m_pull_scrollview)
    PullToRefreshScrollView mPullScrollview;
    @Bind(R.id.m_tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.m_integral_des)
    TextView mIntegralDes;
    @Bind(R.id.m_tv_integral_in_total)
    TextView mTvIntegralInTotal;
    @Bind(R.id.m_tv_integral_out_total)
    TextView mTvIntegralOutTotal;

    /**
     * Page number the next request asks for, raised before a load-more and reset to 1 before a
     * refresh.
     */
    private int page = 1;
    /**
     * Page held before a pull-down reset page to 1, put back if that refresh fails while rows are
     * on screen.
     */
    private int pageBeforeRefresh = 1;

    private IntegralDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        ButterKnife.bind(this);
        initActionBar();
        initListView();
        requestData(XListRefreshType.ON_PULL_REFRESH);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("积分明细");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts over at page 1 as a refresh; pageBeforeRefresh keeps its last value,
                // which a failure with rows on screen would restore.
                page = 1;
                requestData(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    private void initListView() {
        adapter = new IntegralDetailAdapter(this);
        mListView.setAdapter(adapter);
        // Pull-up starts off; the callback switches to BOTH only when the reply says more pages
        // exist.
        mPullScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Saves the reached page so a failed refresh can restore it: after loading pages 1
                // to 3, page is 3, refresh sets it to 1, and a failure puts 3 back so the next
                // pull-up asks for 4.
                pageBeforeRefresh = page;
                page = 1;
                requestData(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Raised before the request so the task asks for the next page; onFailure lowers
                // it again.
                page++;
                requestData(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    private void requestData(final XListRefreshType refreshType) {
        // The int page is passed by value, so the task asks for the page as it stands at this
        // moment.
        IntegralDetailTask task = new IntegralDetailTask(this, page);
        // First load with an empty list shows the page loading view instead of the task's own indicator
        boolean showProgress = true;
        if (XListRefreshType.ON_PULL_REFRESH == refreshType && adapter.getCount() == 0) {
            mActionBar.getDataLoadingLayout().showDataLoading();
            showProgress = false;
        }
        task.setCallBack(showProgress,
                new AbstractHttpResponseHandler() {

                    // A refresh replaces the rows and redraws the header totals; a load-more only
                    // appends, leaving the header as it was.
                    public void handleGroup(IntegralDetailGroup result) {
                        mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                        if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                            showIntegral(result);
                            adapter.setList(result.getDetails());
                        } else {
                            adapter.addList(result.getDetails());
                        }

                        // With a max page number of 3, pages 1 and 2 leave pull-up on (BOTH), and
                        // after page 3 the mode falls back to PULL_FROM_START so no request for
                        // page 4 can start.
                        if (page >= result.getMaxPageNumber()) {
                            mPullScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mPullScrollview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // With nothing on screen the error replaces the page. Otherwise the rows
                        // stay, a toast is shown and the page is stepped back, or put back after a
                        // refresh.
                        if (XListRefreshType.ON_PULL_REFRESH == refreshType && adapter.getCount() == 0) {
                            mActionBar.getDataLoadingLayout().showDataLoadFailed(errorMsg);
                        } else {
                            if (XListRefreshType.ON_LOAD_MORE == refreshType) {
                                page--;
                            } else {
                                page = pageBeforeRefresh;
                            }
                            showToastMsg(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // One scroll view serves both directions, so a single call closes
                        // whichever pull indicator is open.
                        mPullScrollview.onRefreshComplete();
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // The cast expects the task to deliver an IntegralDetailGroup; any other
                        // type throws ClassCastException.
                        handleGroup((IntegralDetailGroup) obj);
                    }
                });
        task.send();
    }

    private void showIntegral(IntegralDetailGroup group) {
        mTvIntegral.setText(group.getTotalAmount());

        // The max proportion is scaled to a percentage before formatting: 0.5 becomes 0.5 × 100 =
        // 50.0, and String.valueOf gives "50.0".
        String topStr = String.format(getResources().getString(R.string.txt_integral_des), String.valueOf(Double.valueOf(group.getMaxProportion()) * 100));
        String clickable = getResources().getString(R.string.txt_to_integral_shop);
        SpannableString spannableString = new SpannableString(topStr + clickable);

        // indexOf returns the first match, so the span covers [indexStart, indexStart + length) at
        // the appended link text unless the same text already occurs earlier in topStr.
        int indexStart = spannableString.toString().indexOf(clickable);
        spannableString.setSpan(new IntegralShopSpan(IntegralDetailActivity.this), indexStart, indexStart + clickable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mIntegralDes.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
        // onClick would never run.
        mIntegralDes.setMovementMethod(LinkMovementMethod.getInstance());

        mTvIntegralInTotal.setText(group.getSumIncome());
        mTvIntegralOutTotal.setText(group.getSumExpend());
    }

    /**
     * IntegralShopSpan点击事件
     */
    class IntegralShopSpan extends ClickableSpan {

        /**
         * Used both to start the shop screen and to resolve the link color.
         */
        private Context context;

        public IntegralShopSpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            ActivityUtil.next(context, IntegralShopActivity.class);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link styling, then the color is overridden with white
            // while the underline is kept.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.white));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Closing this activity is this button's whole action; the shop screen is opened from the span
     * in the description.
     */
    @OnClick(R.id.btn_to_integral_shop)
    public void onViewClicked() {
        finish();
    }
}
