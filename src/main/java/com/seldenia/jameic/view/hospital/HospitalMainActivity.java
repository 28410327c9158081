/*
 * Shows one hospital's home page. onCreate reads the hospital id from the launching intent, wires
 * the views and adapters, then fires three independent requests: hospital details, a goods list
 * and a doctor list. Each request fills its own section when it succeeds, and none waits for the
 * others. The details response is kept in hospital, which label taps, the goods-list screen and
 * the phone call read later; it stays null until that request succeeds. Every bound click goes
 * through one switch in onViewClicked that mostly starts other screens, each with a Bundle
 * carrying hospitalId.
 */
package com.seldenia.jameic.view.hospital;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.bean.HospitalGoods;
import com.seldenia.jameic.bean.HospitalGoodsGroup;
import com.seldenia.jameic.bean.HospitalMain;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.SerializableMap;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BrowseRecordsDoctorListTask;
import com.seldenia.jameic.http.task.HospitalGoodsListTask;
import com.seldenia.jameic.http.task.HospitalMainTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.HospitalGoodsAdapter;
import com.seldenia.jameic.view.adapter.HospitalLableAdapter;
import com.seldenia.jameic.view.adapter.ImgAdapter;
import com.seldenia.jameic.view.adapter.RecyclerDoctorAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.doctor.DoctorListActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.MyRecyclerView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医院主页界面
 */

