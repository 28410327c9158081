/*
 * Shows one hospital, received as a serialized intent extra, as a marker on an AMap map with a
 * detail panel underneath. The panel shows name, score, tags, distance, address, hours, and image
 * and service grids. onCreate runs a fixed sequence: bind views, read the hospital, create the map
 * view, fill the action bar and panel, configure the map, then request full details
 * asynchronously. When those details arrive they feed the two grid adapters that the panel step
 * created. The activity is its own location source: the map calls activate to start a one-shot
 * high-accuracy location client and deactivate, also called from onDestroy, to release it. Tapping
 * the marker's info window opens MapSelectActivity, and tapping the switch view returns the
 * hospital to the caller.
 */
package com.seldenia.jameic.view.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HospitalListBean;
import com.seldenia.jameic.bean.HospitalMain;
import com.seldenia.jameic.bean.TagListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HospitalMainTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.MapJump;
import com.seldenia.jameic.view.adapter.HospitalLableAdapter;
import com.seldenia.jameic.view.adapter.ImgAdapter;
import com.seldenia.jameic.view.adapter.InfoWinAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.List;

public class HospitalSureMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_map_view)
    MapView mMapView;
    @Bind(R.id.m_tv_hopital_name)
    TextView mTvHopitalName;
    @Bind(R.id.m_rb_score)
    RatingBar mRbScore;
    @Bind(R.id.m_tv_score)
    TextView mTvScore;
    @Bind(R.id.m_lin_lable_contaienr)
    LinearLineWrapLayout mLinLableContaienr;
    @Bind(R.id.m_tv_distance)
    TextView mTvDistance;
    @Bind(R.id.m_tv_hospital_address)
    TextView mTvHospitalAddress;
    @Bind(R.id.m_tv_hopital_time)
    TextView mTvHopitalTime;
    @Bind(R.id.m_gridview_img)
    MyGridView mGridviewImg;
    @Bind(R.id.m_gridview_lable)
    MyGridView mGridviewLable;
    @Bind(R.id.m_tv_business_hours)
    TextView mTvBusinessHours;

    /**
     * Supplied by the map in activate and cleared in deactivate; while it is null, fixes from the
     * location client are dropped.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so a later activate
     * builds a fresh client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private AMap map;
    private UiSettings uiSettings;
    /**
     * Stays null if the intent has no "object" extra, yet the setup steps in onCreate dereference
     * it.
     */
    private HospitalListBean hospital;
    private InfoWinAdapter infoWinAdapter;
    private ImgAdapter imgAdapter;
    private HospitalLableAdapter lableAdapter;
    /**
     * Filled only by the network callback in loadHospitalMain; bindAdapters reads it.
     */
    private HospitalMain hospitalMain;

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        // A repeated activate while a client exists only swaps the listener and does not start a
        // second client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            // onLocationChanged stops the client after the first successful fix, so this is
            // effectively a single lookup.
            locationClient.startLocation();
        }
    }

    private void addHospitalMarker() {
        // Title and snippet carry the hospital's name and address for the marker's info window.
        Marker marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_yydw)).title(hospital.orgName).snippet(hospital.addressDetail));
        marker.setPosition(new LatLng(hospital.lat, hospital.lng));
    }

    private void addLableViews(List<TagListBean> list) {
        // Clearing first means a second call replaces the tags instead of appending duplicates; a
        // null list leaves the container empty.
        mLinLableContaienr.removeAllViews();
        if (list == null)
            return;

        for (int i = 0; i < list.size(); i++) {
            TagListBean goodsAtBean = list.get(i);
            // Inflating with a null parent discards the layout root's own layout params, which is
            // why explicit params are built and set next.
            TextView tvHospital = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_doctor_goods_at, null);
            LinearLineWrapLayout.LayoutParams mLayoutParams = new LinearLineWrapLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 7dp of right and bottom margin spaces the tags both along a row and between wrapped
            // rows.
            mLayoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 7f), DensityUtil.dip2px(this, 7f));
            tvHospital.setLayoutParams(mLayoutParams);
            tvHospital.setText(goodsAtBean.tagName);
            mLinLableContaienr.addView(tvHospital);
        }
    }

    private void bindAdapters() {
        // Depends on bindHospitalInfo having created both adapters; this only runs from the
        // network callback, which starts after that step in onCreate.
        imgAdapter.setList(hospitalMain.getHospitalImages());
        lableAdapter.setList(hospitalMain.getHospitalServices());
    }

    private void bindHospitalInfo() {
        mTvHopitalName.setText(hospital.orgName);
        // The score goes through its string form to become a float, e.g. 4.5 becomes "4.5" and
        // then 4.5f for the rating bar.
        mRbScore.setRating(Float.valueOf(String.valueOf(hospital.compositeScore)));
        mTvScore.setText(String.valueOf(hospital.compositeScore));
        mTvDistance.setText(String.format(getResources().getString(R.string.txt_distance), String.valueOf(hospital.distance)));
        mTvHospitalAddress.setText(hospital.addressDetail);
        // The same start-end range, e.g. "08:00-18:00", is shown in two places.
        mTvHopitalTime.setText(hospital.startTime + "-" + hospital.endTime);
        mTvBusinessHours.setText(hospital.startTime + "-" + hospital.endTime);
        addLableViews(hospital.tagList);
        // Two image columns share the screen width less 36dp; e.g. with a 1080px screen and 36dp
        // at 108px, (1080 - 108) / 2 = 486px. Integer division drops any remainder.
        int itemWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 36f)) / 2;
        imgAdapter = new ImgAdapter(this, itemWidth);
        mGridviewImg.setAdapter(imgAdapter);
        // Same margin split across three service columns: (1080 - 108) / 3 = 324px in that
        // example.
        int itemWidthLable = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 36f)) / 3;
        lableAdapter = new HospitalLableAdapter(this, itemWidthLable);
        mGridviewLable.setAdapter(lableAdapter);
    }

    @Override
    public void deactivate() {
        // Clearing the listener first means any fix still delivered afterwards is ignored by
        // onLocationChanged.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling the client lets the next activate create a new one, as its null check requires.
        locationClient = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_sure_map);
        // Views must be bound before any of the calls below touch the annotated fields.
        ButterKnife.bind(this);
        // The hospital must be loaded before setupActionBar, bindHospitalInfo, setupMap and
        // loadHospitalMain, which all read it.
        loadHospitalFromIntent();
        // The map view's onCreate must run before setupMap asks it for the map.
        mMapView.onCreate(savedInstanceState);
        setupActionBar();
        bindHospitalInfo();
        setupMap();
        loadHospitalMain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the location client before the map view it reports to is torn down.
        deactivate();
        //销毁地图
        mMapView.onDestroy();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Any marker's info window leads to the stored hospital. Its coordinates become strings by
        // concatenation, e.g. 30.5 becomes "30.5".
        openMapChooser("" + hospital.lat, "" + hospital.lng);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Needs an active listener and a non-null location; an error code of 0 marks a successful
        // fix.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);
                // Stopping after the first good fix makes location one-shot; a later activate on a
                // new client is needed for another.
                locationClient.stopLocation();
            } else {
                // On failure the code and message are only logged, and the client is not stopped.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Runs twice: once directly from setupMap and again when the map reports it has loaded.
        // Both times it centres on the hospital and then sets zoom level 10 as a separate camera
        // move.
        if (hospital != null) {
            LatLng latLng = new LatLng(hospital.lat, hospital.lng);
            CameraUpdate update = CameraUpdateFactory.changeLatLng(latLng);
            map.moveCamera(update);
            map.moveCamera(CameraUpdateFactory.zoomTo(10f));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        LogUtil.e("onMarkerClick()");
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs after the info window is shown.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //onpause中需用调用mapView的onPause方法
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //onResume中需用调用mapView的onResume方法
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //onSaveInstanceState中需用调用mapView的onSaveInstanceState方法
        mMapView.onSaveInstanceState(outState);
    }

    private void loadHospitalFromIntent() {
        // The cast assumes the extra is a HospitalListBean; any other serializable type throws
        // ClassCastException.
        if (getIntent().getSerializableExtra("object") != null) {
            hospital = (HospitalListBean) getIntent().getSerializableExtra("object");
        }
    }

    private void loadHospitalMain() {
        // Needs hospital to be non-null for its id; the result arrives later through the handler
        // below.
        HospitalMainTask task = new HospitalMainTask(this, hospital.id);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            // Not an override; a helper on this handler that onSuccess calls to store the result
            // and fill the grids.
            public void onHospitalLoaded(HospitalMain hospitalMain) {
                HospitalSureMapActivity.this.hospitalMain = hospitalMain;
                bindAdapters();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                // The failure content is shown to the user as a toast.
                showToastMsg(content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object obj) {
                // Assumes the task hands a HospitalMain to onSuccess; any other type throws on
                // this cast.
                onHospitalLoaded((HospitalMain) obj);
            }
        });
        task.send();
    }

    private void openMapChooser(String lat, String lon) {
        // Checks by package name whether each of the two map apps is installed; the flags tell
        // MapSelectActivity which buttons to show.
        boolean baidu = MapJump.isAvilible(HospitalSureMapActivity.this, "com.baidu.BaiduMap");
        boolean gaode = MapJump.isAvilible(HospitalSureMapActivity.this, "com.autonavi.minimap");
        Bundle bundle = new Bundle();
        bundle.putBoolean("baidu", baidu);
        bundle.putBoolean("gaode", gaode);
        bundle.putString("lat", lat);
        bundle.putString("lng", lon);
        bundle.putString("name", hospital.orgName);
        // With neither app installed only a toast is shown; otherwise the chooser opens with the
        // coordinates, the name and both flags.
        if (!baidu && !gaode)
            showToastMsg("该手机没有地图应用");
        else
            ActivityUtil.next(HospitalSureMapActivity.this, MapSelectActivity.class, bundle, false);
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle(hospital.orgName);
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupMap() {
        // Listeners and UI settings are set only once, but the marker below is added on every
        // call.
        if (map == null) {
            map = mMapView.getMap();
            uiSettings = map.getUiSettings();
            uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER);
            uiSettings.setScaleControlsEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setCompassEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            // Registering this activity as location source and enabling my-location makes the map
            // call activate.
            map.setLocationSource(this);
            map.setMyLocationEnabled(true);
            uiSettings.setScrollGesturesEnabled(true);
            uiSettings.setZoomGesturesEnabled(true);
            map.setOnMarkerClickListener(this);
            map.setOnInfoWindowClickListener(this);
            map.setOnMapLoadedListener(this);
            infoWinAdapter = new InfoWinAdapter();
            map.setInfoWindowAdapter(infoWinAdapter);
        }
        addHospitalMarker();
        // Centres the camera immediately instead of waiting for the map-loaded callback.
        onMapLoaded();
    }

    @OnClick(R.id.m_tv_switch)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The caller receives the hospital under the "Storefront" key with RESULT_OK.
        bundle.putSerializable("Storefront", hospital);
        ActivityUtil.backWithResult(this, Activity.RESULT_OK, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; this activity handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
