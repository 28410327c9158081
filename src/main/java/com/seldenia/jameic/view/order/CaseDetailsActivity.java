/*
 * Shows one case record. The activity reads a case id from its launching intent, requests the case
 * from the server, and on success stores the returned CaseDetailsBean and writes its fields into
 * the bound views. onCreate binds the views before the request is sent, because the success
 * callback writes straight into them. The stored record also serves the goods row click, which
 * opens the goods detail page for the case's goodsId. A comma separated list of photo URLs becomes
 * a grid of square image views of precomputed width.
 */
package com.seldenia.jameic.view.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.CaseDetailsBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DoctorCaseDetailsTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;

public class CaseDetailsActivity extends BaseActivity {


    @Bind(R.id.casedetails_customer_headimage_civ)
    CircleImageView casedetailsCustomerHeadimageCiv;
    @Bind(R.id.casedetails_customer_name_tv)
    TextView casedetailsCustomerNameTv;
    @Bind(R.id.casedetails_goods_iv)
    ImageView casedetailsGoodsIv;
    @Bind(R.id.casedetails_goodsname_tv)
    TextView casedetailsGoodsnameTv;
    @Bind(R.id.casedetails_name_tv)
    TextView casedetailsNameTv;
    @Bind(R.id.casedetails_time_tv)
    TextView casedetailsTimeTv;
    @Bind(R.id.casedetails_product_tv)
    TextView casedetailsProductTv;
    @Bind(R.id.casedetails_productnum_tv)
    TextView casedetailsProductnumTv;
    @Bind(R.id.casedetails_hospital_tv)
    TextView casedetailsHospitalTv;
    @Bind(R.id.casedetails_address_tv)
    TextView casedetailsAddressTv;
    @Bind(R.id.casedetails_usemethod_tv)
    TextView casedetailsUsemethodTv;
    @Bind(R.id.casedetails_foundername_tv)
    TextView casedetailsFoundernameTv;
    @Bind(R.id.casedetails_createtime_tv)
    TextView casedetailsCreatetimeTv;
    @Bind(R.id.casedetails_audittime_tv)
    TextView casedetailsAudittimeTv;
    @Bind(R.id.addcase_image_llwl)
    LinearLineWrapLayout addcaseImageLlwl;
    @Bind(R.id.casedetails_goodsprice_tv)
    TextView casedetailsGoodspriceTv;
    @Bind(R.id.casedetails_goodsoldprice_tv)
    TextView casedetailsGoodsoldpriceTv;
    @Bind(R.id.casedetails_goodsreservation_tv)
    TextView casedetailsGoodsreservationTv;
    @Bind(R.id.casedetails_sv)
    ScrollView casedetailsSv;
    @Bind(R.id.casedetails_back_iv)
    ImageView casedetailsBackIv;
    @Bind(R.id.casedetails_rl)
    RelativeLayout casedetailsRl;
    @Bind(R.id.casedetails_goods_rl)
    RelativeLayout casedetailsGoodsRl;
    @Bind(R.id.case_image_ll)
    LinearLayout caseImageLl;
    /**
     * Null until the request succeeds; onViewClicked checks it so a tap on the goods row before
     * loading does nothing.
     */
    CaseDetailsBean caseDetails;
    /**
     * Side length in pixels of each case photo, fixed once in onCreate from the screen width.
     */
    int imageWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casedetalis);
        ButterKnife.bind(this);
        // three images per row, minus the paddings
        imageWidth = (int) ((getResources().getDisplayMetrics().widthPixels - 4.0F * getResources().getDimension(R.dimen.dp_10) - 2.0F * getResources().getDimension(R.dimen.dp_15)) / 3.0F);
        // imageWidth is set before loading starts, so it is ready when photos are added. For
        // example, a 1080 px wide screen where dp_10 is 30 px and dp_15 is 45 px gives (1080 − 120
        // − 90) / 3 = 290 px, with the float result cut to int.
        loadCaseDetails();
    }

    private void loadCaseDetails() {
        // Uses the intent extra "id"; a caller that omits it passes null on to the task.
        DoctorCaseDetailsTask loadCaseDetailsTask = new DoctorCaseDetailsTask(this, getIntent().getStringExtra("id"));
        loadCaseDetailsTask.setCallBack(true, new AbstractHttpResponseHandler() {
            // Stores the bean on the activity first, because bindCaseDetails reads the field
            // rather than a parameter and must see the new record.
            public void onDetailsLoaded(CaseDetailsBean bean) {
                caseDetails = bean;
                bindCaseDetails();
            }


            @Override
            public void onFailure(int status, String message) {
                // The failure status is not used; only the message is shown as a toast, and the
                // views keep their layout defaults.
                showToastMsg(message);
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast without a check, so anything other than a CaseDetailsBean
                // throws here.
                onDetailsLoaded((CaseDetailsBean) result);
            }
        });

        // The handler is attached before send(), so whatever response arrives is routed to it.
        loadCaseDetailsTask.send();

    }

    @OnClick({R.id.casedetails_back_iv, R.id.casedetails_goods_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.casedetails_back_iv:
                finish();
                break;
            case R.id.casedetails_goods_rl:
                // Ignores the tap while caseDetails is still null, as there is no goodsId to open
                // yet.
                if (caseDetails == null) break;
                Bundle bundle = new Bundle();
                // GoodsDetailActivity receives the goods id under the same "id" key this activity
                // reads its own case id from.
                bundle.putString("id", caseDetails.goodsId);
                ActivityUtil.next(CaseDetailsActivity.this, GoodsDetailActivity.class, bundle, -1);
                break;
        }
    }

    /**
     * 在view上面挂图片
     */
    private void addCaseImage(String src) {
        // Each photo is its own ImageView, sized imageWidth by imageWidth inside the wrapping
        // container. The dp_10 padding on top and left sits inside that square, so the content
        // area shrinks, e.g. 290 − 30 = 260 px with the figures from onCreate.
        ImageView image = new ImageView(CaseDetailsActivity.this);
        image.setLayoutParams(new LinearLineWrapLayout.LayoutParams(imageWidth, imageWidth));
        image.setPadding((int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_10), 0, 0);
        ImageUtil.displayImage(src, image);
        addcaseImageLlwl.addView(image);
    }

    private void bindCaseDetails() {
        ImageUtil.displayImage(caseDetails.userImg, casedetailsCustomerHeadimageCiv, R.drawable.icon_head);
        ImageUtil.displayImage(caseDetails.goodsImg, casedetailsGoodsIv);
        casedetailsCustomerNameTv.setText(caseDetails.userName);
        casedetailsGoodsnameTv.setText(caseDetails.goodsName);
        casedetailsNameTv.setText(String.format(getResources().getString(R.string.txt_case_surgeryname), caseDetails.operationItem));
        casedetailsTimeTv.setText(String.format(getResources().getString(R.string.txt_case_time), caseDetails.operationTime));
        casedetailsProductTv.setText(String.format(getResources().getString(R.string.txt_case_product), caseDetails.productGoods));
        // num is passed as text, built by appending an empty string.
        casedetailsProductnumTv.setText(String.format(getResources().getString(R.string.txt_case_productnum), caseDetails.num + ""));
        casedetailsHospitalTv.setText(String.format(getResources().getString(R.string.txt_case_hospital), caseDetails.hospital));
        casedetailsAddressTv.setText(String.format(getResources().getString(R.string.txt_case_address), caseDetails.address));
        casedetailsUsemethodTv.setText(String.format(getResources().getString(R.string.txt_case_usemethod), caseDetails.content));
        casedetailsFoundernameTv.setText(String.format(getResources().getString(R.string.txt_case_foundername), caseDetails.createName));
        casedetailsCreatetimeTv.setText(String.format(getResources().getString(R.string.txt_case_reatetime), caseDetails.createTime));
        casedetailsGoodsoldpriceTv.setText(getResources().getString(R.string.txt_rmb) + caseDetails.oldPrice);
        // setFlags replaces the paint's flags with just strike-through and anti-aliasing, crossing
        // out the old price.
        casedetailsGoodsoldpriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        casedetailsGoodspriceTv.getPaint().setFakeBoldText(true);
        casedetailsGoodspriceTv.setText(getResources().getString(R.string.txt_rmb) + caseDetails.salePrice);
        // An empty or null retentionNum is shown as 0.
        casedetailsGoodsreservationTv.setText(String.format(getResources().getString(R.string.txt_appointment_count1), !TextUtils.isEmpty(caseDetails.retentionNum) ? caseDetails.retentionNum : "0"));

        // Without a confirmTime the audit line gets a fixed placeholder text instead of an empty
        // value.
        if (TextUtils.isEmpty(caseDetails.confirmTime)) {
            casedetailsAudittimeTv.setText(String.format(getResources().getString(R.string.txt_case_audittime), "暂无"));
        } else {
            casedetailsAudittimeTv.setText(String.format(getResources().getString(R.string.txt_case_audittime), caseDetails.confirmTime));
        }

        // The photo section stays at its layout default unless imgUrls has content. For example,
        // "a.jpg,b.jpg" splits into two entries and adds two image views in that order, while an
        // entry left empty between two commas is still passed to addCaseImage.
        if (!TextUtils.isEmpty(caseDetails.imgUrls)) {
            caseImageLl.setVisibility(View.VISIBLE);
            String[] imageURL = caseDetails.imgUrls.split(",");
            for (String url : imageURL)
                addCaseImage(url);
        }
    }
}
