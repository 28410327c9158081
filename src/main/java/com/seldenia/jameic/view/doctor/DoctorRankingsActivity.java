/*
 * Shows a paged list of doctors filtered by type, city, area, sort order and search text, all kept
 * in fields. Each filter change resets pageNumber to 1 and calls loadDoctors, which builds
 * DiaryRankingsTask from those fields and replaces or appends the adapter's list. Pull-up asks for
 * the next page and rolls the count back on failure. Types load once, get a synthetic "-1" entry
 * in front, and are paged 15 at a time into a view pager. City changes arrive as EventBus events
 * and trigger an area reload, which the area panel needs before it can open.
 */
package com.seldenia.jameic.view.doctor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.home.CityListActivity;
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

/**
 * 医生排行榜
 */
public class DoctorRankingsActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_city)
    TextView mTvCity;
    @Bind(R.id.m_tv_area)
    TextView mTvArea;
    @Bind(R.id.m_tv_sort)
    TextView mTvSort;
    @Bind(R.id.m_list_view)
    MyListView mListView;
    @Bind(R.id.m_pull_scroll_view)
    PullToRefreshScrollView mPullScrollView;
    /**
     * Created in initListView; the loadDoctors callbacks write into it, so initListView must run
     * before the first load, as onCreate arranges.
     */
    private DoctorRankingsListAdapter listAdapter;

    @Bind(R.id.lin_sort_container)
    LinearLayout linSortContainer;
    private PopupDialog sortDialog;
    private List<String> sortNames;//排序列表
    /**
     * Holds the picked sortNames index plus one, so the three entries map to 1, 2 and 3; the
     * default 1 matches the first entry.
     */
    private int sortType = 1;//排序类型,默认1(智能排序)


    private String cityName;//城市名称
    /**
     * Reset to null on every city change so an area of the old city is never sent together with
     * the new city.
     */
    private String areaName;//区县名称
    private CommonSeleteItemPanel areaPanel;//区域选择面板
    /**
     * Null means not loaded yet or the last load failed; showAreaDialog then returns without
     * showing anything.
     */
    private List<City> areaList;//区县列表

    @Bind(R.id.view_pager)
    CustomViewPager mViewPager;
    @Bind(R.id.indicator)
    PagerIndicator mIndicator;

    private List<GoodsAt> typeList;//类型列表


    /**
     * "-1" is the id of the synthetic first type entry; loadDoctors sends null instead of it, so
     * no type filter is applied.
     */
    private String typeId = "-1";//当前选中的类型id
    /**
     * Takes whatever arg1 the type adapter posts; setupTypePager passes it to
     * mViewPager.setCurrentItem after each rebuild.
     */
    private int selectedTypePosition = 0;//当前选中的类型在列表中的位置


    private String searchContent;//搜索的内容
    /**
     * The task reads this value when it is built, so every caller sets it before calling
     * loadDoctors.
     */
    private int pageNumber = 1;//页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_rankings);
        // Binding must come before initActionBar and initListView, which dereference the bound
        // fields.
        ButterKnife.bind(this);
        initActionBar();
        initListView();
        loadTypes();
        // Types and doctors are requested independently; the first doctor request uses typeId
        // "-1", that is, no type filter.
        loadDoctors(XListRefreshType.ON_PULL_REFRESH);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The panel is dismissed so its dialog does not outlive the activity.
        if (null != areaPanel) {
            areaPanel.dismissDialog();
            areaPanel = null;
        }
    }

    /**
     * EventBus delivers every EventMessage here on the main thread; only "city_change" is acted
     * on.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType().equals("city_change")) {
            City city = (City) event.getBundle().getSerializable("city");
            mTvCity.setText(city.getName());
            cityName = city.getName();
            // The tag carries the city code. loadAreas reads it, and onViewClicked treats a null
            // tag as no city chosen yet.
            mTvCity.setTag(city.getCode());
            mTvArea.setText("");
            areaName = null;
            areaList = null;
            pageNumber = 1;
            loadDoctors(XListRefreshType.ON_PULL_REFRESH);

            // With an empty code, areaList stays null, so the area panel cannot open for this
            // city.
            if (!TextUtils.isEmpty(city.getCode())) {
                loadAreas();
            }

        }
    }


    @SuppressLint("HandlerLeak")
    Handler typeSelectHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GoodsAt goodsAt = (GoodsAt) msg.obj;
            typeId = goodsAt.getId();
            selectedTypePosition = msg.arg1;
            pageNumber = 1;
            loadDoctors(XListRefreshType.ON_PULL_REFRESH);
            setupTypePager();
        }
    };

    private void initActionBar() {
        mActionBar.setActionBarTitle("医生列表");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(R.drawable.icon_ss_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("content", searchContent);
                // Request code 31 is the one onActivityResult matches. The current search text is
                // passed under "content".
                ActivityUtil.next(DoctorRankingsActivity.this, DoctorRankingsSearchActivity.class, args, 31);
            }
        });
        // The retry reruns both loads, because the types task is the one attached to this loading
        // layout.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTypes();
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    /**
     * The request is built from the current field values, so filters must be updated before the
     * call. Example: pull-up from page 1 sets pageNumber to 2, so page 2 is requested and its rows
     * are appended.
     */
    private void loadDoctors(final XListRefreshType refreshType) {
        DiaryRankingsTask task = new DiaryRankingsTask(this, "-1".equals(typeId) ? null : typeId, cityName, areaName, searchContent, sortType, pageNumber);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            public void handleDoctors(DoctorGroup doctorGroup) {
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    listAdapter.setList(doctorGroup.getDoctorList());
                } else {
                    listAdapter.addList(doctorGroup.getDoctorList());
                }
                // Example: pageNumber 3 with last page 3 leaves only pull-down, disabling
                // load-more. A later refresh that finds more pages switches the mode back to BOTH.
                if (pageNumber >= doctorGroup.getLastPageNumber()) {
                    mPullScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onSuccess(Object data) {
                DoctorGroup doctorGroup = (DoctorGroup) data;
                handleDoctors(doctorGroup);
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {
                // Load-more already incremented pageNumber, so stepping it back makes the next
                // pull-up retry the same page. A failed refresh leaves the list unchanged.
                if (XListRefreshType.ON_PULL_REFRESH != refreshType) {
                    pageNumber--;
                }
                showToastMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull indicator whether the request succeeded or failed.
                mPullScrollView.onRefreshComplete();
            }

        });
        task.send();
    }

    private void initListView() {
        listAdapter = new DoctorRankingsListAdapter(this);
        mListView.setAdapter(listAdapter);
        // The empty view is inflated without a parent and added beside the list, so setEmptyView
        // can show it while the adapter is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        ((ViewGroup) mListView.getParent()).addView(emptyView);
        mListView.setEmptyView(emptyView);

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

    private void loadTypes() {
        DiaryRankingsTypeTask task = new DiaryRankingsTypeTask(this);
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        // Failures are ignored here, which leaves typeList and the pager as they were.
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            public void handleTypes(DoctorInfo doctorInfo) {
                typeList = new ArrayList<GoodsAt>();
                // The synthetic "-1" entry is added first, so it sits at the start of the first
                // page.
                GoodsAt goodsAt = new GoodsAt();
                goodsAt.setName("全部");
                goodsAt.setId("-1");
                typeList.add(goodsAt);
                typeList.addAll(doctorInfo.getGoodsAtProjects());
                setupTypePager();
            }

            @Override
            public void onSuccess(Object data) {
                DoctorInfo doctorInfo = (DoctorInfo) data;
                handleTypes(doctorInfo);
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {
            }

        });
        task.send();
    }

    /**
     * 显示排序列表
     */
    private void showSortDialog() {
        // The dialog and its names are created once and reused on every later open.
        if (null == sortDialog) {
            sortDialog = new PopupDialog(this);
        }
        if (null == sortNames) {
            sortNames = new ArrayList<String>();
            sortNames.add("智能排序");
            sortNames.add("评分排序");
            sortNames.add("预约数排序");
        }
        int[] location = new int[2];
        linSortContainer.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Opens 50 raw pixels, not dp, below the top-left screen position of the sort container.
        sortDialog.show(x, y + 50);
        sortDialog.setList(sortNames);
        // The current label decides which entry shows as selected.
        sortDialog.setSelectName(mTvSort.getText().toString());
        sortDialog.setOnItemOnclick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortDialog.dismiss();
                mTvSort.setText(sortNames.get(position));
                // Example: tapping the second entry (position 1) gives sortType 2.
                sortType = position + 1;
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }


    /**
     * 显示区域列表
     */
    private void showAreaDialog() {
        // 区县列表尚未加载
        if (null == areaList) {
            return;
        }
        if (null == areaPanel) {
            areaPanel = new CommonSeleteItemPanel(this);
        }

        // The listener is set again on each open because areaList may have been replaced by a
        // later city change.
        areaPanel.setEnsureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = areaPanel.getItemPosition();
                mTvArea.setText(areaList.get(position).getName());
                areaName = areaList.get(position).getName();
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
                areaPanel.dismissDialog();
            }
        });
        String[] strings = new String[areaList.size()];
        int selectedPosition = 0;
        // The wheel starts on the entry whose name matches the shown area; with empty text or no
        // match it starts at 0.
        for (int i = 0; i < areaList.size(); i++) {
            strings[i] = areaList.get(i).getName();
            if (!TextUtils.isEmpty(mTvArea.getText().toString()) && strings[i].equals(mTvArea.getText().toString())) {
                selectedPosition = i;
            }
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, strings);

        areaPanel.setViewAdapter(selectedPosition, false, adapter);
        areaPanel.showDialog();

    }


    private void loadAreas() {
        // The tag is always set here, because this is called only from the city event right after
        // setTag with a non-empty code.
        BaseAreaTask task = new BaseAreaTask(this, mTvCity.getTag().toString());
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            public void handleAreas(AreaGroup areaGroup) {
                areaList = areaGroup.getAreaList();
            }

            @Override
            public void onSuccess(Object data) {
                AreaGroup areaGroup = (AreaGroup) data;
                handleAreas(areaGroup);
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {
                // Cleared so the panel cannot open with the list of a previous city.
                areaList = null;
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }


    @OnClick({R.id.lin_city_container, R.id.lin_area_container, R.id.lin_sort_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_city_container: {
                Bundle args = new Bundle();
                args.putBoolean("read_only", true);
                // Only the shown city name is passed. This screen picks up the new city only
                // through the "city_change" event, since onActivityResult handles just request 31.
                if (!TextUtils.isEmpty(mTvCity.getText().toString())) {
                    City city = new City();
                    city.setName(mTvCity.getText().toString());
                    args.putSerializable("city", city);
                }
                ActivityUtil.next(this, CityListActivity.class, args, -1);
                break;
            }
            case R.id.lin_area_container:
                // The tag stays null until the first city_change event, so areas need a chosen
                // city first.
                if (null == mTvCity.getTag()) {
                    showToastMsg("请选择城市");
                } else {
                    showAreaDialog();
                }
                break;
            case R.id.lin_sort_container:
                showSortDialog();
                break;
        }
    }

    public void setupTypePager() {
        // 每页最多15个项目类型
        final int columnWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 50)) / 5;
        final List<View> views = new ArrayList<View>();
        // typeList must be non-null here. This runs only after a successful type load, or from the
        // handler, which can fire only once pages exist.
        List<List<GoodsAt>> spliteList = Util.getSplitListByNum(typeList, 15);
        for (int i = 0; i < spliteList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_doctor_type_grid_view, null);
            final ViewHolder holder = new ViewHolder(view);
            views.add(view);

            // Each page gets its own adapter with its page index i, the shared handler and the
            // current typeId, so a rebuild re-highlights the selected type on every page.
            DoctorRankingsTypeRadioAdapter typeAdapter = new DoctorRankingsTypeRadioAdapter(this, columnWidth, typeSelectHandler, i);
            typeAdapter.setList(spliteList.get(i));
            typeAdapter.setSelectedId(typeId);
            holder.mGridView.setAdapter(typeAdapter);
        }

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(views);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.setBackgroundColor(getResources().getColor(R.color.white));
        mIndicator.setViewPager(mViewPager);
        // A single page hides the indicator. Otherwise it is sized at 15dp per page, for example
        // 45dp for three pages.
        if (views.size() < 2) {
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
            android.view.ViewGroup.LayoutParams params = mIndicator.getLayoutParams();
            params.width = views.size() * DensityUtil.dip2px(this, 15);
            mIndicator.setLayoutParams(params);
        }
        mViewPager.setCurrentItem(selectedTypePosition);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivityResult()");
        // Only a RESULT_OK result for request 31 that carries data replaces searchContent; null
        // data keeps the previous search.
        if (resultCode == RESULT_OK && requestCode == 31) {
            LogUtil.e("onActivityResult1()");
            if (null != data) {
                LogUtil.e("onActivityResult2()");
                searchContent = data.getStringExtra("content");
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
            }
        }
    }

    /**
     * Holds the grid of one inflated type page, filled in by its generated binder when
     * constructed.
     */
    static class ViewHolder {
        @Bind(R.id.m_grid_view)
        MyGridView mGridView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
