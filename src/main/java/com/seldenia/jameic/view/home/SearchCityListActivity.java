/*
 * Lets the user search a province-and-city list passed in through the Intent and pick one city.
 * readIntentExtras must run before initSearchViews, because the latter indexes every nested city
 * by code into cityMap. Each edit to the search box then runs filterCities over that map and sends
 * the matches to the adapter. A tap either stores the city and its province on the application
 * object or, in read-only mode, posts them on EventBus as a city_change event. It then closes this
 * screen and CityListActivity.
 */
package com.seldenia.jameic.view.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.seldenia.jameic.ActivityManager;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.view.adapter.SearchCityListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *
 * @描述 城市搜索界面
 */
public class SearchCityListActivity extends BaseActivity {

    @Bind(R.id.action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_content)
    EditText mEtContent;
    @Bind(R.id.m_listview)
    ListView mListview;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;

    /**
     * Top-level entries from the Intent extra, each holding its cities in getCity(). Stays null
     * when no extra is given.
     */
    private List<City> cities;
    /**
     * Cities keyed by code; when a code is duplicated, the city put last wins. Stays empty when
     * cities is null, so every search then yields an empty list.
     */
    private Map<String, City> cityMap = new HashMap<String, City>();
    private SearchCityListAdapter cityAdapter;
    /**
     * Read from the read_only extra and false when that extra is absent. It decides whether a pick
     * changes the application's city or is only broadcast.
     */
    private Boolean readOnly;

    /**
     * 读取传进来的Serializable序列化数据
     */
    private void readIntentExtras() {
        if (getIntent().getSerializableExtra("object") != null) {
            cities = (List<City>) getIntent().getSerializableExtra(
                    "object");
        }
        readOnly=getIntent().getBooleanExtra("read_only",false);
    }

    /**
     * Returns the top-level entry, not the nested city, whose city list holds the given code. For
     * a code found under the second entry's list, that second entry is returned; null if no entry
     * matches.
     */
    private City findCityByCode(String code) {

        for (City item : cities) {
            List<City> cityList = item.getCity();
            for (City city : cityList) {
                if (city.getCode().equals(code)) {
                    return item ;
                }
            }
        }

        return null;
    }
    /**
     * 初始化ActionBar
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("城市搜索");
        mActionBar.setLeftImgBtn(
                R.drawable.ic_back, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    /**
     * 初始化搜索相关View组件
     */
    private void initSearchViews() {
        cityAdapter = new SearchCityListAdapter(SearchCityListActivity.this);
        mListview.setAdapter(cityAdapter);

        // 设置搜索键监听事件
        mEtContent
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Only the search action is consumed, and returning false for other
                        // actions leaves them to default handling. Blank input shows a toast
                        // instead of filtering.
                        boolean isEnter = false;
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (TextUtils.isEmpty(mEtContent.getText()
                                    .toString().trim())) {
                                showToastMsg("请输入搜索内容!");
                            } else {

                                // 隐藏虚拟键盘
                                hideSoftInput(mEtContent);
                                filterCities(mEtContent
                                        .getText().toString());
                            }
                            isEnter = true;
                        }
                        return isEnter;
                    }
                });
        // 监听文本框内容变化
        mEtContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering on every edit keeps the list in step with the text before the search
                // key is pressed; clearing the box empties the list.
                filterCities(mEtContent
                        .getText().toString());
            }
        });
        if (cities != null) {
            cityMap = new HashMap<String, City>();
            // 按编码建立城市索引
            for (City province : cities) {
                for (City city : province.getCity()) {
                    cityMap.put(city.getCode(), city);
                }
            }
        }
    }
    @OnItemClick(R.id.m_listview)
    void OnItemClick(int position){
        hideSoftInput(mEtContent);
        // 选中列表中城市
        City city = cityAdapter.getItem(position);
        // readOnly is unboxed here; it was set in readIntentExtras, which onCreate runs first.
        if(readOnly==false){
            // 设置为当前已定位城市
            MyApplication.getInstance().setCity(city);
            MyApplication.getInstance().setProvince(findCityByCode(city.getCode()));
        }else{
            Bundle b=new Bundle();
            // The province is looked up by the city's code, so it is null when no top-level entry
            // lists that code.
            b.putSerializable("province",findCityByCode(city.getCode()));
            b.putSerializable("city",city);
            EventBus.getDefault()
                    .post(new EventMessage("city_change", b));
        }
        // 结束当前界面
        ActivityManager.getInstance().finishActivity(
                CityListActivity.class);
        finish();
    }

    /**
     * 按名称或拼音过滤城市
     *
     * @param content 过滤关键字内容
     */
    void filterCities(String content) {
        // 定义过滤城市列表
        List<City> filterList = new ArrayList<City>();

        // 模糊查询匹配的城市
        Iterator<String> iterator = cityMap.keySet().iterator();
        // Iterates every indexed city in HashMap order, not in the original list order, so results
        // have no guaranteed order.
        while (iterator.hasNext()) {
            String mapKey = iterator.next();
            City city = cityMap.get(mapKey);

            // Input is trimmed first. The name test is case-sensitive, while pinyin is compared in
            // lowercase on both sides: input " Bei " trims to "Bei", and its lowercase "bei"
            // matches pinyin "Beijing" lowercased to "beijing". Whitespace-only input matches
            // nothing.
            if (!TextUtils.isEmpty(content.trim())
                    && (city.getName().contains(content.trim()) || city
                    .getPinyin().toLowerCase()
                    .contains(content.trim().toLowerCase()))) {

                filterList.add(city);
            }
        }
        cityAdapter.setList(filterList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_city_list);
        ButterKnife.bind(this);

        // 读取传递过来的对象
        readIntentExtras();
        // 初始化ActionBar
        initActionBar();
        // 初始化搜索相关Views
        initSearchViews();
    }

}
