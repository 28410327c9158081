/*
 * Lets the user pick a hospital on an AMap map, working in three stages chosen by setStage. Stage
 * 1 lists nearby hospitals page by page with a marker for each. Stage 2 shows one hospital picked
 * by tapping its marker, and the confirm button returns it as the activity result. Stage 3 opens
 * on a hospital id from the intent, and its button leads back to stage 1. Each stage starts HTTP
 * tasks whose replies fill the list, markers, detail panel and image grids. setStage pushes onto
 * two parallel history lists that the back button pops, and every marker carries its hospital as
 * JSON in its title.
 */
package com.seldenia.jameic.view.hospitalselect;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HospitalBean;
import com.seldenia.jameic.bean.HospitalListBean;
import com.seldenia.jameic.bean.HospitalMain;
import com.seldenia.jameic.bean.TagListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HospitalListTask;
import com.seldenia.jameic.http.task.HospitalMainTask;
import com.seldenia.jameic.http.task.HospitalPositionTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.HospistalListAdapter;
import com.seldenia.jameic.view.adapter.HospitalLableAdapter;
import com.seldenia.jameic.view.adapter.ImgAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.LableLinearLayot;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class HospitalSelectActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.hospitalselect_map)
    MapView hospitalselectMap;
    @Bind(R.id.hospitalselect_lv)
    MyListView hospitalselectLv;
    @Bind(R.id.hospitalselect_info_ll)
    LinearLayout hospitalselectInfoll;
    @Bind(R.id.hospitalselect_name_tv)
    TextView hospitalselectNameTv;
    @Bind(R.id.hospitalselect_score_rb)
    RatingBar hospitalselectScoreRb;
    @Bind(R.id.hospitalselect_score_tv)
    TextView hospitalselectScoreTv;
    @Bind(R.id.hospitalselect_lable_llwl)
    LinearLineWrapLayout hospitalselectLableLlwl;
    @Bind(R.id.hospitalselect_distance_tv)
    TextView hospitalselectDistanceTv;
    @Bind(R.id.hospitalselect_address_tv)
    TextView hospitalselectAddressTv;
    @Bind(R.id.m_tv_business_hours)
    TextView mTvBusinessHours;
    @Bind(R.id.hospitalselect_confim_tv)
    TextView hospitalselectConfimTv;
    @Bind(R.id.m_gridview_img)
    MyGridView mGridviewImg;
    @Bind(R.id.m_gridview_lable)
    MyGridView mGridviewLable;
    @Bind(R.id.hospitalselect_business_hours_tv)
    TextView hospitalselectBusinessHoursTv;
    @Bind(R.id.hospitalselect_ptrsv)
    PullToRefreshScrollView hospitalselect_ptrsv;
    @Bind(R.id.hospitalselect_detalis)
    LinearLayout hospitalselect_detalis;

    private ImgAdapter imgAdapter;
    private HospitalLableAdapter labelAdapter;

    AMap aMap;

    /**
     * The hospital the screen is centred on. It is null in stage 1, comes from the intent id or a
     * tapped marker, and is replaced by the detail reply.
     */
    HospitalListBean hospital;
    /**
     * Holds every page loaded so far. The same list object goes to listAdapter and is walked by
     * refreshMarkers.
     */
    List<HospitalListBean> hospitalList = new ArrayList<>();

    HospistalListAdapter listAdapter;
    /**
     * The latest page reply; pull-up asks for its thisPageNumber plus one.
     */
    HospitalBean hospitalPage;

    /**
     * Read from the intent's "type" extra; when true the confirm button is hidden and not
     * clickable.
     */
    boolean hideConfirm;

    BitmapDescriptor selectedIcon;
    BitmapDescriptor defaultIcon;

    /**
     * Only 1, 2 or 3 are set. The marker click handler reacts only in stage 1, and onViewClicked
     * returns a result only in stage 2.
     */
    int stage = 1;
    Marker selectedMarker;

    /**
     * Parallel stacks with one entry each per setStage call, pairing a stage with the hospital
     * held when it was entered. The back button pops them together.
     */
    List<Integer> stageHistory = new ArrayList<>();
    List<HospitalListBean> hospitalHistory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalselect);
        // A null or empty id starts in stage 1; any other id starts in stage 3 with
        // loadHospitalDetail using it.
        String hospitalId = getIntent().getStringExtra("id");
        hospital = new HospitalListBean();
        hospital.id = hospitalId;
        hideConfirm = getIntent().getBooleanExtra("type", false);
        // Binding must follow setContentView, since the fields stay null until this call.
        ButterKnife.bind(this);
        // The MapView needs onCreate before getMap is called below.
        hospitalselectMap.onCreate(savedInstanceState);
        mGridviewImg.setFocusable(false);
        mGridviewLable.setFocusable(false);
        // Image cells take half the screen width after 36dp is taken off. With a 1080 px screen
        // and dip2px returning 108, that gives (1080 - 108) / 2 = 486; labels below use thirds,
        // giving 324.
        int counter = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 36f)) / 2;
        imgAdapter = new ImgAdapter(this, counter);
        int counterLabel = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 36f)) / 3;
        labelAdapter = new HospitalLableAdapter(this, counterLabel);
        mGridviewImg.setAdapter(imgAdapter);
        mGridviewLable.setAdapter(labelAdapter);
        // selectedIcon marks the current hospital's marker and defaultIcon marks every other one.
        selectedIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_jb));
        defaultIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_yydw));
        listAdapter = new HospistalListAdapter(this, hospitalList);
        hospitalselectLv.setAdapter(listAdapter);
        // A list row tap only moves the camera; it does not change stage.
        listAdapter.setHospistalAdapterOnClickLiener(listItemClickListener);
        // A pull-down reloads the first page; a pull-up asks for the page after the last one shown.
        hospitalselect_ptrsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadHospitalList(1, XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Before any reply hospitalPage is null, so page 1 is asked for; after page 3 has
                // arrived, page 4 is asked for.
                loadHospitalList(hospitalPage == null ? 1 : hospitalPage.thisPageNumber + 1, XListRefreshType.ON_LOAD_MORE);
            }
        });
        aMap = hospitalselectMap.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // The map refreshes the user's own position every 2000 ms.
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // Hiding the button and disabling its clicks together keeps it from acting when the caller
        // asked for no confirmation.
        hospitalselectConfimTv.setVisibility(hideConfirm ? View.GONE : View.VISIBLE);
        hospitalselectConfimTv.setClickable(hideConfirm ? false : true);
        setStage(TextUtils.isEmpty(hospitalId) ? 1 : 3);
        // initActionBar runs after setStage, so its title "选择医院" is what the bar shows first in
        // any stage.
        initActionBar();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("选择医院");
        // The back handler first pops the current entry and finishes the activity when nothing is
        // left. Otherwise it restores the previous entry's hospital and pops that entry too,
        // because setStage pushes it again. For example, stages [3, 1, 2] become [3, 1], then [3],
        // then setStage(1) gives [3, 1]; from [3] alone, back finishes. It needs at least one
        // entry, which the setStage call in onCreate provides.
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageHistory.remove(stageHistory.size() - 1);
                hospitalHistory.remove(hospitalHistory.size() - 1);
                if (stageHistory.size() == 0) {
                    finish();
                } else {
                    hospital = hospitalHistory.get(hospitalHistory.size() - 1);
                    int old = stageHistory.get(stageHistory.size() - 1);
                    stageHistory.remove(stageHistory.size() - 1);
                    hospitalHistory.remove(hospitalHistory.size() - 1);
                    setStage(old);
                }
            }
        });
    }

    /**
     * Sets the stage, then records it with the current hospital. The record is pushed before case
     * 1 nulls hospital, so back to stage 1 restores whatever hospital was held on entry.
     */
    private void setStage(int stage) {
        this.stage = stage;
        stageHistory.add(stage);
        hospitalHistory.add(hospital);
        // The cast assumes the map sits in a LinearLayout; only its height is changed per stage.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) hospitalselectMap.getLayoutParams();
        switch (this.stage) {
            case 1:
                // Stage 1 centres on the location stored in MyApplication at zoom 10 with no tilt
                // or rotation, then clears old markers before the list reload redraws them.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(MyApplication.getInstance().getLocation().getLatitude(),
                        MyApplication.getInstance().getLocation().getLongitude()), 10, 0, 0)));
                aMap.clear();
                hospitalselect_ptrsv.scrollTo(0, 0);
                hospitalselect_detalis.setVisibility(View.GONE);
                // Half the screen height, for example 1920 / 2 = 960 px.
                lp.height = getResources().getDisplayMetrics().heightPixels / 2;
                hospitalselectMap.setLayoutParams(lp);
                selectedMarker = null;
                // With hospital null, refreshMarkers draws every marker with defaultIcon and shows
                // no info window.
                hospital = null;
                mActionBar.setActionBarTitle("选择医院");
                hospitalselectInfoll.setVisibility(View.GONE);
                hospitalselectLv.setVisibility(View.VISIBLE);
                loadHospitalList(1, XListRefreshType.ON_PULL_REFRESH);
                // Pull-up stays off until a page reply shows more pages remain.
                hospitalselect_ptrsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 2:
                // Uses the coordinates decoded from the tapped marker's title, at street zoom 18.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(hospital.lat, hospital.lng), 18, 0, 0)));
                // Integer division comes first: 1920 / 3 * 2 = 1280, but 1000 / 3 * 2 = 666 rather
                // than 667.
                lp.height = getResources().getDisplayMetrics().heightPixels / 3 * 2;
                hospitalselectMap.setLayoutParams(lp);
                hospitalselect_ptrsv.scrollTo(0, 0);
                hospitalselectConfimTv.setText("确定");
                hospitalselect_detalis.setVisibility(View.VISIBLE);
                // Clears the icon that stage 3 puts on the button.
                hospitalselectConfimTv.setCompoundDrawables(null, null, null, null);
                mActionBar.setActionBarTitle(hospital.orgName);
                hospitalselectInfoll.setVisibility(View.VISIBLE);
                hospitalselectLv.setVisibility(View.GONE);
                loadHospitalDetail();
                hospitalselect_ptrsv.setMode(PullToRefreshBase.Mode.BOTH);
                break;
            // Unlike stage 2, this case does not move the camera; the detail reply does that once
            // the hospital's coordinates are known.
            case 3:
                hospitalselectConfimTv.setText("更换地址");
                hospitalselect_ptrsv.scrollTo(0, 0);
                hospitalselect_detalis.setVisibility(View.VISIBLE);
                lp.height = getResources().getDisplayMetrics().heightPixels / 3 * 2;
                hospitalselectMap.setLayoutParams(lp);
                hospitalselectConfimTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_ghdz), null, null);
                hospitalselectInfoll.setVisibility(View.VISIBLE);
                hospitalselectLv.setVisibility(View.GONE);
                loadHospitalDetail();
                hospitalselect_ptrsv.setMode(PullToRefreshBase.Mode.BOTH);
                break;
        }

    }

    private void loadHospitalList(int pageIndex, final XListRefreshType refreshType) {
        // Each page request carries the page index and the location stored in MyApplication.
        HospitalListTask httpTask = new HospitalListTask(this, getIntent().getStringExtra(""), MyApplication.getInstance().getLocation().getLatitude(),
                MyApplication.getInstance().getLocation().getLongitude(), pageIndex);
        httpTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object o) {
                HospitalBean page = (HospitalBean) o;
                showHospitalList(page);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToastMsg(error_msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull indicator in onFinish so it stops whether the request succeeded or
                // failed.
                hospitalselect_ptrsv.onRefreshComplete();
            }

            public void showHospitalList(HospitalBean page) {
                // Stored even when the reply is null, in which case the next pull-up asks for page
                // 1 again.
                hospitalPage = page;
                // A pull-down replaces the list and a pull-up appends to it.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    hospitalList.clear();
                }
                if (page != null) {
                    // On the last page, for example page 2 of 2, pull-up is switched off;
                    // otherwise both directions stay on.
                    if (hospitalPage.thisPageNumber == hospitalPage.lastPageNumber) {
                        hospitalselect_ptrsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        hospitalselect_ptrsv.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    hospitalList.addAll(page.hospitalList);
                    listAdapter.setList(hospitalList);
                    // The same refresh type decides whether refreshMarkers clears the map first.
                    refreshMarkers(refreshType);
                }
            }
        });
        httpTask.send();
    }

    /**
     * Draws one marker per list entry and highlights the current hospital's marker. hidden is true
     * whenever hospital is set, which is stage 2 or 3.
     */
    private void refreshMarkers(XListRefreshType refreshType) {
        boolean hidden = hospital != null;
        if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
            aMap.clear();
        }
        for (int index = 0; index < hospitalList.size(); index++) {
            HospitalListBean curItem = hospitalList.get(index);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(curItem.lat, curItem.lng));
            markerOptions.draggable(false);
            if (hidden) {
                // Entries are matched by id, so hospital.id must be non-null here.
                markerOptions.icon(hospital.id.equals(curItem.id) ? selectedIcon : defaultIcon);
            } else {
                markerOptions.icon(defaultIcon);
            }
            markerOptions.setFlat(true);
            // the marker title carries the hospital as JSON for the info window and click handlers
            markerOptions.title(JSON.toJSONString(curItem));
            aMap.addMarker(markerOptions);
        }
        // The info window adapter and both listeners are reinstalled on every refresh, with a
        // fresh adapter instance each time.
        aMap.setInfoWindowAdapter(new HospitalInfoWindowAdapter());
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);
        aMap.setOnMarkerClickListener(markerClickListener);
        if (hidden) {

            // Only markers currently on screen are checked, and the one whose decoded id matches
            // gets its info window opened.
            for (Marker marker : aMap.getMapScreenMarkers()) {
                HospitalListBean node = JSON.parseObject(marker.getTitle(), new TypeReference<HospitalListBean>() {
                });
                if (hospital.id.equals(node.id)) {
                    selectedMarker = marker;
                    selectedMarker.showInfoWindow();
                    selectedMarker.setAutoOverturnInfoWindow(false);
                }
            }
        }
    }

    /**
     * Centres the map on the tapped row's hospital at zoom 18 and changes nothing else.
     */
    HospistalListAdapter.HospistalAdapterOnClickLiener listItemClickListener = new HospistalListAdapter.HospistalAdapterOnClickLiener() {
        @Override
        public void OnClick(int position) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(hospitalList.get(position).lat, hospitalList.get(position).lng), 18, 0, 0)));
        }
    };

    /**
     * Needs hospital.id to be set. It sends the detail request and then starts loadHospitalMain at
     * once, without waiting for the detail reply.
     */
    private void loadHospitalDetail() {
        HospitalPositionTask hospitalPositionTask = new HospitalPositionTask(this, hospital.id, MyApplication.getInstance().getLocation().getLatitude(),
                MyApplication.getInstance().getLocation().getLongitude());
        hospitalPositionTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object o) {
                showHospitalDetail((HospitalListBean) o);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToastMsg(error_msg);
            }

            public void showHospitalDetail(HospitalListBean data) {
                // The reply replaces hospital, so the marker matching, history and confirm result
                // all use the fetched data from here on.
                hospital = data;
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(hospital.lat, hospital.lng), 18, 0, 0)));
                hospitalselectNameTv.setText(hospital.orgName);//设置名字
                // "%.0f" rounds half up, so a score of 4.5 shows "5" and 4.4 shows "4".
                hospitalselectScoreTv.setText(String.format("%.0f", hospital.compositeScore));
                hospitalselectAddressTv.setText(hospital.addressDetail);
                // The distance is turned into a string and placed into the txt_distance resource
                // pattern.
                hospitalselectDistanceTv.setText(String.format(HospitalSelectActivity.this.getResources().getString(R.string.txt_distance), hospital.distance + ""));
                LinearLayout.LayoutParams rLp = (LinearLayout.LayoutParams) hospitalselectScoreRb.getLayoutParams();
                rLp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                // The rating bar height is set to the height of the empty-star image, with the
                // width wrapping its content.
                rLp.height = ImageUtil.getBitmapHeight(HospitalSelectActivity.this, R.drawable.icon_empty_star);
                hospitalselectScoreRb.setLayoutParams(rLp);
                hospitalselectScoreRb.setRating((float) hospital.compositeScore);
                //设置标签
                hospitalselectLableLlwl.removeAllViews();
                for (int labelIndex = 0; labelIndex < hospital.tagList.size(); labelIndex++) {
                    TagListBean curTag = hospital.tagList.get(labelIndex);
                    LableLinearLayot labelLinearLayot = new LableLinearLayot(HospitalSelectActivity.this);
                    labelLinearLayot.setNameTextColor(R.color.color_1d7dd1);
                    labelLinearLayot.setLlPadding((int) getResources().getDimension(R.dimen.dp_2), (int) getResources().getDimension(R.dimen.dp_2), 0, (int) getResources().getDimension(R.dimen.dp_2));
                    labelLinearLayot.setLabelLlBackgroundResource(R.drawable.btn_d8ecff_180_round);
                    labelLinearLayot.setDeleteAble(false);
                    labelLinearLayot.setName(curTag.tagName);
                    hospitalselectLableLlwl.addView(labelLinearLayot);
                }
                // The list reloads from page 1 after the detail arrives, so refreshMarkers sees
                // hospital set and can mark it with selectedIcon.
                loadHospitalList(1, XListRefreshType.ON_PULL_REFRESH);
            }
        });
        hospitalPositionTask.send();
        loadHospitalMain();
    }

    /**
     * Fills the image grid and the product-type grid for hospital.id.
     */
    private void loadHospitalMain() {
        HospitalMainTask hospitalMainTask = new HospitalMainTask(this, hospital.id);
        hospitalMainTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object o) {
                showHospitalMain((HospitalMain) o);
            }

            // On a failure the error is shown and both grids are hidden until the next success.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToastMsg(error_msg);
                mGridviewImg.setVisibility(View.GONE);
                mGridviewLable.setVisibility(View.GONE);
            }

            public void showHospitalMain(HospitalMain data) {
                // Shows the grids again in case an earlier failure hid them.
                mGridviewImg.setVisibility(View.VISIBLE);
                mGridviewLable.setVisibility(View.VISIBLE);
                imgAdapter.setList(data.getHospitalImages());
                labelAdapter.setList(data.getProductTypes());
            }
        });
        hospitalMainTask.send();
    }

    /**
     * Each lifecycle callback below passes its event on to the MapView after calling super.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hospitalselectMap.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hospitalselectMap.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hospitalselectMap.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        hospitalselectMap.onSaveInstanceState(outState);
    }

    /**
     * Reacts only in stage 1. It resets every on-screen marker to defaultIcon, highlights the
     * tapped one and decodes its hospital. It enters stage 2 and then opens the info window.
     * hospital must be set before setStage(2), which reads its coordinates and pushes it onto the
     * history.
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Log.i("asd", "onMarkerClick: " + marker);
            if (stage == 1) {
                for (Marker otherMarker : aMap.getMapScreenMarkers()) {
                    otherMarker.setIcon(defaultIcon);
                }
                selectedMarker = marker;
                selectedMarker.setIcon(selectedIcon);
                hospital = JSON.parseObject(marker.getTitle(), new TypeReference<HospitalListBean>() {
                });
                setStage(2);
                selectedMarker.showInfoWindow();
                selectedMarker.setAutoOverturnInfoWindow(false);
            }
            // Returning true marks every tap as handled, including taps in stages 2 and 3 where
            // nothing else happens.
            return true;
        }
    };

    AMap.OnInfoWindowClickListener infoWindowClickListener = new AMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            // Builds the route target from the marker's position and the decoded address, with an
            // empty id.
            HospitalListBean node = JSON.parseObject(marker.getTitle(), new TypeReference<HospitalListBean>() {
            });
            Poi start = null;
            Poi end = new Poi(node.addressDetail, marker.getPosition(), "");
            // The route page opens in driving mode with no start point given.
            AmapNaviPage.getInstance().showRouteActivity(HospitalSelectActivity.this,
                    new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), new NaviInfoCallback());
        }
    };

    /**
     * Ignores every navigation event and returns null for both custom views.
     */
    private class NaviInfoCallback implements INaviInfoCallback {

        @Override
        public void onInitNaviFailure() {

        }

        @Override
        public void onGetNavigationText(String s) {

        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

        }

        @Override
        public void onArriveDestination(boolean b) {

        }

        @Override
        public void onStartNavi(int i) {

        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override
        public void onCalculateRouteFailure(int i) {

        }

        @Override
        public void onStopSpeaking() {

        }

        @Override
        public void onReCalculateRoute(int i) {

        }

        @Override
        public void onExitPage(int i) {

        }

        @Override
        public void onStrategyChanged(int i) {

        }

        @Override
        public View getCustomNaviView() {
            return null;
        }

        @Override
        public View getCustomNaviBottomView() {
            return null;
        }

        @Override
        public void onArrivedWayPoint(int lastPage) {

        }

    }

    /**
     * Renders the whole info window. One view is inflated on first use and refilled for each
     * marker, so getInfoContents is never needed and returns null.
     */
    private class HospitalInfoWindowAdapter implements AMap.InfoWindowAdapter {

        View infoView = null;

        @Override
        public View getInfoWindow(Marker marker) {
            if (infoView == null) {
                infoView = LayoutInflater.from(HospitalSelectActivity.this).inflate(R.layout.layout_hospitalselect_infowindow,
                        null);
            }
            fillInfoWindow(marker, infoView);
            return infoView;
        }

        /**
         * Decodes the hospital from the marker title and writes its name and address into the
         * reused view.
         */
        public void fillInfoWindow(Marker marker, View infoView) {
            HospitalListBean node = JSON.parseObject(marker.getTitle(), new TypeReference<HospitalListBean>() {
            });
            TextView nameTxt = (TextView) infoView.findViewById(R.id.infowindow_hospitalselect_name_tv);
            TextView addressTxt = (TextView) infoView.findViewById(R.id.infowindow_hospitalselect_address_tv);
            nameTxt.setText(node.orgName);
            addressTxt.setText(node.addressDetail);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * In stage 2 it returns the current hospital under "Storefront" with RESULT_OK. In every other
     * stage it goes to stage 1. putSerializable takes a Serializable, so HospitalListBean has to
     * implement it.
     */
    @OnClick(R.id.hospitalselect_confim_tv)
    public void onViewClicked() {
        if (stage == 2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Storefront", hospital);
            ActivityUtil.backWithResult(HospitalSelectActivity.this, Activity.RESULT_OK, bundle);
        } else {
            setStage(1);
        }
    }
}
