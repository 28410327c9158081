/*
 * Shows an order for confirmation and lets the user adjust it before saving. onCreate binds the
 * views and loads a priced summary through OrderConfirmTask, and showOrderConfirm fills the goods
 * list, phone and money fields from it. The adapter reports per-item actions through the handler,
 * which either opens a picker activity with a request code or toggles an item's insurance flag.
 * onActivityResult stores each pick in doctorIds, hospitalIds or insurances, all keyed by
 * shopping-cart detail id. Every reload sends those three maps as JSON, so the summary reflects
 * the current choices. Submit checks the phone and the insurance forms, then OrderSaveTask saves
 * the order and opens either the payment screen or the result screen.
 */
package com.seldenia.jameic.view.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.bean.HospitalListBean;
import com.seldenia.jameic.bean.OrderConfirm;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.bean.OrderHospital;
import com.seldenia.jameic.bean.OrderInsurance;
import com.seldenia.jameic.bean.OrderPayType;
import com.seldenia.jameic.bean.OrderResult;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderConfirmTask;
import com.seldenia.jameic.http.task.OrderSaveTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.IdcardParser;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.OrderConfirmAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.doctor.DoctorRadioListActivity;
import com.seldenia.jameic.view.hospital.HospitalMapActivity;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：订单缴费信息
 */
public class OrderConfirmActivity extends BaseActivity {
    /**
     * Read from the "id" extra and sent with every confirm and save request.
     */
    private String orderId;
    private boolean isIntegral;