public class HospitalMainActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_hospital_name)
    TextView mTvHospitalName;
    @Bind(R.id.m_tv_hospital_say)
    TextView mTvHospitalSay;
    @Bind(R.id.m_ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.m_tv_score_count)
    TextView mTvScoreCount;
    @Bind(R.id.m_tv_effect_score)
    TextView mTvEffectScore;
    @Bind(R.id.m_tv_major_score)
    TextView mTvMajorScore;
    @Bind(R.id.m_tv_service_score)
    TextView mTvServiceScore;
    @Bind(R.id.m_tv_environment_score)
    TextView mTvEnvironmentScore;
    @Bind(R.id.m_tv_appointment_count)
    TextView mTvAppointmentCount;
    @Bind(R.id.m_tv_case_count)
    TextView mTvCaseCount;
    @Bind(R.id.m_tv_docor_count)
    TextView mTvDocorCount;
    @Bind(R.id.m_tv_rankings_count)
    TextView mTvRankingsCount;
    @Bind(R.id.m_iv_head)
    CircleImageView mIvHead;
    @Bind(R.id.m_tv_news)
    TextView mTvNews;
    @Bind(R.id.m_tv_hospital_address)
    TextView mTvHospitalAddress;
    @Bind(R.id.m_lin_lable_contaienr)
    LinearLineWrapLayout mLinLableContaienr;
    @Bind(R.id.m_iv_open)
    ImageView mIvOpen;
    @Bind(R.id.m_listview_goods)
    MyListView mListviewGoods;
    @Bind(R.id.tv_look_all_goods)
    TextView mTvLookAllGoods;
    @Bind(R.id.tv_hospital_all_doctors)
    TextView mTvHospitalAllDoctors;
    @Bind(R.id.m_recyclerView_doctor)
    MyRecyclerView mRecyclerViewDoctor;
    @Bind(R.id.m_gridview_img)
    MyGridView mGridviewImg;
    @Bind(R.id.m_gridview_lable)
    MyGridView mGridviewLable;
    @Bind(R.id.m_tv_business_hours)
    TextView mTvBusinessHours;
    @Bind(R.id.m_iv_rz)
    ImageView mIvRz;

    /**
     * Taken from the intent extra "id". It is null when the extra is absent and is still passed to
     * every request and forwarded screen.
     */
    private String hospitalId;
    private HospitalGoodsAdapter goodsAdapter;
    private RecyclerDoctorAdapter doctorAdapter;
    private ImgAdapter imgAdapter;
    private HospitalLableAdapter lableAdapter;
    /**
     * Label selection sent to the goods list. A label tap clears it and puts one id mapped to
     * true, so after any tap it holds exactly one entry.
     */
    private Map<String, Boolean> selectedLabels;

    /**
     * Filled by the details request. It stays null until that request succeeds, so readers must
     * tolerate null.
     */
    private HospitalMain hospital;

    /**
     * Must run before any load call, since all three requests take hospitalId.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        hospitalId = intent.getStringExtra("id");
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("医院主页");
        // The left button closes this screen with finish.
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViews() {
        // Reload re-runs only the details request. The goods and doctor requests are not repeated.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHospitalMain();
            }
        });

        // Falls back to 10 px when decoding fails. A null decode result makes getHeight throw,
        // which the catch absorbs, leaving 10.
        int starHeight = 10;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty_star);
            starHeight = bitmap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // The cast requires the rating bar's parent to be a LinearLayout, otherwise it throws. The
        // height is fixed to one star image's height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRatingbar.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = starHeight;
        mRatingbar.setLayoutParams(params);
        // Tag 0 marks the label strip as collapsed. onViewClicked toggles it between 0 and 1.
        mIvOpen.setTag(0);

        goodsAdapter = new HospitalGoodsAdapter(this);
        mListviewGoods.setAdapter(goodsAdapter);


        // Doctors scroll horizontally in a single row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewDoctor.setLayoutManager(mLinearLayoutManager);
        // Each doctor card is 80% of screen width. On a 1080 px screen, 1080 * 0.8 = 864 px.
        int width = Double.valueOf(DensityUtil.getScreenWidth(this) * 0.8).intValue();
        doctorAdapter = new RecyclerDoctorAdapter(this, width);
        mRecyclerViewDoctor.setAdapter(doctorAdapter);

        // Two image columns share the width left after 36 dp of spacing. At density 3, (1080 -
        // 108) / 2 = 486 px, with integer division dropping any remainder.
        int gridviewImgWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 36)) / 2;
        imgAdapter = new ImgAdapter(this, gridviewImgWidth);
        mGridviewImg.setAdapter(imgAdapter);

        // Three service-label columns under the same 36 dp deduction. The same screen gives (1080
        // - 108) / 3 = 324 px.
        int gridviewLableWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 36)) / 3;
        lableAdapter = new HospitalLableAdapter(this, gridviewLableWidth);
        mGridviewLable.setAdapter(lableAdapter);

        // Seeded once with a single entry marked true, so getSelectedLabelId, called by loadGoods
        // right after in onCreate, finds a selected key before any tap.
        if (selectedLabels == null) {
            selectedLabels = new HashMap<String, Boolean>();
            selectedLabels.put("", true);
        }
    }

    /**
     * The loading layout is handed to the task so it can track this request. Only a success
     * changes the screen.
     */
    private void loadHospitalMain() {
        HospitalMainTask task = new HospitalMainTask(this, hospitalId);
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object rspObj) {
                handleHospital((HospitalMain) rspObj);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }

            // Stores the response before binding because bindHospitalData reads the field, not the
            // argument.
            public void handleHospital(HospitalMain rspObj) {
                hospital = rspObj;
                bindHospitalData();
            }
        });
        task.send();
    }

    /**
     * Requires hospital to be non-null. It is reached only from a successful details response.
     */
    private void bindHospitalData() {
        ImageUtil.displayImage(hospital.getHeadImage(), mIvHead);
        if (hospital.isCertify()) {
            mIvRz.setVisibility(View.VISIBLE);
        } else {
            mIvRz.setVisibility(View.GONE);
        }
        mTvHospitalName.setText(hospital.getName());
        mTvHospitalSay.setText(hospital.getIntroduction());
        // An empty score gives 0. Otherwise the string is parsed, so "4.5" fills four and a half
        // stars, and text that is not a number throws NumberFormatException.
        mRatingbar.setRating(TextUtils.isEmpty(hospital.getCompositeScore()) ? 0 : Float.valueOf(hospital.getCompositeScore()));
        // Each score line inserts its value into a string resource template via String.format.
        mTvScoreCount.setText(String.format(getResources().getString(R.string.txt_score_evaluate), hospital.getReviewNum()));
        mTvEffectScore.setText(String.format(getResources().getString(R.string.txt_effect_score), hospital.getEffect()));
        mTvMajorScore.setText(String.format(getResources().getString(R.string.txt_major_score), hospital.getMajor()));
        mTvServiceScore.setText(String.format(getResources().getString(R.string.txt_service_score), hospital.getService()));
        mTvEnvironmentScore.setText(String.format(getResources().getString(R.string.txt_environment_score), hospital.getEnvironment()));
        mTvAppointmentCount.setText(hospital.getReservationNum());
        mTvCaseCount.setText(hospital.getCaseNum());
        mTvRankingsCount.setText(hospital.getAdvisoryNum());
        mTvHospitalAddress.setText(hospital.getDetailAddress());
        mTvBusinessHours.setText(hospital.getBusinessTime());
        // The image and service grids are replaced by the lists from this response.
        imgAdapter.setList(hospital.getHospitalImages());
        lableAdapter.setList(hospital.getHospitalServices());
        // Labels are rebuilt after every successful details response, including reloads.
        buildLabelViews();
    }

    private void buildLabelViews() {
        // Clearing first keeps a reload from adding a second set of chips.
        mLinLableContaienr.removeAllViews();
        List<KeyValue> list = new ArrayList<KeyValue>();
        // An extra first chip with first id "-1" is placed before the product types. Three product
        // types therefore give four chips. A null product-type list makes addAll throw.
        KeyValue keyValue = new KeyValue();
        keyValue.setName("全部");
        keyValue.setFirstId("-1");
        list.add(keyValue);
        list.addAll(hospital.getProductTypes());
        for (int i = 0; i < list.size(); i++) {
            KeyValue item = list.get(i);
            // Inflated without a parent, so the root's own layout params are dropped and replaced
            // by the ones built below, with 5 dp left and bottom margins.
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_goods_lable_text, null);
            LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtil.dip2px(this, 5), 0, 0, DensityUtil.dip2px(this, 5));
            textView.setLayoutParams(params);
            textView.setText(item.getName());
            // The tag holds the chip's first id as read back in the click handler. A null first id
            // would make getTag().toString() throw there.
            textView.setTag(item.getFirstId());
            mLinLableContaienr.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = v.getTag().toString();
                    // Clear-then-put keeps a single selected id, which is what getSelectedLabelId
                    // expects.
                    selectedLabels.clear();
                    selectedLabels.put(id, true);
                    openGoodsList();
                }
            });
        }
    }

    /**
     * Hands the goods-list screen the id, the current hospital (null if details have not loaded
     * yet) and the label selection wrapped in a SerializableMap.
     */
    private void openGoodsList() {
        Bundle bundle = new Bundle();
        bundle.putString("id", hospitalId);
        bundle.putSerializable("object", hospital);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMapBoolean(selectedLabels);
        bundle.putSerializable("map", serializableMap);
        ActivityUtil.next(this, HospitalGoodsListActivity.class, bundle, -1);
    }

    /**
     * Runs once in onCreate with the selection at that moment. Later label taps do not re-query
     * here; they open the goods-list screen instead.
     */
    private void loadGoods() {
        HospitalGoodsListTask task = new HospitalGoodsListTask(this, hospitalId, getSelectedLabelId(), 1, 4);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object rspObj) {
                handleGoodsGroup((HospitalGoodsGroup) rspObj);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }

            public void handleGoodsGroup(HospitalGoodsGroup rspObj) {
                // Replaces the four-row preview list and writes the total count into the "look
                // all" text through a resource template.
                goodsAdapter.setList(rspObj.getProductInfos().getProducts());
                mTvLookAllGoods.setText(String.format(getResources().getString(R.string.txt_look_all_goods), rspObj.getProductInfos().getTotalCount()));
            }
        });
        task.send();
    }

    /**
     * 获取选中标签的id
     */
    private String getSelectedLabelId() {
        // Returns the first key mapped to true, skipping a key equal to "全部", or null when none
        // qualifies. HashMap order is unspecified, but the map holds one entry after any tap. A
        // null value would throw when unboxed in the if.
        String labelId = null;
        for (String s : selectedLabels.keySet()) {
            if (selectedLabels.get(s)) {
                if ("全部".equals(s)) {
                    continue;
                }
                labelId = s;
                break;
            }
        }
        return labelId;
    }

    /**
     * Its result fills the horizontal doctor row and both doctor-count texts. It does not depend
     * on hospital.
     */
    private void loadDoctors() {
        BrowseRecordsDoctorListTask task = new BrowseRecordsDoctorListTask(this, 0, 1, 10, hospitalId);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object rspObj) {
                handleDoctorGroup((DoctorGroup) rspObj);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }

            public void handleDoctorGroup(DoctorGroup rspObj) {
                doctorAdapter.setList(rspObj.getDoctorList());
                // The total is shown as a plain number here and also inserted into the "all
                // doctors" template below.
                mTvDocorCount.setText(String.valueOf(rspObj.getTotalCount()));
                mTvHospitalAllDoctors.setText(String.format(getResources().getString(R.string.txt_hospital_all_doctors), rspObj.getTotalCount()));
            }
        });
        task.send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before bind, the views bound before they are
        // configured, the id read before loading, and initViews run before the requests because
        // their handlers use the adapters and loadGoods reads selectedLabels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_main);
        ButterKnife.bind(this);
        readIntentExtras();
        initActionBar();
        initViews();
        loadHospitalMain();
        loadGoods();
        loadDoctors();
    }

    @OnItemClick(R.id.m_listview_goods)
    void onItemClickGoods(int position) {
        // Returns early when Util.isFastDoubleClick reports true, so the row tap does nothing.
        if (Util.isFastDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The position indexes the adapter's own list, so rows must match that list one to one.
        bundle.putString("id", goodsAdapter.getList().get(position).getId());
        ActivityUtil.next(this, GoodsDetailActivity.class, bundle, -1);
    }

    @OnClick({R.id.btn_online_zx, R.id.m_tv_hospital_address, R.id.tv_look_all_goods,
            R.id.lin_career_license, R.id.lin_brand_cooperation, R.id.lin_certificate_of_honor,
            R.id.iv_look_all_doctors, R.id.m_iv_open, R.id.m_iv_hospital_address, R.id.tv_hospital_all_doctors,
            R.id.btn_phone_zx, R.id.lin_gz})
    public void onViewClicked(View view) {
        // One fast-click check covers every id handled in this method.
        if (Util.isFastDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_online_zx://在线咨询
                // A user with an empty uid is sent to login instead. Chat opens only when the
                // customer-service id is non-empty; otherwise nothing happens.
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(this, LoginActivity.class);
                    return;
                }
                if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseData().getJmCustService())) {
                    bundle.putString("id", MyApplication.getInstance().getBaseData().getJmCustService());
                    ActivityUtil.next(this, ChatActivity.class, bundle, -1);
                }
                break;
            case R.id.btn_phone_zx:
                // The first runnable runs when the call permission is granted and the second when
                // it is refused.
                requestPermission(1, new String[]{Manifest.permission.CALL_PHONE}, "android:call_phone", new Runnable() {
                    @Override
                    public void run() {
                        // Details may not have arrived yet, in which case no call is placed.
                        if (hospital == null) {
                            return;
                        }
                        Util.callPhone(HospitalMainActivity.this, hospital.getTelephone());
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        showToastMsg("您已拒绝拨打电话权限，为了您更好的体验，请到应用权限管理中心设置该权限");
                    }
                });
                break;
            // The address text and the address icon open the same map screen.
            case R.id.m_tv_hospital_address:
            case R.id.m_iv_hospital_address://医院地址

                bundle.putString("id", hospitalId);
                bundle.putBoolean("type", true);
                ActivityUtil.next(this, HospitalMapActivity.class, bundle, -1);
                break;
            case R.id.tv_look_all_goods://查看全部商品
                openGoodsList();
                break;
            case R.id.lin_career_license://执业许可证
                // Opens a web page whose query carries hospitalId. A null id is appended as text.
                bundle.putString("web_url", "https://app.api.clinic-portal.example/app/hospital/qualification?hospitalId=" + hospitalId);
                ActivityUtil.next(this, WebActivity.class, bundle, -1);
                break;
            case R.id.lin_brand_cooperation://品牌合作协议
                bundle.putString("id", hospitalId);
                ActivityUtil.next(this, HospitalBrandListActivity.class, bundle, -1);
                break;
            case R.id.lin_certificate_of_honor://荣誉证书
                bundle.putString("web_url", "https://app.api.clinic-portal.example/app/hospital/honorList?hospitalId=" + hospitalId);
                ActivityUtil.next(this, WebActivity.class, bundle, -1);
                break;
            // The icon and the text open the same doctor list.
            case R.id.iv_look_all_doctors://查看全部医生
            case R.id.tv_hospital_all_doctors://查看全部医生
                bundle.putString("id", hospitalId);
                ActivityUtil.next(this, DoctorListActivity.class, bundle, -1);
                break;
            case R.id.m_iv_open:
                // The tag is an Integer, read back through toString. Tag 0 expands the strip to
                // wrap its content and shows the up arrow; tag 1 collapses it to 50 dp (150 px at
                // density 3) with the down arrow. New params replace any margins the container
                // had.
                if (Integer.valueOf(mIvOpen.getTag().toString()) == 0) {
                    mIvOpen.setTag(1);
                    mIvOpen.setImageResource(R.drawable.icon_jt_top);
                    mLinLableContaienr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    mIvOpen.setTag(0);
                    mIvOpen.setImageResource(R.drawable.icon_jt_down);
                    mLinLableContaienr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 50)));
                }
                break;
        }
    }
}
