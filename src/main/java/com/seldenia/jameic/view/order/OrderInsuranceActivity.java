/*
 * Lets the user enter an insured person's name, ID card number and phone, and returns them to the
 * screen that opened it. onCreate binds the views, reads a prefilled OrderInsurance and a product
 * id from the intent, shows the prefilled person data and requests product details with
 * OrderInsuranceTask, keeping a successful reply in insuranceInfo. Person rows open
 * EditViewActivity with request codes 1 to 3, and onActivityResult writes the edited text back.
 * Link rows open WebActivity with paths taken from insuranceInfo. Confirm validates the fields and
 * returns a new OrderInsurance under "object".
 */
package com.seldenia.jameic.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.seldenia.jameic.util.IdcardParser;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderInsuranceActivity extends BaseActivity {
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
    @Bind(R.id.m_cb_agreement)
    CheckBox mCbAgreement;
    @Bind(R.id.btn_sure)
    Button btnSure;              //确定按钮

    /**
     * Person data from the caller. It is null when the intent has no "object" extra, and the
     * person rows then keep their layout text.
     */
    private OrderInsurance insurance;
    /**
     * Null until the info request succeeds. The three link rows check it and ignore clicks while
     * it is null.
     */
    private OrderInsuranceInfo insuranceInfo;
    /**
     * Product id from the "id" extra, passed as is to every OrderInsuranceTask, even when the
     * extra is absent.
     */
    private String insuranceId;

    private void loadIntentExtras() {
        if (this.getIntent().getSerializableExtra("object") != null) {
            insurance = (OrderInsurance) this.getIntent().getSerializableExtra("object");
        }
        insuranceId = this.getIntent().getStringExtra("id");
    }

    /**
     * Stores the reply before touching the views so the link rows become usable. Term and price go
     * through the txt_insurance_date and txt_money format strings, while the other fields are
     * shown as received.
     */
    private void showInsuranceInfo(OrderInsuranceInfo insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
        mTvInsuranceName.setText(insuranceInfo.getProductName());
        mTvInsuranceTerm.setText(String.format(getResources().getString(R.string.txt_insurance_date), insuranceInfo.getInsuranceDate()));
        mTvInsurancePrice.setText(String.format(getResources().getString(R.string.txt_money), insuranceInfo.getFareMoney()));
        mTvInsuranceRegion.setText(insuranceInfo.getInsuranceAddr());
        mTvInsurancePerson.setText(insuranceInfo.getInsuranceRequire());
    }

    /**
     * Back closes the screen without setting a result. The reload click re-runs loadInsuranceInfo,
     * which is the only retry after a failed request, because onFailure does nothing.
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("填写保单");
        mActionBar.setLeftImgBtn(R.drawable.ic_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadInsuranceInfo();
                    }
                });
    }

    /**
     * Copies the three person fields only when insurance is non-null, so the user edits earlier
     * entries instead of starting empty.
     */
    private void fillPersonInfo() {
        if (insurance != null) {
            mTvPersonName.setText(insurance.getName());
            mTvPersonCardNo.setText(insurance.getCardNum());
            mTvPersonPhone.setText(insurance.getPhone());
        }
    }

    private void loadInsuranceInfo() {
        OrderInsuranceTask mTask = new OrderInsuranceTask(OrderInsuranceActivity.this, insuranceId);
        // The task gets the action bar's loading layout, the same layout whose reload click calls
        // this method again.
        mTask.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        mTask.setCallBack(false, new AbstractHttpResponseHandler() {
            public void onInfoLoaded(OrderInsuranceInfo info) {
                showInsuranceInfo(info);
            }

            @Override
            public void onSuccess(Object content) {
                onInfoLoaded((OrderInsuranceInfo) content);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                // to do nothing
            }
        });
        mTask.send();
    }

    /**
     * Checks run in a fixed order, and the first failure shows one toast and stops. For example, a
     * filled name with an empty card number shows the card-number toast, and neither the parser
     * result nor the phone is looked at.
     */
    private void submitInsurance() {
        IdcardParser parser = new IdcardParser(mTvPersonCardNo.getText().toString());
        if (TextUtils.isEmpty(mTvPersonName.getText().toString())) {
            showToastMsg("请填写被保人姓名");
        } else if (TextUtils.isEmpty(mTvPersonCardNo.getText().toString())) {
            showToastMsg("请填写被保人身份证号码");
        } else if (!parser.isValid()) {
            showToastMsg("请填写有效的身份证号码");
        } else if (TextUtils.isEmpty(mTvPersonPhone.getText().toString())) {
            showToastMsg("请填写被保人手机号码");
        } else if (!Util.isValidMobileNumber(mTvPersonPhone.getText().toString())) {
            showToastMsg("手机号码格式不正确");
        } else if (!mCbAgreement.isChecked()) {
            showToastMsg("请先同意本协议!");
        } else {
            // This local shadows the insurance field, so the result is a fresh object and the
            // prefilled one is left unchanged.
            OrderInsurance insurance = new OrderInsurance();
            insurance.setName(mTvPersonName.getText().toString());
            insurance.setCardNum(mTvPersonCardNo.getText().toString());
            insurance.setPhone(mTvPersonPhone.getText().toString());
            Bundle extras = new Bundle();
            // Same key that loadIntentExtras reads.
            extras.putSerializable("object", insurance);
            ActivityUtil.backWithResult(this, RESULT_OK, extras);
        }
    }

    @OnClick({R.id.tv_agreement, R.id.lin_customer_notice, R.id.lin_claim_information, R.id.lin_claim_process,
            R.id.lin_person_name, R.id.lin_person_card_no, R.id.lin_person_phone, R.id.btn_sure})
    public void onViewClicked(View view) {
        // This is an extra guard against repeated taps, on top of the binder's debouncing. A
        // rejected tap does nothing at all.
        if (Util.isFastDoubleClick()) {
            return;
        }
        Bundle extras = new Bundle();
        switch (view.getId()) {
            case R.id.tv_agreement:
                extras.putString("web_url", "https://app.api.shop.example/app/article/articleDetail?id=6");
                extras.putString("title", "投保协议");
                ActivityUtil.next(OrderInsuranceActivity.this, WebActivity.class, extras, -1);
                break;
            case R.id.lin_customer_notice:
                // Before the info reply arrives, this row does nothing. The same guard sits on the
                // other two link rows.
                if (insuranceInfo == null) {
                    break;
                }
                // The path from the reply is appended to a fixed base address to form the page
                // that WebActivity shows.
                extras.putString("web_url", "https://app.api.shop.example/app/" + insuranceInfo.getContentUrl());
                extras.putString("title", "客户须知");
                ActivityUtil.next(OrderInsuranceActivity.this, WebActivity.class, extras, -1);
                break;
            case R.id.lin_claim_information:
                if (insuranceInfo == null) {
                    break;
                }
                extras.putString("web_url", "https://app.api.shop.example/app/" + insuranceInfo.getStuffUrl());
                extras.putString("title", "理赔资料");
                ActivityUtil.next(OrderInsuranceActivity.this, WebActivity.class, extras, -1);
                break;
            case R.id.lin_claim_process:
                if (insuranceInfo == null) {
                    break;
                }
                extras.putString("web_url", "https://app.api.shop.example/app/" + insuranceInfo.getFlowUrl());
                extras.putString("title", "理赔流程");
                ActivityUtil.next(OrderInsuranceActivity.this, WebActivity.class, extras, -1);
                break;
            case R.id.lin_person_name:
                extras.putString("content", mTvPersonName.getText().toString());
                extras.putString("name", "被保人姓名");
                extras.putString("title", "被保人");
                extras.putInt("input_type", 1);
                // The "input_length" values cap the edited text: 6 characters for a name here, 18
                // for the card number and 11 for the phone below.
                extras.putInt("input_length", 6);
                // Request codes 1, 2 and 3 for the name, card and phone rows must match the
                // branches in onActivityResult. The web rows pass -1, which that method never
                // handles.
                ActivityUtil.next(OrderInsuranceActivity.this, EditViewActivity.class, extras, 1);
                break;
            case R.id.lin_person_card_no:
                extras.putString("content", mTvPersonCardNo.getText().toString());
                extras.putString("name", "身份证号");
                extras.putString("title", "身份证号码");
                extras.putInt("input_length", 18);
                ActivityUtil.next(OrderInsuranceActivity.this, EditViewActivity.class, extras, 2);
                break;
            case R.id.lin_person_phone:
                extras.putString("content", mTvPersonPhone.getText().toString());
                extras.putString("name", "手机号码");
                extras.putString("title", "手机号码");
                extras.putInt("input_type", 3);
                extras.putInt("input_length", 11);
                ActivityUtil.next(OrderInsuranceActivity.this, EditViewActivity.class, extras, 3);
                break;
            case R.id.btn_sure:
                submitInsurance();
                break;
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK results are applied. The text under "content" replaces the field chosen by
     * the request code; for example, code 2 updates the card number. Other codes and cancelled
     * edits leave the fields as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("content");
            if (requestCode == 1) {
                mTvPersonName.setText(result);
            } else if (requestCode == 2) {
                mTvPersonCardNo.setText(result);
            } else if (requestCode == 3) {
                mTvPersonPhone.setText(result);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_insurance);
        ButterKnife.bind(this);

        // These steps must follow ButterKnife.bind because they touch bound views. initActionBar
        // comes before loadInsuranceInfo so the reload listener is set if the first request fails.
        loadIntentExtras();
        initActionBar();
        fillPersonInfo();
        loadInsuranceInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
