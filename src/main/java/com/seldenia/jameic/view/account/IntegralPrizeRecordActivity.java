/*
 * Shows the user's prize exchange records in an XListView, one page at a time. onCreate sets up
 * the views and asks for page 1. Pull-down refresh, load-more and the reload button all route
 * through requestData, which sends a PrizeRecordTask for the current page. The callback replaces
 * or appends rows, shows an empty view when a refresh returns no rows, enables load-more only
 * while page is below the max page number, and on failure rolls page back.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.PrizeRecordGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.PrizeRecordTask;
import com.seldenia.jameic.view.adapter.IntegralPrizeRecordAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 兑换记录页
 *
 */
public class IntegralPrizeRecordActivity extends BaseActivity {

	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;
	@Bind(R.id.m_xlist_view)
	XListView mListView;

	/**
	 * Page the next request asks for, raised before a load-more and reset to 1 before a refresh.
	 */
	private int page = 1;

	/**
	 * Page number held before a pull-to-refresh reset it to 1, put back if that refresh fails.
	 */
	private int pageBeforeRefresh = 1;

	private IntegralPrizeRecordAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_prize_record);
		ButterKnife.bind(this);
		initActionBar();
		initListView();
		requestData(XListRefreshType.ON_PULL_REFRESH);
	}

	private void initActionBar() {
		mActionBar.setActionBarTitle("兑换记录");
		mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				page = 1;
				requestData(XListRefreshType.ON_PULL_REFRESH);
			}
		});
	}

	private void initListView() {
		adapter = new IntegralPrizeRecordAdapter(this);
		mListView.setAdapter(adapter);
		mListView.setPullRefreshEnable(true);
		// Load-more starts off and the callback turns it on when more pages exist; auto refresh is
		// off, so the call in onCreate makes the first load.
		mListView.setPullLoadEnable(false);
		mListView.setAutoLoadMoreEnable(false);
		mListView.setAutoRefreshEnable(false);

		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// Saves the reached page, for example 3, so a failed refresh can put it back and
				// the next load-more asks for 4.
				pageBeforeRefresh = page;
				page = 1;
				requestData(XListRefreshType.ON_PULL_REFRESH);
			}

			@Override
			public void onLoadMore() {
				page++;
				requestData(XListRefreshType.ON_LOAD_MORE);
			}
		});
	}

	private void requestData(final XListRefreshType refreshType) {
		PrizeRecordTask task = new PrizeRecordTask(this, page);
		task.setCallBack(true, new AbstractHttpResponseHandler() {

			public void handleGroup(PrizeRecordGroup result) {
				mActionBar.getDataLoadingLayout().showDataLoadSuccess();

				if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
					adapter.setList(result.getRecordList());
					// setList has already taken the null or empty list; the empty view is shown on
					// top of it.
					if (result.getRecordList() == null || 0 == result.getRecordList().size())
						mActionBar.getDataLoadingLayout().showDataEmptyView();
				} else {
					adapter.addList(result.getRecordList());
				}

				// With a max page number of 1, load-more stays off after the first page; with 3,
				// it stays on until page 3 arrives.
				if (page >= result.getMaxPageNumber()) {
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				// A refresh with no rows shows the error page and page stays at 1; a refresh with
				// rows restores the saved page and shows a toast; a load-more steps page back by
				// one, so a retry requests the same page.
				if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
					if (adapter.getCount() == 0) {
						mActionBar.getDataLoadingLayout().showDataLoadFailed(errorMsg);
					} else {
						page = pageBeforeRefresh;
						showToastMsg(errorMsg);
					}
				} else {
					page--;
					showToastMsg(errorMsg);
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Each gesture has its own completion call, matched to the refreshType that
				// started this request.
				if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
					mListView.onRefreshComplete();
				} else {
					mListView.onLoadMoreComplete();
				}
			}

			@Override
			public void onSuccess(Object obj) {
				handleGroup((PrizeRecordGroup) obj);
			}
		});
		task.send();
	}

}
