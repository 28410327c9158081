/*
 * Shows a paged, filterable list of doctors inside a pull-to-refresh scroll view. The filter state
 * (city, area, specialty id goodsAtId, sortType and search text) lives in fields. A filter change
 * resets pageNumber to 1 and calls loadDoctors with ON_PULL_REFRESH, which replaces the list; a
 * pull-up increments pageNumber and appends instead. City changes arrive over EventBus and start
 * loadAreas, which fills the list used by the area wheel panel. Specialty types come from
 * loadDoctorTypes and are laid out in pages of grids, and selections come back through
 * typeSelectHandler.
 */
package com.seldenia.jameic.view.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.AreaGroup;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.bean.GoodsAt;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BaseAreaTask;
import com.seldenia.jameic.http.task.DiaryRankingsTask;
import com.seldenia.jameic.http.task.DiaryRankingsTypeTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.DoctorRankingsListAdapter;
import com.seldenia.jameic.view.adapter.DoctorRankingsTypeRadioAdapter;
import com.seldenia.jameic.view.adapter.ViewPagerAdapter;
import com.seldenia.jameic.view.adapter.wheel.ArrayWheelAdapter;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.doctor.DoctorRankingsSearchActivity;
import com.seldenia.jameic.widget.CustomViewPager;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.PagerIndicator;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.PopupDialog;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;
import com.seldenia.jameic.widget.wheel.CommonSeleteItemPanel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DoctorFragment extends BaseFragment {

	@Bind(R.id.m_tv_city)
	TextView mTvCity;  //城市
	@Bind(R.id.m_tv_area)
	TextView mTvArea; //区域
	@Bind(R.id.m_tv_sort)
	TextView mTvSort; //排序
	@Bind(R.id.m_list_view)
	MyListView mListView;
	@Bind(R.id.m_pull_scroll_view)
	PullToRefreshScrollView mPullScrollView;
	@Bind(R.id.lin_sort_container)
	LinearLayout linSortContainer;
	@Bind(R.id.view_pager)
	CustomViewPager mViewPager;
	@Bind(R.id.indicator)
	PagerIndicator mIndicator;
	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;

	private DoctorRankingsListAdapter doctorAdapter;

	private List<City> areaList;
	private List<String> sortNames;


	/**
	 * One-based page sent with each request; a failed load-more decrements it again so the next
	 * pull-up asks for the same page.
	 */
	private int pageNumber = 1;
	private PopupDialog sortPopup;
	/**
	 * One-based position in sortNames: picking the third entry in the popup sets 3.
	 */
	private int sortType = 1;

	private String cityName;
	private String areaName;
	/**
	 * "-1" marks the all-types entry that loadDoctorTypes prepends; loadDoctors sends null in its
	 * place so no type filter is applied.
	 */
	private String goodsAtId = "-1";
	/**
	 * Pager page holding the selected type, restored by setupTypePager after each rebuild.
	 */
	private int selectedTypePage = 0;

	private List<GoodsAt> goodsAtList;

	private String searchContent;// 搜索关键词
	private CommonSeleteItemPanel areaPanel;




	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.e("onActivityResult()");
		// Request code 31 is the one the search button in initActionBar uses to open the search
		// screen.
		if (resultCode == Activity.RESULT_OK && requestCode == 31) {
			LogUtil.e("onActivityResult1()");
			if (data != null) {
				LogUtil.e("onActivityResult2()");
				searchContent = data.getStringExtra("content");
				// A new search term starts again from the first page.
				pageNumber = 1;

				loadDoctors(XListRefreshType.ON_PULL_REFRESH);
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.activity_doctor_rankings, null);
		// Views must be bound before the init and load calls below, because each of them reads the
		// bound fields.
		ButterKnife.bind(this, view);
		initActionBar();
		initListView();
		loadDoctorTypes();
		loadDoctors(XListRefreshType.ON_PULL_REFRESH);
		// Registration lets onEventMainThread receive city and unread-message events;
		// onDestroyView unregisters it.
		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
		// The panel is dismissed and dropped so that the next view builds a fresh one.
		if (areaPanel != null) {
			areaPanel.dismissDialog();
			areaPanel = null;
		}
	}

	public void onEventMainThread(EventMessage event) {
		// A new city makes the old area choice and cached areaList invalid, so both are cleared
		// before the first page is reloaded.
		if (event.getType().equals("city_change")) {
			Bundle bundle = event.getBundle();
			City city = (City) bundle.getSerializable("city");
			mTvCity.setText(city.getName());
			cityName = city.getName();
			areaName = null;
			mTvArea.setText("");
			areaList = null;
			// The tag carries the city code; the area click checks it for null and loadAreas reads
			// it.
			mTvCity.setTag(city.getCode());
			pageNumber = 1;
			loadDoctors(XListRefreshType.ON_PULL_REFRESH);
			//地区
			if (!TextUtils.isEmpty(city.getCode())) {
				loadAreas();
			}
		} else if (event.getType().equals("message_change")) {
			//更新未读消息数
			mActionBar.setUnReadMsgCount(MyApplication.getInstance().getUnReadMsgCount());
		}
	}

    /*
    * 选项按钮事件监听
    * */
	@OnClick({R.id.lin_city_container, R.id.lin_area_container, R.id.lin_sort_container})
	public void onViewClicked(View view) {
		// All three filter containers share this handler and are told apart by view id.
		switch (view.getId()) {
		case R.id.lin_city_container:
			Bundle bundle = new Bundle();
			bundle.putBoolean("read_only", true);
			// The shown city name is passed only when one is set, so the city list gets no empty
			// entry.
			if (!TextUtils.isEmpty(mTvCity.getText().toString())) {
				City city = new City();
				city.setName(mTvCity.getText().toString());
				bundle.putSerializable("city", city);
			}
			ActivityUtil.next(this, CityListActivity.class, bundle, -1);
			break;
		case R.id.lin_area_container:
			// The tag is set only by a city-change event, so the area panel stays closed and a
			// toast is shown until a city is chosen.
			if (null == mTvCity.getTag()) {
				showToastMsg("\u8bf7\u9009\u62e9\u57ce\u5e02");
				return;
			}
			showAreaPanel();
			break;
		case R.id.lin_sort_container:
			//排序
			showSortPopup();
			break;
		}
	}



	private void initActionBar() {
		mActionBar.setActionBarTitle("医生列表");
		mActionBar.setLeftImgBtn(R.drawable.icon_ss_blue, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//搜索
				Bundle bundle = new Bundle();
				bundle.putString("content", searchContent);
				ActivityUtil.next(DoctorFragment.this, DoctorRankingsSearchActivity.class, bundle, 31);
			}
		});
		mActionBar.setRightImgBtn(R.drawable.icon_message, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtil.next(getActivity(), MessageActivity.class, -1);
			}
		});
		// Reload retries both requests, the type list and the first doctor page, from the loading
		// layout.
		mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadDoctorTypes();
				loadDoctors(XListRefreshType.ON_PULL_REFRESH);
			}
		});
		//未读消息数
		mActionBar.setUnReadMsgCount(MyApplication.getInstance().getUnReadMsgCount());
	}

	/*
	 *获取医生列表
	 * */
	private void loadDoctors(final XListRefreshType refreshType) {
		// goodsAtId "-1" becomes null here, so "all types" sends no type id.
		DiaryRankingsTask task = new DiaryRankingsTask(getActivity(),
				"-1".equals(goodsAtId) == true ? null : goodsAtId, cityName, areaName, searchContent, sortType, pageNumber);
		task.setCallBack(true, new AbstractHttpResponseHandler() {
			@Override
			public void onSuccess(Object responseObj) {
				onDoctorGroupLoaded((DoctorGroup) responseObj);
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// A failed refresh leaves pageNumber at 1; a failed load-more undoes the
				// increment, so if page 3 fails pageNumber returns to 2.
				if (XListRefreshType.ON_PULL_REFRESH != refreshType) {
					pageNumber--;
				}
				showToastMsg(strMsg);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// The pull indicator is stopped here once the request ends.
				mPullScrollView.onRefreshComplete();
			}

			public void onDoctorGroupLoaded(DoctorGroup doctorGroup) {
               //下拉
				if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
					doctorAdapter.setList(doctorGroup.getDoctorList());
				} else {
					//上划
					doctorAdapter.addList(doctorGroup.getDoctorList());
				}
				// When the loaded page reaches the last one only pull-down stays enabled: with
				// lastPageNumber 4 and pageNumber 4 the mode becomes PULL_FROM_START.
				if (pageNumber >= doctorGroup.getLastPageNumber()) {
					//最后一页不可以上划
					mPullScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					mPullScrollView.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}
		});
		task.send();
	}

	/*
	* 初始化LisstView
	*
	* */
	private void initListView() {
		doctorAdapter = new DoctorRankingsListAdapter(getActivity());
		mListView.setAdapter(doctorAdapter);
		// setEmptyView only toggles visibility, so the empty layout is first added to the list's
		// parent to be part of the view tree.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, null);
		((ViewGroup) mListView.getParent()).addView(view);
		mListView.setEmptyView(view);
		//下拉刷新，上拉加载更多
		 mPullScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		 mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			 @Override
			 public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				 pageNumber = 1;
				 loadDoctors(XListRefreshType.ON_PULL_REFRESH);
			 }

			 @Override
			 public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				 pageNumber++;
				 loadDoctors(XListRefreshType.ON_LOAD_MORE);
			 }
		 });
	}

	private void loadDoctorTypes() {
		DiaryRankingsTypeTask rankingsTypeTask = new DiaryRankingsTypeTask(getActivity());
		// The request is tied to the action bar's loading layout, whose reload button is set in
		// initActionBar.
		rankingsTypeTask.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
		rankingsTypeTask.setCallBack(false, new AbstractHttpResponseHandler() {
			@Override
			public void onSuccess(Object responseObj) {
				onDoctorInfoLoaded((DoctorInfo) responseObj);
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
			}

			public void onDoctorInfoLoaded(DoctorInfo doctorInfo) {
				// The list is rebuilt on each load, with an all-types entry of id "-1" first so
				// the first grid cell clears the type filter.
				goodsAtList = new ArrayList<>();
				GoodsAt goodsAt = new GoodsAt();
				goodsAt.setName("全部");
				goodsAt.setId("-1");
				goodsAtList.add(goodsAt);
				goodsAtList.addAll(doctorInfo.getGoodsAtProjects());
				setupTypePager();
			}
		});
		rankingsTypeTask.send();
	}


	/**
	 * Each grid adapter is built with this handler and its page index; a tap delivers the chosen
	 * GoodsAt in obj and that page index in arg1.
	 */
	@SuppressLint("HandlerLeak")
	Handler typeSelectHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			GoodsAt goodsAt = (GoodsAt) msg.obj;
			goodsAtId = goodsAt.getId();
			selectedTypePage = msg.arg1;
			pageNumber = 1;
			loadDoctors(XListRefreshType.ON_PULL_REFRESH);
			// The pager is rebuilt so every page's adapter gets the new selected id and the
			// current page stays on selectedTypePage.
			setupTypePager();
		}
	};


	static class ViewHolder {
		@Bind(R.id.m_grid_view)
		MyGridView mGridView;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public void setupTypePager() {
		// Five columns share the screen width less 50 dp: on a 1080 px screen where 50 dp is 150
		// px, each cell is (1080 - 150) / 5 = 186 px.
		int cellWidth = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 50)) / 5;

		List<View> views = new ArrayList<>();
		//15 每页数量
		List<List<GoodsAt>> dataList = Util.getSplitListByNum(goodsAtList, 15);
		for (int i = 0; i < dataList.size(); i++) {
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_doctor_type_grid_view, null);
			ViewHolder viewHolder = new ViewHolder(view);
			views.add(view);
			DoctorRankingsTypeRadioAdapter goodsTypeAdapter = new DoctorRankingsTypeRadioAdapter(getActivity(), cellWidth,
					typeSelectHandler, i);
			goodsTypeAdapter.setList(dataList.get(i));
			goodsTypeAdapter.setSelectedId(goodsAtId);
			viewHolder.mGridView.setAdapter(goodsTypeAdapter);
		}
		ViewPagerAdapter mAdapter = new ViewPagerAdapter(views);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setBackgroundColor(getResources().getColor(R.color.white));
		mIndicator.setViewPager(mViewPager);
		// The indicator is hidden for a single page; otherwise it gets 15 dp of width per page, so
		// three pages take 45 dp.
		if (views.size() < 2) {
			mIndicator.setVisibility(View.GONE);
		} else {
			mIndicator.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams params = mIndicator.getLayoutParams();
			params.width = views.size() * DensityUtil.dip2px(getActivity(), 15);
			mIndicator.setLayoutParams(params);
		}
		mViewPager.setCurrentItem(selectedTypePage);
	}

	/**
	 * 排序
	 */
	private void showSortPopup() {
		// The popup and the sort names are created on first use and reused on later opens.
		if (sortPopup == null) {
			sortPopup = new PopupDialog(getActivity());
		}
		if (null == sortNames) {
			sortNames = new ArrayList<>();
			sortNames.add("智能排序");
			sortNames.add("评分排序");
			sortNames.add("预约数排序");
		}
		int[] location = new int[2];
		linSortContainer.getLocationOnScreen(location);
		int viewX = location[0]; // 获取view的x坐标
		int viewY = location[1]; // 获取view的y坐标
		// The popup opens at the container's on-screen position, 50 px lower.
		sortPopup.show(viewX, viewY + 50);
		sortPopup.setList(sortNames);
		sortPopup.setSelectName(mTvSort.getText().toString());
		sortPopup.setOnItemOnclick(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				sortPopup.dismiss();
				mTvSort.setText(sortNames.get(position));
				// The clicked position becomes the one-based sortType, and the list reloads from
				// page 1.
				sortType = position + 1;
				//点击type重置pagenumber
				pageNumber = 1;
				loadDoctors(XListRefreshType.ON_PULL_REFRESH);
			}
		});
	}

	/**
	 * 切换地区面板
	 */
	private void showAreaPanel() {
		// Returns silently until loadAreas has filled areaList for the chosen city.
		if (null == areaList) {
			return;
		}
		if (null == areaPanel) {
			areaPanel = new CommonSeleteItemPanel(getActivity());
		}
		// The listener is set again on each open so it reads the areaList current at that time.
		areaPanel.setEnsureClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int currentPosition = areaPanel.getItemPosition();
				mTvArea.setText(areaList.get(currentPosition).getName());
				areaName = areaList.get(currentPosition).getName();
				pageNumber = 1;
				loadDoctors(XListRefreshType.ON_PULL_REFRESH);
				areaPanel.dismissDialog();
			}
		});
		// The wheel starts on the entry whose name matches the shown area, or on 0 when no area is
		// set or none matches; if two names match, the later one wins.
		int currentItem = 0;
		String[] values = new String[areaList.size()];
		for (int i = 0; i < areaList.size(); i++) {
			values[i] = areaList.get(i).getName();
			if (!TextUtils.isEmpty(mTvArea.getText().toString())) {
				if (values[i].equals(mTvArea.getText().toString())) {
					currentItem = i;
				}
			}
		}
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getActivity(), values);
		areaPanel.setViewAdapter(currentItem, false, adapter);
		areaPanel.showDialog();
	}

	private void loadAreas() {
		// The city code comes from the tag set in onEventMainThread, which calls this only when
		// the code is not empty.
		String cityCode = mTvCity.getTag().toString();
		BaseAreaTask task = new BaseAreaTask(getActivity(), cityCode);
		task.setCallBack(true, new AbstractHttpResponseHandler() {
			@Override
			public void onSuccess(Object responseObj) {
				onAreaGroupLoaded((AreaGroup) responseObj);
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				showToastMsg(strMsg);
			}

			public void onAreaGroupLoaded(AreaGroup areaGroup) {
				// Kept for the next showAreaPanel; a city change clears it until this loads.
				areaList = areaGroup.getAreaList();
			}
		});
		task.send();
	}

}
