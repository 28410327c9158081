/*
 * Shows provinces in a list and the cities of the chosen province in a grid, and lets the user
 * pick a city or use the located one. onCreate reads the extras, sets up the action bar, then
 * fills both lists from the application's cached base data. If nothing is cached, it requests the
 * data and fills the lists when dataLoadHandler gets a success message. The adapters report taps
 * through itemClickHandler: what 0 swaps the grid to a province's cities, and what 1 confirms a
 * city. A confirmed choice is either stored on the application or, in read-only mode, posted on
 * the EventBus, and then the screen closes.
 */
package com.seldenia.jameic.view.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.view.adapter.CityListAdapter;
import com.seldenia.jameic.view.adapter.ProvinceListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

public class CityListActivity extends BaseActivity {

    @Bind(R.id.action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_city)
    TextView mTvCity;
    @Bind(R.id.m_gridView)
    GridView mGridView;
    @Bind(R.id.m_listview)
    ListView mListview;
    /**
     * Provinces, each holding its cities through getCity(). It is null until bindCityData runs,
     * and every lookup below iterates it.
     */
    private List<City> cities;
    private CityListAdapter cityAdapter;
    private ProvinceListAdapter provinceAdapter;
    /**
     * When true, a choice is posted as a city_change event instead of being stored on the
     * application. It comes from the read_only extra, which defaults to false.
     */
    private Boolean readOnly;
    /**
     * City passed in through the city extra. It is matched by name to preselect a province and
     * mark a grid item, and it stays null when no extra is given.
     */
    private City selectedCity;

    /**
     * 省市数据加载结果
     */
    @SuppressLint("HandlerLeak")
    private Handler dataLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading view is switched to success on every message, before the failure branch
            // shows its own message.
            mActionBar.getDataLoadingLayout().showDataLoadSuccess();

