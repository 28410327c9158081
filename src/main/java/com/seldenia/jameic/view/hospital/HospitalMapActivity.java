/*
 * Shows one hospital, fetched by the id extra, as a marker on an AMap map together with its name,
 * rating, distance, address, hours and up to three tags. onCreate binds views, reads the id and
 * product_id extras, starts the map view, sets up the bar and map, then requests the hospital. On
 * success the reply is kept in hospital, and showHospitalInfo fills the views and centers the
 * camera. Tapping the marker's info window offers navigation through installed map apps, and the
 * switch view opens HospitalListMapActivity for another choice, whose RESULT_OK reply is passed to
 * this screen's caller before it closes.
 */
package com.seldenia.jameic.view.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HospitalMap;
import com.seldenia.jameic.bean.Tag;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HospitalInfoTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.MapJump;
import com.seldenia.jameic.view.adapter.InfoWinAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.List;

public class HospitalMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, LocationSource {

    /**
     * HospitalListMapActivity compares its own reply code against this value, so both screens
     * depend on it staying 10.
     */
    public final static int REQ_SELECT_HOSPITAL_CODE = 10;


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
    LinearLayout mLinLableContaienr;
    @Bind(R.id.m_tv_distance)
    TextView mTvDistance;
    @Bind(R.id.m_tv_hospital_address)
    TextView mTvHospitalAddress;
    @Bind(R.id.m_tv_hopital_time)
    TextView mTvHopitalTime;

    private AMap map;
    private UiSettings uiSettings;
    private InfoWinAdapter infoWinAdapter;
    /**
     * Null until the info request succeeds; onMapLoaded and onViewClicked do nothing while it is
     * null.
     */
    private HospitalMap hospital;
    private OnLocationChangedListener locationListener;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private String id;
    private String productId;


    private void loadIntentExtras() {
        id = getIntent().getStringExtra("id");
        productId = getIntent().getStringExtra("product_id");
    }


    /**
     * Checks two map apps by package name. If at least one is installed, MapSelectActivity opens
     * with both flags, the coordinates and the hospital name; otherwise a toast is shown.
     */
    private void openMapNavigation(String lat, String lng) {
        boolean isBaiduAvilible = MapJump.isAvilible(this, "com.baidu.BaiduMap");
        boolean isGaodeAvilible = MapJump.isAvilible(this, "com.autonavi.minimap");

        Bundle bundle = new Bundle();
        bundle.putBoolean("baidu", isBaiduAvilible);
        bundle.putBoolean("gaode", isGaodeAvilible);
        bundle.putString("lat", lat);
        bundle.putString("lng", lng);
        bundle.putString("name", hospital.getOrgName());

        if (isBaiduAvilible || isGaodeAvilible) {
            ActivityUtil.next(this, MapSelectActivity.class, bundle, false);
        } else {
            showToastMsg("该手机没有地图应用");
        }
    }

