/*
 * Lets the user edit one customer attribute (sex, age or address), chosen by the "type" intent
 * extra, and returns the edited value to the caller. onCreate reads the starting value plus
 * province and city from the intent, and setupByType shows the matching section. After that, the
 * radio buttons, the age dialog, the address picker or a location event overwrite the shared
 * selectedValue, province and city fields. The save button packs those three fields and the type
 * into a result bundle, while the back button finishes without setting a result.
 */
package com.seldenia.jameic.view.CustomerManagement;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.CustomerManagement.constant.CustomerConstant;
import com.seldenia.jameic.view.CustomerManagement.dialog.SelectAgeDialog;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.wheel.CommonPCWheelPanel;

import de.greenrobot.event.EventBus;

public class UserDataSelectActivity extends BaseActivity {

    /**
     * Holds the value being edited, in whatever form the type uses, and is returned as "content"
     * on save. For sex it is one of the two fixed strings that the radio listener writes.
     */
    String selectedValue;//性别或生日或地址
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.userdataselect_sex_man)
    RadioButton userdataselectSexMan;
    @Bind(R.id.userdataselect_sex_weman)
    RadioButton userdataselectSexWeman;
    @Bind(R.id.userdataselect_sex)
    RadioGroup userdataselectSex;
    @Bind(R.id.userdataselect_age)
    TextView userdataselectAge;
    @Bind(R.id.userdataselect_age_ll)
    LinearLayout userdataselectAgeLl;
    @Bind(R.id.userdataselect_address_tv)
    TextView userdataselectAddressTv;
    @Bind(R.id.userdataselect_address)
    TextView userdataselectAddress;
    @Bind(R.id.userdataselect_address_location)
    TextView userdataselectAddressLocation;
    @Bind(R.id.userdataselect_address_ll)
    LinearLayout userdataselectAddressLl;
    private CommonPCWheelPanel addressPanel;//地址选择器

    /**
     * Province and city arrive from the intent, are replaced by the picker or by a location, and
     * are returned on save. They also preselect the address picker.
     */
    private String province;
    private String city;
    SelectAgeDialog ageDialog;

    private void setupByType() {
        // The same DATA_SELECT_SEX default is used in the save handler, so an intent with no type
        // both shows and reports the sex section.
        switch (getIntent().getIntExtra("type", CustomerConstant.DATA_SELECT_SEX)) {
            case CustomerConstant.DATA_SELECT_SEX:      //性别
                userdataselectSex.setVisibility(View.VISIBLE);
                userdataselectSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.userdataselect_sex_man://男
                                selectedValue = "男";
                                break;
                            case R.id.userdataselect_sex_weman://女
                                selectedValue = "女";
                                break;
                        }

                    }
                });
                // The listener is attached before this click because performClick checks the
                // button and fires the listener, which sets selectedValue to the matching string.
                // Any value other than the male string selects the female button.
                if (selectedValue.equals("男"))
                    userdataselectSexMan.performClick();
                else
                    userdataselectSexWeman.performClick();
                mActionBar.setActionBarTitle("选择性别");
                break;
            case CustomerConstant.DATA_SELECT_AGE:      //生日
                mActionBar.setActionBarTitle("编辑生日");
                userdataselectAgeLl.setVisibility(View.VISIBLE);
                // Shows the stored value followed by a fixed suffix, the same format the age
                // dialog callback writes.
                userdataselectAge.setText(selectedValue + "岁");
                break;
            case CustomerConstant.DATA_SELECT_ADDRESS:      //地址
                mActionBar.setActionBarTitle("选择地址");
                userdataselectAddressLl.setVisibility(View.VISIBLE);
                userdataselectAddress.setText(selectedValue);
                break;
        }

    }


    /**
     * 显示地址选择器
     */
    private void showAddressPicker() {
        // The panel and its ensure listener are built once and reused; only the data and the
        // starting selection are reset on each show.
        if (addressPanel == null) {
            addressPanel = new CommonPCWheelPanel(this);
            addressPanel.setEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Province and city come from the panel's wheels, while the stored and
                    // displayed text is the panel's item name.
                    province = addressPanel.getProvinceName();
                    city = addressPanel.getCityName();
                    selectedValue = addressPanel.getItemName();
                    userdataselectAddress.setText(addressPanel.getItemName());
                    addressPanel.dismissDialog();
                }
            });
        }
        // Passing the current province and city opens the wheels on the last choice, whether it
        // came from the intent, the picker or a location.
        addressPanel.initDateTimePicker(MyApplication.getInstance().getBaseData().getProvinceAndCity(), province, city);
        addressPanel.showDialog();
    }

    void initActionBar() {
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightTxtBtn(R.string.txt_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("content", selectedValue);
                bundle.putString("province", province);
                bundle.putString("city", city);
                // The type is read again with the same default so the caller can tell which field
                // the content belongs to.
                bundle.putInt("type", getIntent().getIntExtra("type", CustomerConstant.DATA_SELECT_SEX));

                ActivityUtil.backWithResult(UserDataSelectActivity.this, RESULT_OK, bundle);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdataselect);
        // Views must be bound before setupByType runs, and the intent extras read before it,
        // because it uses both the views and selectedValue.
        ButterKnife.bind(this);

        selectedValue = getIntent().getStringExtra("content");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");

        setupByType();
        // Paired with unregister in onDestroy; until then, location events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        initActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.userdataselect_address, R.id.userdataselect_address_location, R.id.userdataselect_age_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userdataselect_address:
                showAddressPicker();
                break;
            case R.id.userdataselect_address_location:
                // A cached location is used at once; otherwise a location request starts and its
                // result arrives in onEventMainThread. The text joins province and city with no
                // separator. Province and city are taken from the same location.
                if (MyApplication.getInstance().getLocation() != null) {
                    selectedValue = MyApplication.getInstance().getLocation().getProvince() +
                            MyApplication.getInstance().getLocation().getCity();
                    userdataselectAddress.setText(selectedValue);
                    province = MyApplication.getInstance().getLocation().getProvince();
                    city = MyApplication.getInstance().getLocation().getCity();
                } else
                    MyApplication.getInstance().getLocationClient().startLocation();
                break;
            case R.id.userdataselect_age_ll:
                // The dialog is created lazily, once. Its callback stores the chosen age and
                // redisplays it with the suffix.
                if (ageDialog == null) {
                    ageDialog = new SelectAgeDialog(this);
                    ageDialog.setOnTimeSelectLiener(new SelectAgeDialog.OnTimeSelectLiener() {
                        @Override
                        public void onTime(String age) {
                            selectedValue = age;
                            userdataselectAge.setText(selectedValue + "岁");
                        }
                    });
                }
                ageDialog.show();
                break;
        }
    }

    /**
     * greenrobot EventBus calls methods with this name on the main thread, so the views can be
     * updated here. Only "location_success" is handled, and the location is read from the
     * application rather than from the event.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType().equals("location_success")) {
            selectedValue = MyApplication.getInstance().getLocation().getProvince() +
                    MyApplication.getInstance().getLocation().getCity();
            userdataselectAddress.setText(selectedValue);
            province = MyApplication.getInstance().getLocation().getProvince();
            city = MyApplication.getInstance().getLocation().getCity();
        }
    }
}