    /**
     * Stays true until the first confirm response succeeds; it decides whether the loading layout
     * is attached and whether load failures are toasted.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds the last successful summary; validateInsurance and submitOrder both read it, so
     * submitting relies on at least one load having succeeded.
     */
    private OrderConfirm orderConfirm;
    private OrderConfirmAdapter adapter;
    /**
     * Maps cart-detail id to the chosen doctor id; it stays null until a good arrives with a
     * doctor or the user picks one, and toJson then sends null.
     */
    private Map<String, String> doctorIds;
    /**
     * Maps cart-detail id to insurance data; entries are read back with a cast to OrderInsurance.
     */
    private Map<String, Object> insurances;
    private Map<String, String> hospitalIds;
    /**
     * Holds the item the adapter last reported; onActivityResult files each picker result under
     * this item's cart-detail id, so it must still be the item that opened the picker.
     */
    private OrderGoods selectedGoods;

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_lv_goods)
    MyListView mLvGoods;
    @Bind(R.id.m_tv_contact_phone)
    TextView mTvContactPhone;
    @Bind(R.id.tv_instalment_amount)
    TextView tvInstalmentAmount;
    @Bind(R.id.tv_instalment_count)
    TextView tvInstalmentCount;
    @Bind(R.id.m_tv_pay_money)
    TextView mTvPayMoney;
    @Bind(R.id.m_tv_tail_money)
    TextView mTvTailMoney;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what selects the action, and msg.obj carries the affected OrderGoods posted by
            // the adapter.
            int type = msg.what;
            selectedGoods = (OrderGoods) msg.obj;
            Bundle bundle = new Bundle();
            switch (type) {
                case 0:  //切换医生
                    // Request code 1 comes back to onActivityResult, which stores the chosen
                    // doctor for this item.
                    bundle.putString("id", selectedGoods.getGoodsId());
                    bundle.putString("doctor_id", selectedGoods.getDoctorId());
                    ActivityUtil.next(OrderConfirmActivity.this,
                            DoctorRadioListActivity.class, bundle,
                            1);
                    break;
                case 1: //切换到店服务
                    // Request code 4 comes back with a "Storefront" extra that onActivityResult
                    // stores in hospitalIds.
                    bundle.putString("id", selectedGoods.getHospitalId());
                    bundle.putBoolean("type", false);
                    bundle.putString("product_id", selectedGoods.getGoodsId());
                    ActivityUtil.next(OrderConfirmActivity.this,
                            HospitalMapActivity.class, bundle,
                            4);
                    break;
                case 2://保险切换
                    // Toggles the item's current insurance flag, so an insured item becomes
                    // uninsured and the reverse.
                    boolean is = false;
                    if (selectedGoods.isInsurance()) {
                        is = false;
                    } else {
                        is = true;
                    }
                    if (insurances == null) {
                        insurances = new HashMap<>();
                    }
                    // An existing entry is edited in place, so only the flag changes and any name,
                    // card number and phone already filled in are kept.
                    if (insurances
                            .get(selectedGoods.getShopCartDetailId()) != null) {
                        OrderInsurance insurance = (OrderInsurance) insurances
                                .get(selectedGoods.getShopCartDetailId());
                        insurance.setIsInsurance(is);
                        insurances.put(selectedGoods.getShopCartDetailId(),
                                insurance);
                    } else {
                        OrderInsurance insurance = new OrderInsurance();
                        insurance.setIsInsurance(is);
                        insurances.put(selectedGoods.getShopCartDetailId(),
                                insurance);
                    }
                    // Reloads so the new insurance choice is sent and the totals are refreshed.
                    loadOrderConfirm();
                    break;
                case 3:  //保险信息切换
                    // Passes the item's current insurance data to the form; the edited result
                    // returns under request code 3.
                    bundle.putSerializable("object",
                            selectedGoods.getInsurances());
                    bundle.putString("id",
                            selectedGoods.getProductTypeId());
                    ActivityUtil.next(OrderConfirmActivity.this,
                            OrderInsuranceActivity.class, bundle,
                            3);
                    break;
            }
        }
    };

    /**
     * A map that was never created is sent as null rather than as an empty JSON object.
     */
    private String toJson(Map<String, ?> map) {
        return map != null ? JSON.toJSONString(map) : null;
    }

    private void readIntentExtras() {
        orderId = getIntent().getStringExtra("id");
        isIntegral = getIntent().getBooleanExtra("is_integral", false);
    }

    /**
     * Besides filling the views, this merges the server's choices into the three maps. Server
     * values overwrite entries with the same cart-detail id, and keys the response omits stay in
     * the maps.
     */
    private void showOrderConfirm(OrderConfirm orderConfirm) {
        this.orderConfirm = orderConfirm;
        adapter.setList(orderConfirm.getList());
        mTvContactPhone.setText(orderConfirm.getPhone());
        mTvPayMoney
                .setText(String.format(getResources().getString(R.string.txt_money), orderConfirm.getPayTotal()));
        mTvTailMoney.setText(String.format(getResources().getString(R.string.txt_money), orderConfirm.getTotal()));

        for (OrderHospital classify : orderConfirm.getList()) {
            List<OrderGoods> goods = classify.getGoods();
            for (OrderGoods good : goods) {
                // For example, after the user picks a doctor for one item, the reloaded response's
                // doctor id for that cart-detail id replaces the stored one.
                if (!TextUtils.isEmpty(good.getDoctorId())) {
                    if (doctorIds == null) {
                        doctorIds = new HashMap<>();
                    }
                    doctorIds.put(good.getShopCartDetailId(), good.getDoctorId());
                }
                // Insurance is stored only when it carries a name, so a blank entry from the
                // server does not add a key here.
                if (good.getInsurances() != null && !TextUtils.isEmpty(good.getInsurances().getName())) {
                    if (insurances == null) {
                        insurances = new HashMap<>();
                    }
                    insurances.put(good.getShopCartDetailId(), good.getInsurances());
                }
                if (!TextUtils.isEmpty(good.getHospitalId())) {
                    if (hospitalIds == null) {
                        hospitalIds = new HashMap<>();
                    }
                    hospitalIds.put(good.getShopCartDetailId(), good.getHospitalId());
                }
            }
        }
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("确认订单");
        mActionBar.setLeftImgBtn(R.drawable.ic_back,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The loading layout's reload button retries the same request, which matters mostly after
        // a failed first load.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        loadOrderConfirm();
                    }
                });
    }

    private void initAdapter() {
        adapter = new OrderConfirmAdapter(this, handler);
        mLvGoods.setAdapter(adapter);
    }

    private void loadOrderConfirm() {
        // Reads the phone text at call time, so a phone changed through the edit screen is
        // included in the next request.
        OrderConfirmTask task = new OrderConfirmTask(this, orderId,
                mTvContactPhone.getText().toString(), toJson(doctorIds), toJson(insurances),
                toJson(hospitalIds), isIntegral);
        boolean defContent = false;
        // Only the first load attaches the loading layout; later reloads pass defContent as true
        // instead.
        if (isFirstLoad) {
            task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        } else {
            defContent = true;
        }
        task.setCallBack(defContent, new AbstractHttpResponseHandler() {
            public void handleConfirm(OrderConfirm orderConfirm) {
                // isFirstLoad is cleared only on success, so after a failed first load the retry
                // still uses the loading layout and its failures produce no toast.
                isFirstLoad = false;
                showOrderConfirm(orderConfirm);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (!isFirstLoad) {
                    showToastMsg(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object response) {
                handleConfirm((OrderConfirm) response);
            }
        });
        task.send();
    }

    // 验证保险是否填写的字段是否完成
    private boolean validateInsurance() {
        // Every good is checked, but only those with an insurance entry whose flag is on. Fields
        // are checked in order: name, card number, id-card validity, phone, then mobile format.
        // The method stops at the first failure with a toast and returns false.
        for (OrderHospital classify : orderConfirm.getList()) {
            List<OrderGoods> goods = classify.getGoods();
            for (OrderGoods good : goods) {
                if (insurances != null
                        && insurances.get(good.getShopCartDetailId()) != null) {
                    OrderInsurance insurance = (OrderInsurance) insurances
                            .get(good.getShopCartDetailId());
                    if (insurance.getIsInsurance()) {
                        // The parser is built before the empty checks, but its result is consulted
                        // only after the card number has been found non-empty.
                        IdcardParser idcardParser = new IdcardParser(
                                insurance.getCardNum());
                        if (TextUtils.isEmpty(insurance.getName())) {
                            showToastMsg("请填写保单被保人姓名");
                            return false;
                        } else if (TextUtils.isEmpty(insurance.getCardNum())) {
                            showToastMsg("请填写保单被保人身份证号码");
                            return false;
                        } else if (!idcardParser.isValid()) {
                            showToastMsg("保单被保人身份证号码无效");
                            return false;
                        } else if (TextUtils.isEmpty(insurance.getPhone())) {
                            showToastMsg("请填写保单被保人电话号码");
                            return false;
                        } else if (!Util
                                .isValidMobileNumber(insurance.getPhone())) {
                            showToastMsg("保单被保人电话号码格式不正确");
                            return false;
                        } else {
                            continue;
                        }
                    }
                }
            }
        }
        return true;
    }

    private void submitOrder() {
        // Sends the pay total from the last loaded summary, not a recomputed value, together with
        // the same three JSON maps the confirm request uses.
        OrderSaveTask task = new OrderSaveTask(this, orderId,
                mTvContactPhone.getText().toString(), toJson(doctorIds), toJson(insurances), toJson(hospitalIds), orderConfirm.getPayTotal(), isIntegral,
                null, null, null);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleOrderResult(OrderResult orderResult) {
                // A missing or non-positive pay total skips payment. For example, "0.00" parses to
                // 0, so a wallet payment record with the current time is stored on the application
                // and the result screen opens, while "150" opens OrderPayActivity with the order
                // number and amount.
                if(TextUtils.isEmpty(orderResult.getPayTotal())||Double.valueOf(orderResult.getPayTotal())<=0)
                {
                    OrderPayType orderPayType = new OrderPayType();
                    orderPayType.setPayTime(DateUtil.getCurrentSdate());
                    orderPayType.setName("钱包支付");
                    MyApplication.getInstance().setOrderPayType(orderPayType);
                    ActivityUtil.next(OrderConfirmActivity.this,OrderPayResultActivity.class,true);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", orderResult.getOrdersNo());
                    bundle.putString("title", "支付预约金");
                    bundle.putString("total_money", orderResult.getPayTotal());
                    ActivityUtil.next(OrderConfirmActivity.this,
                            OrderPayActivity.class, bundle, -1, true);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            @Override
            public void onSuccess(Object response) {
                handleOrderResult((OrderResult) response);
            }
        });
        task.send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored, so the maps and views keep their
        // earlier values.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                DoctorInfo doctor = (DoctorInfo) data.getSerializableExtra(
                        "object");
                if (doctorIds == null) {
                    doctorIds = new HashMap<>();
                }
                // The pick is filed under the item that opened the picker, then the summary is
                // reloaded to reflect it.
                doctorIds.put(selectedGoods.getShopCartDetailId(), doctor.getId());
                loadOrderConfirm();
            } else if (requestCode == 2) {
                String reason = data.getStringExtra("content");
                // Only the displayed phone changes here, with no reload; the new number is sent by
                // the next load or submit.
                mTvContactPhone.setText(reason);
            } else if (requestCode == 3) {
                OrderInsurance insurance = (OrderInsurance) data.getSerializableExtra("object");
                if (this.insurances == null) {
                    this.insurances = new HashMap<>();
                }
                if (insurances.get(selectedGoods.getShopCartDetailId()) != null) {
                    OrderInsurance storedInsurance = (OrderInsurance) insurances
                            .get(selectedGoods.getShopCartDetailId());
                    // The form result replaces the stored details but takes over the stored flag,
                    // so a toggle made through handler case 2 is not lost.
                    insurance.setIsInsurance(storedInsurance.getIsInsurance());
                    this.insurances.put(selectedGoods.getShopCartDetailId(), insurance);
                } else {
                    insurances.put(selectedGoods.getShopCartDetailId(), insurance);
                }
                loadOrderConfirm();
            } else if (requestCode == 4) {
                HospitalListBean hospital = (HospitalListBean) data.getSerializableExtra("Storefront");
                if (hospitalIds == null) {
                    hospitalIds = new HashMap<>();
                }
                // Stores the chosen storefront's id for the item and reloads the summary.
                hospitalIds.put(selectedGoods.getShopCartDetailId(), hospital.id);
                loadOrderConfirm();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        readIntentExtras();
        initActionBar();
        initAdapter();
        loadOrderConfirm();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.lin_contact_phone_container, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Adds a time-based guard on top of the binder's debouncing before either action runs.
        if (!Util.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.lin_contact_phone_container: //修改手机号
                    bundle.putString("content", mTvContactPhone.getText().toString());
                    bundle.putString("name", "联系电话");
                    bundle.putString("title", "修改手机号");
                    // Opens the edit screen with the phone input type and an 11-character limit;
                    // the text comes back under request code 2.
                    bundle.putInt("input_type", InputType.TYPE_CLASS_PHONE);
                    bundle.putInt("input_length", 11);
                    ActivityUtil.next(OrderConfirmActivity.this,
                            EditViewActivity.class, bundle,
                            2);
                    break;
                case R.id.tv_submit:
                    // An empty phone blocks submission; otherwise the insurance forms must pass
                    // before the save request is sent.
                    if (TextUtils.isEmpty(mTvContactPhone.getText().toString())) {
                        showToastMsg("请输入联系手机号");
                    } else {
                        if (validateInsurance()) {
                            submitOrder();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
