/*
 * Shows a paged list of doctors for the id passed in the launching intent, and opens a doctor's
 * detail screen when a row is tapped. onCreate binds the views, sets up the action bar and list,
 * then requests page 1. Pull-to-refresh and the reload button reset to page 1, while load-more
 * advances the page, and all of these go through loadDoctors. The shared pageIndex is set before
 * each request and rolled back when a load-more fails.
 */
package com.seldenia.jameic.view.doctor;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BrowseRecordsDoctorListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.DoctorListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 医生列表
 */
public class DoctorListActivity extends BaseActivity {

	@Bind(R.id.action_bar)
	CommonActionBar mActionBar;
	@Bind(R.id.m_listview)
	XListView mListView;

	private DoctorListAdapter doctorAdapter;
	private int pageIndex = 1;
	private String doctorId;

	/** 读取传递参数 */
	private void readDoctorIdExtra() {
		doctorId = getIntent().getStringExtra("id");
	}

	/** 加载医生接口 */
	private void loadDoctors(final XListRefreshType refreshType) {
		// Requests ten doctors for the current pageIndex; the captured refreshType decides how the
		// response is merged and which indicator is stopped.
		BrowseRecordsDoctorListTask task = new BrowseRecordsDoctorListTask(this, 0, pageIndex,
				10, doctorId);
		task.setCallBack(true, new AbstractHttpResponseHandler() {

			public void onDoctorGroup(DoctorGroup doctorGroup) {
				mActionBar.getDataLoadingLayout().showDataLoadSuccess();

				// A refresh replaces the list, while load-more appends, so page 2 adds rows 11 to
				// 20 after the first ten.
				if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
					doctorAdapter.setList(doctorGroup.getDoctorList());
					if (doctorGroup.getDoctorList() == null || doctorGroup.getDoctorList().size() == 0) {
						mActionBar.getDataLoadingLayout().showDataEmptyView();
					}
				} else {
					doctorAdapter.addList(doctorGroup.getDoctorList());
				}
				
				// Turns load-more off on the last page: with pageIndex 3 and a last page number of
				// 3, the footer is disabled.
				if (pageIndex >= doctorGroup.getLastPageNumber()) {
					mListView.setPullLoadEnable(false);
				} else {
					mListView.setPullLoadEnable(true);
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
					// With nothing shown, a failure replaces the list with the error view;
					// otherwise the loaded rows stay and only a toast appears.
					if (doctorAdapter.getCount() == 0) {
						mActionBar.getDataLoadingLayout().showDataLoadFailed(errorMsg);
					} else {
						showToastMsg(errorMsg);
					}
				} else {
					// Undoes the increment from onLoadMore, so the next attempt asks for the same
					// page again.
					pageIndex--;
					showToastMsg(errorMsg);
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Stops the indicator matching the request type, after either success or failure.
				if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
					mListView.onRefreshComplete();
				} else {
					mListView.onLoadMoreComplete();
				}
			}

			@Override
			public void onSuccess(Object data) {
				onDoctorGroup((DoctorGroup) data);
			}
		});
		task.send();
	}

	/** 初始化自定义ActionBar */
	private void setupActionBar() {
		mActionBar.setActionBarTitle("医生列表");
		mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pageIndex = 1;
				loadDoctors(XListRefreshType.ON_PULL_REFRESH);
			}
		});
	}

	/** listview 相关设置 */
	private void setupListView() {
		doctorAdapter = new DoctorListAdapter(this);
		mListView.setAdapter(doctorAdapter);
		mListView.setPullRefreshEnable(true);
		// Load-more starts off and is enabled only once a response shows that more pages exist.
		mListView.setPullLoadEnable(false);
		mListView.setAutoLoadMoreEnable(false);
		mListView.setAutoRefreshEnable(false);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				pageIndex = 1;
				loadDoctors(XListRefreshType.ON_PULL_REFRESH);
			}

			@Override
			public void onLoadMore() {
				pageIndex++;
				loadDoctors(XListRefreshType.ON_LOAD_MORE);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_list);
		ButterKnife.bind(this);

		setupActionBar();

		// Must run before the first loadDoctors, which sends doctorId with the request.
		readDoctorIdExtra();

		setupListView();

		loadDoctors(XListRefreshType.ON_PULL_REFRESH);
	}
	
	@OnItemClick(R.id.m_listview)
	void onItemClick(int position) {
		// Clicks on header rows are ignored; other positions are shifted by the header count, so
		// with one header, position 1 opens the first doctor.
		if (position < mListView.getHeaderViewsCount() || position > doctorAdapter.getList().size()) {
			return;
		}
		
		String doctorId = doctorAdapter.getList().get(position - mListView.getHeaderViewsCount()).getId();
		
		Bundle bundle = new Bundle();
		bundle.putString("id", doctorId);
		ActivityUtil.next(this, DoctorMainActivity.class, bundle, -1);
	}

}
