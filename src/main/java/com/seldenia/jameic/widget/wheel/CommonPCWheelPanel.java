/*
 * Shows a bottom-anchored dialog with two linked wheels, province and city, filled from a list of
 * City objects that each hold their own city list. initDateTimePicker fills the province wheel,
 * preselects the names passed in, hides the other three wheels of the shared layout, and calls
 * updateCityWheel to fill the city wheel for the chosen province. Changing the province rebuilds
 * the city wheel; changing the city updates mCityName. provinceName and mCityName stay null until
 * initDateTimePicker has run, so the getters depend on it.
 */
package com.seldenia.jameic.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.view.adapter.wheel.ArrayWheelAdapter;

import java.util.List;

public class CommonPCWheelPanel {
	
	private Context context;
	private Dialog dialog;
	private View contentView;
	private TextView titleView;
	private Button cancelButton;

	private Button ensureButton;
	private WheelVerticalView provinceWheel;
	private WheelVerticalView cityWheel;
	private WheelVerticalView thirdWheel;
	private WheelVerticalView fourthWheel;
	private WheelVerticalView fifthWheel;
	public List<City> mProvinceDatas;
	/**
	 * Cities of the currently selected province; the city listener indexes into this list with the
	 * city wheel's position.
	 */
	public List<City> mCityDatas;
	public String mCityName;
	private String provinceName;
	
	public CommonPCWheelPanel(Context context) {
		initView(context);
	}

	/**
	 * 初始化视图
	 */
	private void initView(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.widget_wheel_datatime_picker, null);
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
		// The date layout is reused: the year slot holds provinces and the month slot holds
		// cities.
		provinceWheel = (WheelVerticalView) contentView.findViewById(R.id.year);
		cityWheel = (WheelVerticalView) contentView.findViewById(R.id.month);
		thirdWheel = (WheelVerticalView) contentView.findViewById(R.id.day);
		fourthWheel = (WheelVerticalView) contentView.findViewById(R.id.hour);
		fifthWheel = (WheelVerticalView) contentView.findViewById(R.id.min);
	}

	/**
	 * 根据当前选中的省，更新城市控件并选中指定城市
	 */
	private void updateCityWheel( String cus_city) {
		// The province name comes from the wheel's position; the list is then scanned again for
		// the first entry with that name to get its cities.
		int currentItem = provinceWheel.getCurrentItem();
		provinceName = mProvinceDatas.get(currentItem).getName();

		// Defaults to the first city; if several names match cus_city, the last match wins. The
		// province's city list must not be empty, because the item at index1 is read below.
		int index1 = 0;
		for (City c : mProvinceDatas) {
			if (c.getName().equals(provinceName)) {
				mCityDatas = c.getCity();
				String[] str = new String[mCityDatas.size()];
				for (int j = 0; j < mCityDatas.size(); j++) {
					str[j] = mCityDatas.get(j).getName();
					if (!TextUtils.isEmpty(cus_city)){
						if  (cus_city.equals(mCityDatas.get(j).getName())){
							index1 = j;
						}
					}
				}
				cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, str));
				cityWheel.setCurrentItem(index1);
				// mCityName is set here as well as in the city listener, so it reflects the
				// preselected city before any scrolling.
				mCityName = mCityDatas.get(index1).getName();
				break;
			}
		}
	}

	/**
	 * 返回 省市
	 */
	public String getItemName() {
		// A province name containing "城市" returns the city name alone; otherwise the two names are
		// joined with no separator.
		if (provinceName.contains("城市")) {
			return mCityName;
		}else {
			return provinceName+mCityName;
		}
	}

	/**
	 * 返回 省
	 */
	public String getProvinceName() {
		return provinceName;
	}

	/**
	 * 返回 市
	 */
	public String getCityName() {
		return mCityName;
	}

	/**
	 * 关闭Dialog
	 */
	public void dismissDialog() {
		if (dialog != null) dialog.dismiss();
	}

	/**
	 * 初始化省市
	 */
	public void initDateTimePicker(List<City> mProvinceDatas, final String cus_provice, final String cus_city) {
		this.mProvinceDatas = mProvinceDatas;
		String[] provinceArray = new String[mProvinceDatas.size()];
		for (int i = 0; i < mProvinceDatas.size(); i++) {
			provinceArray[i] = mProvinceDatas.get(i).getName();
		}
		OnWheelChangedListener provinceListener = new OnWheelChangedListener() {
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				wheel.setSelectedIndex(newValue);
				provinceWheel.setViewAdapter(provinceWheel.getViewAdapter());
				// cus_city is passed on every province change, so the original city is selected
				// again when the new province contains it, and the first city otherwise.
				updateCityWheel(cus_city);
			}
		};

		provinceWheel.addChangingListener(provinceListener);
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this.context, provinceArray));
		provinceWheel.setCyclic(false);
		provinceWheel.setVisibleItems(5);

		// With no match, or with an empty cus_provice, the first province is selected; duplicate
		// names resolve to the last match.
		int currentItem = 0;
		if (!TextUtils.isEmpty(cus_provice)) {
			for (int i = 0; i < mProvinceDatas.size(); i++) {
				if (cus_provice.equals(mProvinceDatas.get(i).getName())) {
					currentItem = i;
				}
			}
		}
		provinceWheel.setCurrentItem(currentItem);
		OnWheelChangedListener cityListener = new OnWheelChangedListener() {
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				wheel.setSelectedIndex(newValue);
				cityWheel.setViewAdapter(cityWheel.getViewAdapter());
				int currentItem = cityWheel.getCurrentItem();
				// Keeps mCityName in step with manual scrolling; mCityDatas is the list
				// updateCityWheel loaded for the current province.
				mCityName = mCityDatas.get(currentItem).getName();
			}
		};
		cityWheel.addChangingListener(cityListener);

		cityWheel.setCyclic(false);
		cityWheel.setVisibleItems(5);

		// The day, hour and minute slots of the shared layout are not used here.
		thirdWheel.setVisibility(View.GONE);
		fourthWheel.setVisibility(View.GONE);
		fifthWheel.setVisibility(View.GONE);

		//回填城市数据
		updateCityWheel( cus_city);

	}

	/**
	 * 设置取消按钮事件
	 */
	public void setCancelClickListener(OnClickListener clickListener) {
		cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(clickListener);
	}

	/**
	 * 设置确定按钮事件
	 */
	public void setEnsureClickListener(OnClickListener clickListener) {
		ensureButton = (Button) contentView.findViewById(R.id.btn_ensure);
		ensureButton.setVisibility(View.VISIBLE);
		ensureButton.setOnClickListener(clickListener);
	}

	/**
	 * 设置标题
	 */
	public void setTitle(String title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}

	/**
	 * 设置标题和确定按钮
	 */
	public void setTitle(String title, OnClickListener clickListener) {
		setTitle(title);
		setEnsureClickListener(clickListener);
	}

	/**
	 * 显示Dialog
	 */
	public void showDialog() {
		// Built once, full width at the bottom of the screen, and reused; button listeners the
		// caller did not set default to dismissing the dialog.
		if (dialog == null) {
			dialog = new Dialog(context, R.style.DatetimePickerDialog);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = Gravity.BOTTOM;
			window.setAttributes(layoutParams);
			window.setContentView(contentView);
		}

		if (cancelButton == null) {
			setCancelClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		if (ensureButton == null) {
			setEnsureClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		dialog.show();
	}
}
