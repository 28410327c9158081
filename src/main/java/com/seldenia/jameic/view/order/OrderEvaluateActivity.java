/*
 * Shows an order's doctor and service-site details fetched from the server, lets the user rate
 * four aspects and write a comment, then submits them. onCreate binds views, reads the ids from
 * the intent, wires the action bar and listeners, and starts loadEvaluateInfo. That request's
 * result fills the screen through bindEvaluate. The submit button sends all four ratings and the
 * trimmed text through submitEvaluate. On success it posts an order refresh event and closes the
 * screen.
 */
package com.seldenia.jameic.view.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderEvaluate;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderEvaluateInfoTask;
import com.seldenia.jameic.http.task.OrderEvaluateTask;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

/** [订单评价界面]<br/> */
public class OrderEvaluateActivity extends BaseActivity implements
		RatingBar.OnRatingBarChangeListener {
	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;
	// 医生信息
	@Bind(R.id.m_tv_doctor_leave)
	TextView mTvDoctorLeave;
	@Bind(R.id.m_tv_doctor_name)
	TextView mTvDoctorName;
	@Bind(R.id.m_iv_doctor_head)
	CircleImageView mIvDoctorHead;
	@Bind(R.id.m_ratingbar_effect)
	RatingBar mRatingbarEffect;
	@Bind(R.id.m_tv_effect_des)
	TextView mTvEffectDes;
	@Bind(R.id.m_ratingbar_major)
	RatingBar mRatingbarMajor;
	@Bind(R.id.m_tv_major_des)
	TextView mTvMajorDes;
	@Bind(R.id.m_ratingbar_service)
	RatingBar mRatingbarService;
	@Bind(R.id.m_tv_service_des)
	TextView mTvServiceDes;

	// 服务网点信息
	@Bind(R.id.m_tv_hospital_name)
	TextView mTvHospitalName;
	@Bind(R.id.m_tv_shop_name)
	TextView mTvShopName;
	@Bind(R.id.m_iv_shop_head)
	CircleImageView mIvShopHead;
	@Bind(R.id.m_ratingbar_environment)
	RatingBar mRatingbarEnvironment;
	@Bind(R.id.m_tv_environment_des)
	TextView mTvEnvironmentDes;
	// 输入用户评价
	@Bind(R.id.m_tv_content_length)
	TextView mTvContentLength;
	@Bind(R.id.m_et_content)
	EditText mEtContent;

	/**
	 * Both come from intent extras and stay null if the caller left them out. orderId drives the
	 * info request, while submission sends both.
	 */
	private String id, orderId;

	private void readIntent() {
		id = getIntent().getStringExtra("id");
		orderId = getIntent().getStringExtra("order_id");
	}

	/**
	 * Only doctor and site details are filled here; the ratings and comment keep the layout's
	 * defaults for the user to change. The doctor avatar falls back to a default head drawable,
	 * while the site icon is given no fallback.
	 */
	private void bindEvaluate(OrderEvaluate orderEvaluate) {
		// 医生信息
		mTvDoctorLeave.setText(orderEvaluate.getJobTitle());
		mTvDoctorName.setText(orderEvaluate.getName());
		ImageUtil.displayImage(orderEvaluate.getAvatar(), mIvDoctorHead,
				R.drawable.icon_head_doctor);
		// 服务网点信息
		mTvHospitalName.setText(orderEvaluate.getOrgName());
		mTvShopName.setText(orderEvaluate.getAlias());
		ImageUtil.displayImage(orderEvaluate.getOrgIcon(), mIvShopHead);
	}

	private void initActionBar() {
		mActionBar.setActionBarTitle("订单评价");
		// 返回按钮
		mActionBar.setLeftImgBtn(R.drawable.ic_back,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		mActionBar.setRightTxtBtn(R.string.txt_submit,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!Util.isFastDoubleClick())
							submitEvaluate();
					}
				});
		// Retries the info request from the loading layout's reload control; it is the same call
		// onCreate makes.
		mActionBar.getDataLoadingLayout().setOnReloadClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadEvaluateInfo();
					}
				});
	}

	private void initListeners() {
		mRatingbarEffect.setOnRatingBarChangeListener(this);
		mRatingbarMajor.setOnRatingBarChangeListener(this);
		mRatingbarService.setOnRatingBarChangeListener(this);
		mRatingbarEnvironment.setOnRatingBarChangeListener(this);
		mEtContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts the full, untrimmed text, so spaces at the ends count here even though
				// submitEvaluate trims them. For "ab " the label shows 3 while "ab" is sent.
				String length = String.valueOf(mEtContent.getText().toString()
						.length());
				mTvContentLength.setText(String.format(
						getResources().getString(
								R.string.txt_evaluate_content_change), length));
			}
		});
	}

	/**
	 * 获取当前订单需要评价的信息
	 */
	private void loadEvaluateInfo() {
		OrderEvaluateInfoTask task = new OrderEvaluateInfoTask(this, orderId);
		task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
		task.setCallBack(false, new AbstractHttpResponseHandler() {
			@Override
			public void onSuccess(Object object) {
				// The cast assumes the task delivers an OrderEvaluate; any other type would throw
				// ClassCastException here.
				bindEvaluate((OrderEvaluate) object);
			}

			@Override
			public void onFailure(int errorCode, String responseMsg) {
				showToastMsg(responseMsg);
			}
		});
		task.send();
	}

	private void submitEvaluate() {
		// Ratings go out as the RatingBar floats, so a value such as 3.5 passes through unchanged.
		OrderEvaluateTask task = new OrderEvaluateTask(this, id, orderId,
				mRatingbarEffect.getRating(), mRatingbarMajor.getRating(),
				mRatingbarService.getRating(), mRatingbarEnvironment
						.getRating(), mEtContent.getText().toString().trim());
		task.setCallBack(true, new AbstractHttpResponseHandler() {
			@Override
			public void onSuccess(Object object) {
				handleSubmitSuccess((String) object);
			}

			@Override
			public void onFailure(int errorCode, String responseMsg) {
				showToastMsg(responseMsg);
			}
		});
		task.send();
	}

	/**
	 * The result string is never read. The "order_refresh" event tells subscribers to reload, and
	 * it is posted before finish.
	 */
	private void handleSubmitSuccess(String result) {
		showToastMsg("评价成功!");
		// 通知刷新订单
		EventBus.getDefault().post(
				new EventMessage("order_refresh"));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_evaluate);
		// The layout must be set before bind, and bind must run before the init calls, because
		// they dereference the bound fields. readIntent must come before loadEvaluateInfo so that
		// orderId is set.
		ButterKnife.bind(this);

		readIntent();
		initActionBar();
		initListeners();

		loadEvaluateInfo();
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Maps a rating to a label. Below 1 gives "极差", above 3 gives "非常好", and 1 through 3
		// inclusive gives "一般". For example, 0.5 gives "极差", 3.0 gives "一般" and 3.5 gives "非常好".
		// fromUser is ignored, so changes made in code relabel too.
		String des;
		if (rating < 1)
			des = "极差";
		else if (rating > 3)
			des = "非常好";
		else
			des = "一般";
		// The bar's id picks which label to update; a bar whose id is not listed here leaves every
		// label unchanged.
		switch (ratingBar.getId()) {
		case R.id.m_ratingbar_effect:
			mTvEffectDes.setText(des);
			break;
		case R.id.m_ratingbar_major:
			mTvMajorDes.setText(des);
			break;
		case R.id.m_ratingbar_service:
			mTvServiceDes.setText(des);
			break;
		case R.id.m_ratingbar_environment:
			mTvEnvironmentDes.setText(des);
			break;
		}
	}
}
