/*
 * Shows the hospitals for one product both as markers on an AMap map and as rows in a list, and
 * hands the user's choice back to the screen that opened it. onCreate binds the views, reads the
 * title and product id extras, and starts the map view. It then sets up the bar, list and map and
 * requests the hospital list; a successful reply fills the adapter, is kept in hospitalBean and is
 * drawn as markers. Tapping a row opens HospitalSureMapActivity for a result, and a RESULT_OK
 * reply is passed up with setResult before this screen closes. Being the map's location source, it
 * runs a high-accuracy location client until the first good fix.
 */
package com.seldenia.jameic.view.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HospitalBean;
import com.seldenia.jameic.bean.HospitalListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HospitalListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.view.adapter.HospialMapAdapter;
import com.seldenia.jameic.view.adapter.InfoWinAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.List;

public class HospitalListMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, LocationSource {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_map_view)
    MapView mMapView;

    @Bind(R.id.m_list_view)
    MyListView mListView;

    /**
     * Stays null until initMap runs; that null check makes the map setup happen once.
     */
    private AMap map;
    private UiSettings uiSettings;
    private InfoWinAdapter infoWinAdapter;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged drops every fix while it is
     * null.
     */
    private OnLocationChangedListener locationListener;

    /**
     * Built lazily in activate and nulled in deactivate, so a repeated activate keeps the running
     * client and only replaces the listener.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;


    private String title;
    private String productId;
    /**
     * The last successful reply; null until the request succeeds.
     */
    private HospitalBean hospitalBean;

    private HospialMapAdapter adapter;

    /**
     * Either extra is null when the intent lacks it; title goes straight to the action bar and
     * productId to the request.
     */
    private void loadIntentExtras() {
        title = getIntent().getStringExtra("title");
        productId = getIntent().getStringExtra("product_id");
    }


    /**
     * Adds one marker per hospital, skipping only those whose coordinates are both zero; a null
     * list adds nothing. Icon, title and snippet are fixed when the marker is created, and the
     * position is set right after.
     */
    private void showHospitalMarkers(List<HospitalListBean> list) {
        if (list != null) {
            for (HospitalListBean bean : list) {
                // skip hospitals without coordinates
                if (bean.lat != 0d || bean.lng != 0d) {
                    Marker marker = map.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_yydw))
                            .title(bean.orgName)
                            .snippet(bean.addressDetail));
                    marker.setPosition(new LatLng(bean.lat, bean.lng));
                }
            }
        }
    }


    private void initActionBar() {
        mActionBar.setActionBarTitle(title);
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The adapter starts empty and is filled by the request callback, so this must run before
     * loadHospitalList.
     */
    private void initListView() {
        adapter = new HospialMapAdapter(this);
        mListView.setAdapter(adapter);
    }


    /**
     * The position indexes the adapter's current list directly, so the rows must come from that
     * list.
     */
    @OnItemClick(R.id.m_list_view)
    void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", adapter.getList().get(position));
        // Request code 10 equals HospitalMapActivity.REQ_SELECT_HOSPITAL_CODE, which
        // onActivityResult below matches; the chosen row goes under the key "object".
        ActivityUtil.next(this, HospitalSureMapActivity.class, bundle, 10);
    }


    /**
     * Hides the built-in controls and my-location button but keeps scroll and zoom gestures. It
     * turns on location drawing with this activity as source, so the map calls activate, starts at
     * zoom 9 and routes marker, info window and load events here.
     */
    private void initMap() {
        if (map == null) {
            map = mMapView.getMap();
            uiSettings = map.getUiSettings();
            uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER);
            uiSettings.setScaleControlsEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setCompassEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            map.setLocationSource(this);
            map.setMyLocationEnabled(true);

            uiSettings.setScrollGesturesEnabled(true);
            uiSettings.setZoomGesturesEnabled(true);

            map.moveCamera(CameraUpdateFactory.zoomTo(9));
            map.setOnMarkerClickListener(this);
            map.setOnInfoWindowClickListener(this);
            map.setOnMapLoadedListener(this);
            infoWinAdapter = new InfoWinAdapter();
            map.setInfoWindowAdapter(infoWinAdapter);
        }
    }


    private void loadHospitalList() {
        // The task gets this activity, the product id and the numbers 1 and 999.
        HospitalListTask task = new HospitalListTask(this, productId, 1, 999);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object content) {
                handleHospital((HospitalBean) content);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure only the message is shown; the list and map stay empty.
                showToastMsg(msg);
            }

            // Sets the adapter and hospitalBean before drawing, since showHospitalData reads
            // hospitalBean.
            private void handleHospital(HospitalBean bean) {
                adapter.setList(bean.hospitalList);
                hospitalBean = bean;
                showHospitalData();
            }
        });
        task.send();
    }


    /**
     * Reads hospitalBean unchecked, so it must only run after a successful reply has set it.
     */
    private void showHospitalData() {
        showHospitalMarkers(hospitalBean.hospitalList);
        onMapLoaded();
    }


    @Override
    public void onMapLoaded() {
    }

    /**
     * The map calls this once location drawing is on; it stores the listener and, on the first
     * call, starts a high-accuracy client that reports back to this activity.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * Stops and destroys any client and nulls it so a later activate builds a new one; with no
     * client it only clears the listener. onDestroy also calls it.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    /**
     * Only error code 0 forwards the fix to the map and then stops the client, so updates end
     * after one good fix. Any other code is logged under AmapErr with its code and info.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                locationClient.stopLocation();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker Marker) {
    }

    /**
     * Returning false keeps the map's own marker click handling as well as showing the info window
     * here.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        LogUtil.e("onMarkerClick()");
        return false;
    }

    /**
     * Binding comes first because every later step touches views. The extras are read before the
     * bar uses title and the request uses productId, and mMapView.onCreate runs before initMap
     * asks it for the map.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list_map);
        ButterKnife.bind(this);
        loadIntentExtras();
        mMapView.onCreate(savedInstanceState);
        initActionBar();
        initListView();
        initMap();
        loadHospitalList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        deactivate();
    }

    /**
     * MapView needs the host's state saving and resume/pause forwarded to keep its own state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    /**
     * HospitalMapActivity opened this screen and does the same with the data, so the chosen
     * hospital travels up the chain unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == HospitalMapActivity.REQ_SELECT_HOSPITAL_CODE) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }


}