            // what 1 means the base data is now cached on the application, where bindCityData
            // reads it. Any other value carries an error text in obj.
            if (msg.what == 1) {
                bindCityData();
            } else {
                mActionBar.getDataLoadingLayout().showDataLoadFailed(msg.obj.toString());
            }
        }
    };
    /**
     * 处理点击选定省市
     */
    @SuppressLint("HandlerLeak")
    private Handler itemClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both cases carry a City in obj: a province for case 0, whose cities fill the grid,
            // and a city for case 1.
            City item = (City) msg.obj;
            switch (msg.what) {
                case 0: // 刷新市信息
                    cityAdapter.setList(item.getCity());
                    highlightSelectedCity(item.getCity());
                    break;
                case 1: // 选定城市
                    // The province passed along is whichever one the province adapter currently
                    // marks as selected.
                    applyCitySelection(item, provinceAdapter.getSelectObj());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 根据市名得到市code
     *
     * @param sCityName 市名
     * @return 市code
     */
    private String findCityCode(String sCityName) {
        // Walks every province's cities in order and returns the code of the first name match, so
        // 苏州市 and 苏州 both match a city named 苏州市. Returns null when nothing matches.
        for (City province : cities) {
            for (City city : province.getCity()) {
                // 比较时去掉末尾的"市"
                String cityName = city.getName();
                if (cityName.endsWith("市")) {
                    cityName = cityName.substring(0, city.getName().length() - 1);
                }
                if (sCityName.endsWith("市")) {
                    sCityName = sCityName.substring(0, sCityName.length() - 1);
                }
                if (sCityName.equals(cityName)) {
                    return city.getCode();
                }
            }
        }
        return null;
    }

    /**
     * 得到传递过来的值
     */
    private void readIntentExtras() {
        readOnly = getIntent().getBooleanExtra("read_only", false);
        if (getIntent().getSerializableExtra("city") != null) {
            selectedCity = (City) getIntent().getSerializableExtra("city");
        }
    }

    /**
     * 确认选择的城市
     *
     * @param selectedCity 市Bean
     * @param selectedProvince 省Bean
     */
    private void applyCitySelection(City selectedCity, City selectedProvince) {
        // readOnly is unboxed here, so readIntentExtras must have set it before any selection
        // arrives.
        if (!readOnly) {
            MyApplication.getInstance().setCity(selectedCity);
            MyApplication.getInstance().setProvince(selectedProvince);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("province", selectedProvince);
            bundle.putSerializable("city", selectedCity);
            EventBus.getDefault().post(new EventMessage(
                    "city_change", bundle));
        }

        // Both branches end with finish, so applying a selection always closes the screen.
        finish();
    }

    /**
     * 选中市
     *
     * @param cities 市List
     */
    private void highlightSelectedCity(List<City> cities) {
        // Stops at the first name match: the adapter marks that name and the grid scrolls to its
        // index. With no selectedCity, nothing is marked.
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            if (selectedCity != null
                    && city.getName().equals(selectedCity.getName())) {
                cityAdapter.setSlectedName(city.getName());
                mGridView.setSelection(i);
                break;
            }
        }
    }

    /**
     * 根据市名找省
     *
     * @param cityName 市名
     * @return 省bean
     */
    private City findProvinceOfCity(String cityName) {
        // One trailing "市" is dropped before comparing, as in findCityCode. Returns null if no
        // province holds the name.
        for (City province : cities) {
            for (City city : province.getCity()) {
                if (city.getName().replaceAll("市$", "").equals(cityName.replaceAll("市$", ""))) {
                    return province;
                }
            }
        }
        return null;
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("城市列表");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The reload button reuses dataLoadHandler, so a successful retry fills the lists the same
        // way as the first load.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtil.httpRequestBaseData(CityListActivity.this, dataLoadHandler);
            }
        });
    }

    /**
     * 加载省列表
     */
    private void loadProvinceData() {
        // The province adapter must exist before bindCityData, which fills it. The city adapter is
        // created later, inside bindCityData.
        provinceAdapter = new ProvinceListAdapter(this, itemClickHandler);
        mListview.setAdapter(provinceAdapter);

        // Cached base data is bound at once. Otherwise the loading view stays up until
        // dataLoadHandler gets the reply.
        if (MyApplication.getInstance().getBaseData()
                .getProvinceAndCity() != null) {
            bindCityData();
        } else {
            mActionBar.getDataLoadingLayout().showDataLoading();
            HttpUtil.httpRequestBaseData(CityListActivity.this, dataLoadHandler);
        }
    }

    /**
     * 绑定市列表
     */
    private void bindCityData() {
        cities = MyApplication.getInstance().getBaseData()
                .getProvinceAndCity();
        provinceAdapter.setList(cities);

        /**
         * 设置省选择位置，默认第1个
         */
        int selection = findSelectedProvinceIndex();
        LogUtil.e("selecion:", selection + "");
        if (selection != -1) {
            mListview.setSelection(selection);
        } else {
            selection = 0;
        }
        provinceAdapter.setSlectedPosition(selection);


        // A location that arrives later is written into this label by onEventMainThread.
        if (MyApplication.getInstance().getLocation() == null) {
            mTvCity.setText("定位中");
        } else {
            mTvCity.setText(MyApplication.getInstance().getLocation().getCity());
        }

        // Grid item width, traced for a 1080 px wide screen where 30 dp is 90 px: 1080 / 2.8 =
        // 385.7, times 1.8 = 694.3, truncated to 694, minus 90 = 604, halved to 302 px per item.
        double screenWidth = DensityUtil.getScreenWidth(this) / 2.8;
        double gridWidth = 1.8 * screenWidth;
        int exceptWidth = DensityUtil.dip2px(this, 30);
        int imagesWidth = Double.valueOf(gridWidth).intValue() - exceptWidth;
        imagesWidth = imagesWidth / 2;
        cityAdapter = new CityListAdapter(this, itemClickHandler, imagesWidth);
        mGridView.setAdapter(cityAdapter);

        // selection is 0 or a found index here, so cities must hold at least one province for get
        // to succeed.
        cityAdapter.setList(cities.get(selection).getCity());
        highlightSelectedCity(cities.get(selection).getCity());
    }

    /**
     * 寻找已选择的省
     *
     * @return 已选择的省的index
     */
    private int findSelectedProvinceIndex() {
        // Provinces whose name contains 全部 are skipped even if they list the city. The first other
        // province that holds a city with selectedCity's name gives the index. Returns -1 when
        // there is no match or selectedCity is null.
        for (int i = 0; i < cities.size(); i++) {
            City province = cities.get(i);
            if (province.getName().contains("全部")) {
                continue;
            }
            for (City city : province.getCity()) {
                if (selectedCity != null
                        && city.getName().equals(selectedCity.getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        // Views must be bound before the later steps touch mActionBar, mListview and mGridView.
        ButterKnife.bind(this);

        readIntentExtras();
        initActionBar();
        loadProvinceData();
        // Registration is paired with the unregister in onDestroy, and it lets onEventMainThread
        // receive location events while the screen exists.
        EventBus.getDefault().register(this);

        // Location starts only after the fine location permission is granted. On refusal, a toast
        // asks the user to grant it in the permission settings.
        requestPermission(1, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, "android:fine_location", new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().getLocationClient().startLocation();
            }
        }, new Runnable() {
            @Override
            public void run() {
                showToastMsg("您已拒绝定位权限，为了您更好的体验，请到应用权限管理中心设置定位权限");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A location that arrives after the screen opened replaces the "定位中" label.
     */
    public void onEventMainThread(EventMessage event) {
        if (EventMessage.EVENT_LOCATION_SUCCESS.equals(event.getType())) {
            mTvCity.setText(MyApplication.getInstance().getLocation().getCity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.m_tv_city, R.id.lin_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_city:
                // A null location means that no location has arrived yet. The city code is
                // looked up by name and may be null.
                if (MyApplication.getInstance().getLocation() != null) {
                    City city = new City();
                    city.setCode(findCityCode(MyApplication.getInstance().getLocation().getCity()));
                    city.setName(MyApplication.getInstance().getLocation().getCity());

                    // The located city then takes the same path as a grid tap, so it is stored or
                    // posted and the screen closes.
                    applyCitySelection(city, findProvinceOfCity(city.getName()));
                }
                break;
            case R.id.lin_search:
                Bundle bundle = new Bundle();
                // The full province list and the read-only flag are handed to the search screen,
                // so it can apply a choice the same way.
                bundle.putSerializable("object", (Serializable) cities);
                bundle.putBoolean("read_only", readOnly);
                ActivityUtil.next(this, SearchCityListActivity.class, bundle, -1);
                break;
        }
    }
}
