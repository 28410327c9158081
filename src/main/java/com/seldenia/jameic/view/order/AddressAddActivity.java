/*
 * Collects a recipient's name, phone and address and returns them to the calling screen as an
 * Address. An Address passed as the "object" extra prefills the form and the province and city
 * fields. The region comes either from a city list screen, whose choice arrives as a "city_change"
 * EventBus message, or from the app's last known location. Save validates each field in turn and,
 * on success, returns a new Address under "object". The activity stays registered with EventBus
 * from onCreate until onDestroy.
 */
package com.seldenia.jameic.view.order;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Address;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.EmojiUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.home.CityListActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

public class AddressAddActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_user_name)
    EditText mEtUserName;
    @Bind(R.id.m_et_user_phone)
    EditText mEtUserPhone;
    @Bind(R.id.m_tv_address)
    TextView mTvAddress;
    @Bind(R.id.m_et_address_detail)
    EditText mEtAddressDetail;

    /**
     * Address supplied by the caller for editing, or null when adding a new one.
     */
    private Address address;
    /**
     * province and city hold the chosen region. province becomes null after a location pick, and
     * city is null until a region is chosen or prefilled.
     */
    private City province;
    private City city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        ButterKnife.bind(this);
        loadAddressFromIntent();
        setupActionBar();
        fillForm();
        // Registering last means region events are only handled once the form has been filled.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventMessage msg) {
        // Only city_change messages are handled, and their bundle must carry both a province and a
        // city. The region text joins the two names with no separator, or is empty when the
        // province name is empty.
        if (msg.getType().equals("city_change")) {
            province = (City) msg.getBundle().getSerializable("province");
            city = (City)msg.getBundle().getSerializable("city");
            mTvAddress.setText(TextUtils.isEmpty(province.getName()) ? "" : province.getName() + city.getName());
        }
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadAddressFromIntent() {
        if (getIntent().getSerializableExtra("object") != null) {
            address = (Address) getIntent().getSerializableExtra("object");
        }
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle("输入收货信息");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightTxtBtn(R.string.txt_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Util.isFastDoubleClick()) {
                    submitAddress();
                }
            }
        });
    }

    private void fillForm() {
        if (address != null) {
            mEtUserName.setText(address.getName());
            mEtUserPhone.setText(address.getPhone());
            // The region text is the province followed directly by the city; for example, province
            // A and city B show as AB.
            mTvAddress.setText(TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince()+address.getCity());
            mEtAddressDetail.setText(address.getAddressDetail());
            province = new City();
            province.setName(address.getProvince());
            city = new City();
            city.setName(address.getCity());
        }
    }

    /**
     * Validates the form and returns the entered address to the caller.
     */
    private void submitAddress() {
        // Checks run in order and stop at the first failure, showing one message. The order is:
        // name empty or with emoji, phone empty or invalid, region empty or with emoji, then
        // detail empty or with emoji.
        if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
            showToastMsg("请输入收货人姓名");
        } else if (EmojiUtil.hasEmoji(mEtUserName.getText().toString().trim())) {
            showToastMsg("请勿输入表情");
        } else if (TextUtils.isEmpty(mEtUserPhone.getText().toString().trim())) {
            showToastMsg("请输入电话号码");
        } else if (!Util.isValidMobileNumber(mEtUserPhone.getText().toString().trim())) {
            showToastMsg("电话号码格式不正确");
        } else if (TextUtils.isEmpty(mTvAddress.getText().toString().trim())) {
            showToastMsg("请选择所在地区");
        } else if (EmojiUtil.hasEmoji(mTvAddress.getText().toString().trim())) {
            showToastMsg("请勿输入表情");
        } else if (TextUtils.isEmpty(mEtAddressDetail.getText().toString().trim())) {
            showToastMsg("请输入详细地址");
        } else if (EmojiUtil.hasEmoji(mEtAddressDetail.getText().toString().trim())) {
            showToastMsg("请勿输入表情");
        } else {
            hideSoftInput();
            // A new Address is built, so the one passed in stays unchanged.
            Address address = new Address();
            address.setName(mEtUserName.getText().toString().trim());
            address.setPhone(mEtUserPhone.getText().toString().trim());
            // The full address joins the region text and the detail with no separator, for example
            // region AB and detail C give ABC.
            address.setAddress(mTvAddress.getText().toString().trim() + mEtAddressDetail.getText().toString().trim());
            address.setAddressDetail(mEtAddressDetail.getText().toString().trim());
            // province is null after choosing the current location, and then no province is set.
            if (province != null) {
                address.setProvince(province.getName());
            }
            address.setCity(city.getName());
            Bundle data = new Bundle();
            data.putSerializable("object", address);
            // The caller reads the new Address from the "object" key of this result bundle.
            ActivityUtil.backWithResult(this, BaseActivity.RESULT_OK, data);
        }
    }

    @OnClick({R.id.lin_dw_container, R.id.m_tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_address:{
                Bundle b = new Bundle();
                // The city list gets read_only and the current city when one is known. This
                // activity picks up a new region through city_change events in onEventMainThread.
                b.putBoolean("read_only", true);
                if (city != null) {
                    b.putSerializable("city", city);
                }
                ActivityUtil.next(this, CityListActivity.class, b, -1);
                break;
            }
            case R.id.lin_dw_container:
                // Takes only the city from the last known location and clears province.
                if (MyApplication.getInstance().getLocation()!=null) {
                    province = null;
                    city = new City();
                    city.setName(MyApplication.getInstance().getLocation().getCity());
                    // Only the city name is shown, so a later save stores no province.
                    mTvAddress.setText(city.getName());
                }
                break;
        }
    }
}
