/*
 * Shows one insurance policy. The insured person's name, card number and phone come straight from
 * a serialized extra. The product name, term, price, region and requirement are fetched by
 * OrderInsuranceTask using the id extra. A successful fetch stores its result in insuranceInfo,
 * which also unlocks three rows that open WebActivity on the policy's notice, claim material and
 * claim process pages. A reload control in the action bar's loading layout repeats the fetch.
 */
package com.seldenia.jameic.view.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderInsurance;
import com.seldenia.jameic.bean.OrderInsuranceInfo;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderInsuranceTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

//保单信息
public class OrderInsuranceReadActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.m_tv_insurance_name)
    TextView mTvInsuranceName;

    @Bind(R.id.m_tv_insurance_term)
    TextView mTvInsuranceTerm;

    @Bind(R.id.m_tv_insurance_price)
    TextView mTvInsurancePrice;

    @Bind(R.id.m_tv_insurance_region)
    TextView mTvInsuranceRegion;

    @Bind(R.id.m_tv_insurance_person)
    TextView mTvInsurancePerson;

    @Bind(R.id.m_tv_person_name)
    TextView mTvPersonName;

    @Bind(R.id.m_tv_person_card_no)
    TextView mTvPersonCardNo;

    @Bind(R.id.m_tv_person_phone)
    TextView mTvPersonPhone;


    /**
     * Policy holder details from the "object" extra. This stays null when that extra is absent,
     * and the person fields then keep their layout text.
     */
    private OrderInsurance orderInsurance;
    /**
     * Null until the first successful fetch; onViewClicked does nothing while it is null.
     */
    private OrderInsuranceInfo insuranceInfo;
    private String insuranceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_insurance_read);
        // Views must be bound before any later step touches them. Extras are read before
        // showPersonInfo and loadInsuranceInfo, which use orderInsurance and insuranceId.
        ButterKnife.bind(this);
        readIntentExtras();
        initActionBar();
        showPersonInfo();
        loadInsuranceInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //从Intent中读取扩展信息
    private void readIntentExtras() {
        if (getIntent().getSerializableExtra("object") != null) {
            orderInsurance = (OrderInsurance) getIntent().getSerializableExtra("object");
        }
        // getStringExtra returns null when the id extra is missing, and that null is passed to the
        // task unchanged.
        insuranceId = getIntent().getStringExtra("id");
    }


    private void showInsuranceInfo(OrderInsuranceInfo orderInfo) {
        // Kept for onViewClicked, which builds its page addresses from this object.
        this.insuranceInfo = orderInfo;
        mTvInsuranceName.setText(orderInfo.getProductName());
        // The term and price are inserted into string-resource templates with String.format, so
        // the templates decide the surrounding text and where each value goes.
        mTvInsuranceTerm.setText(String.format(getResources()
                .getString(R.string.txt_insurance_date), orderInfo.getInsuranceDate()));
        mTvInsurancePrice.setText(String.format(getResources()
                .getString(R.string.txt_money), orderInfo.getFareMoney()));
        mTvInsuranceRegion.setText(orderInfo.getInsuranceAddr());
        mTvInsurancePerson.setText(orderInfo.getInsuranceRequire());

    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("保单信息");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderInsuranceReadActivity.this.finish();
            }
        });
        // The reload control re-runs the whole fetch and creates a new task each time.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInsuranceInfo();
            }
        });
    }


    private void showPersonInfo() {
        if (orderInsurance != null) {
            mTvPersonName.setText(orderInsurance.getName());
            mTvPersonCardNo.setText(orderInsurance.getCardNum());
            mTvPersonPhone.setText(orderInsurance.getPhone());
        }
    }

    //获取 保单信息
    private void loadInsuranceInfo() {
        OrderInsuranceTask task = new OrderInsuranceTask(this, insuranceId);
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        // onFailure is empty, so a failed fetch leaves insuranceInfo null and the three link rows
        // inactive.
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(Object o) {
                OrderInsuranceInfo userEntity = (OrderInsuranceInfo) o;
                onInfoReceived(userEntity);
            }

            public void onInfoReceived(OrderInsuranceInfo orderInfo) {
                showInsuranceInfo(orderInfo);
            }
        });
        task.send();
    }

    @OnClick({R.id.lin_customer_notice, R.id.lin_claim_information, R.id.lin_claim_process})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Both checks must pass: the policy must already be loaded, and Util.isFastDoubleClick
        // must report no rapid repeat.
        if (insuranceInfo != null && !Util.isFastDoubleClick()) {
            bundle = new Bundle();
            switch (view.getId()) {
                case R.id.lin_customer_notice:
                    // The policy's relative path is appended to a fixed base that ends in a slash,
                    // with no separator added. A path such as notice.html therefore yields the
                    // base followed by notice.html. The title extra names the opened page.
                    bundle.putString("web_url", "https://app.api.example/app/" + insuranceInfo.getContentUrl());
                    bundle.putString("title", "客户须知");
                    ActivityUtil.next(this, WebActivity.class, bundle, -1);
                    break;
                case R.id.lin_claim_information:
                    bundle.putString("web_url", "https://app.api.example/app/" + insuranceInfo.getStuffUrl());
                    bundle.putString("title", "理赔资料");
                    ActivityUtil.next(this, WebActivity.class, bundle, -1);
                    break;
                case R.id.lin_claim_process:
                    bundle.putString("web_url", "https://app.api.example/app/" + insuranceInfo.getFlowUrl());
                    bundle.putString("title", "理赔流程");
                    ActivityUtil.next(this, WebActivity.class, bundle, -1);
                    break;
                default:
                    break;
            }
        }
    }
}