    /**
     * Clears old labels first so repeated calls don't stack, then adds labels for the first three
     * tags only; five tags give three labels.
     */
    private void addTagLabels(List<Tag> list) {
        mLinLableContaienr.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i < 3) {
                    Tag tag = list.get(i);
                    // Inflated with no parent, so the layout params below are the ones used when
                    // it is added.
                    TextView tvTag = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_doctor_goods_at_read, null);
                    // TextView applies its filters in setText, so a tag longer than four
                    // characters shows only its first four.
                    tvTag.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The 4dp right margin is converted to pixels for this screen's density.
                    lp.setMargins(0, 0, DensityUtil.dip2px(this, 4), 0);
                    tvTag.setLayoutParams(lp);
                    tvTag.setText(tag.getTagName());
                    mLinLableContaienr.addView(tvTag);
                }
            }
        }
    }


    private void initActionBar() {
        mActionBar.setActionBarTitle("选择医院");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Same setup as the list screen but with no starting zoom; the camera is placed in onMapLoaded
     * once the hospital is known.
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

            map.setOnMarkerClickListener(this);
            map.setOnInfoWindowClickListener(this);
            map.setOnMapLoadedListener(this);
            infoWinAdapter = new InfoWinAdapter();
            map.setInfoWindowAdapter(infoWinAdapter);
        }
    }

    private void loadHospitalInfo() {
        HospitalInfoTask task = new HospitalInfoTask(this, id);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object content) {
                handleHospital((HospitalMap) content);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showToastMsg(msg);
            }

            // Stores the reply before showing it, because showHospitalInfo and later clicks read
            // hospital.
            private void handleHospital(HospitalMap data) {
                hospital = data;
                showHospitalInfo();
            }
        });
        task.send();
    }


    /**
     * Marks the hospital first, then fills the text views. It calls onMapLoaded itself so the
     * camera moves once data exists, even if the map finished loading before the reply came.
     */
    private void showHospitalInfo() {
        addHospitalMarker();
        mActionBar.setActionBarTitle(hospital.getOrgName());
        mTvHopitalName.setText(hospital.getOrgName());
        // An empty composite score shows as 0 in both the rating bar and the text; a score of
        // "4.5" gives 4.5 stars and the text 4.5.
        mRbScore.setRating(Float.valueOf(TextUtils.isEmpty(hospital.getCompositeScore()) ? "0" : hospital.getCompositeScore()));
        mTvScore.setText(TextUtils.isEmpty(hospital.getCompositeScore()) ? "0" : hospital.getCompositeScore());
        // The distance is formatted into the txt_distance resource string.
        mTvDistance.setText(String.format(getResources().getString(R.string.txt_distance), hospital.getDistance()));
        mTvHospitalAddress.setText(hospital.getAddressDetail());
        mTvHopitalTime.setText(hospital.getStartTime() + "-" + hospital.getEndTime());
        addTagLabels(hospital.getTagList());
        onMapLoaded();
    }


    /**
     * An empty lat or lng string becomes 0. The info window opens right away, so the name and
     * address show without a tap.
     */
    private void addHospitalMarker() {
        Marker marker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_yydw))
                .title(hospital.getOrgName())
                .snippet(hospital.getAddressDetail()));

        Double lat = TextUtils.isEmpty(hospital.getLat()) ? 0 : Double.valueOf(hospital.getLat());
        Double lng = TextUtils.isEmpty(hospital.getLng()) ? 0 : Double.valueOf(hospital.getLng());
        marker.setPosition(new LatLng(lat, lng));
        marker.showInfoWindow();
    }


    /**
     * Runs from the map's load event and from showHospitalInfo; until hospital is set it does
     * nothing, then it centers on the hospital and zooms to 12.
     */
    @Override
    public void onMapLoaded() {
        if (hospital != null) {
            Double lat = TextUtils.isEmpty(hospital.getLat()) ? 0 : Double.valueOf(hospital.getLat());
            Double lng = TextUtils.isEmpty(hospital.getLng()) ? 0 : Double.valueOf(hospital.getLng());
            LatLng pos = new LatLng(lat, lng);
            map.moveCamera(CameraUpdateFactory.changeLatLng(pos));
            map.moveCamera(CameraUpdateFactory.zoomTo(12));
        }
    }

    /**
     * The map calls this once location drawing is on; the first call starts a high-accuracy
     * client, and later calls only replace the listener.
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
     * Stops, destroys and nulls the client so a later activate starts fresh; onDestroy calls this
     * too.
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
     * Only error code 0 forwards the fix and stops the client after it; other codes are logged
     * under AmapErr.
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
        // The coordinates are strings, as the TextUtils checks elsewhere show; appending an empty
        // string keeps them as they are, except that null becomes the text "null".
        openMapNavigation(hospital.getLat() + "", hospital.getLng() + "");
    }

    /**
     * Returning false keeps the map's default marker click handling too.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        LogUtil.e("onMarkerClick()");
        return false;
    }

    /**
     * Binding comes first since every later step touches views; mMapView.onCreate must run before
     * initMap asks the map view for its map.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_map);
        ButterKnife.bind(this);
        loadIntentExtras();
        mMapView.onCreate(savedInstanceState);
        initActionBar();
        initMap();
        loadHospitalInfo();
    }


    /**
     * Stops location before the map view is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deactivate();
        mMapView.onDestroy();
    }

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
     * Does nothing until the hospital has loaded; the list screen gets the current name as its
     * title and the product id for its own request.
     */
    @OnClick(R.id.m_tv_switch)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        if (hospital != null) {
            bundle.putString("title", hospital.getOrgName());
            bundle.putString("product_id", productId);
            ActivityUtil.next(HospitalMapActivity.this, HospitalListMapActivity.class, bundle, REQ_SELECT_HOSPITAL_CODE);
        }
    }

    /**
     * Passes the list screen's result data on to this screen's caller unchanged and closes, so the
     * choice reaches the original opener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SELECT_HOSPITAL_CODE) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }


}
