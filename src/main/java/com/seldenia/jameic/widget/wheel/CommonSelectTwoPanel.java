/*
 * Shows a bottom-anchored dialog with two wheels filled from two independent string lists, and
 * keeps the selected strings in oneValue and twoValue. initData fills the first wheel, preselects
 * cus_one, hides the three unused slots of the shared layout, then calls updateTwoWheel to fill
 * the second wheel and preselect cus_two. Each change of the first wheel rebuilds the second wheel
 * from the same mTwoList; the second wheel's listener only records its value. getItemName and the
 * two getters return null for a value until initData has set it.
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
import com.seldenia.jameic.view.adapter.wheel.ArrayWheelAdapter;

import java.util.List;

public class CommonSelectTwoPanel {
	
	private Context context;
	private Dialog dialog;
	private View contentView;
	private TextView titleView;
	private Button cancelButton;

	private Button ensureButton;
	private WheelVerticalView oneWheel;
	private WheelVerticalView twoWheel;
	private WheelVerticalView thirdWheel;
	private WheelVerticalView fourthWheel;
	private WheelVerticalView fifthWheel;
	/**
	 * The listeners read these lists through CommonSelectTwoPanel.this, so reassigning either one
	 * after initData changes which list the wheel positions are looked up in, without rebuilding
	 * the first wheel's adapter.
	 */
	public List<String> mOneList;
	public List<String> mTwoList;
	private String oneValue;
	private String twoValue;
	
	public CommonSelectTwoPanel(Context context) {
		initView(context);
	}

	/**
	 * 初始化视图
	 */
	private void initView(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.widget_wheel_datatime_picker, null);
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
		oneWheel = (WheelVerticalView) contentView.findViewById(R.id.year);
		twoWheel = (WheelVerticalView) contentView.findViewById(R.id.month);
		thirdWheel = (WheelVerticalView) contentView.findViewById(R.id.day);
		fourthWheel = (WheelVerticalView) contentView.findViewById(R.id.hour);
		fifthWheel = (WheelVerticalView) contentView.findViewById(R.id.min);
	}
	
	
	/**
	 * 更新第二级控件并选中指定项
	 */
	private void updateTwoWheel( String two) {
		// Copies mTwoList into an array for the adapter while searching for the name to preselect;
		// no match, or a null or empty name, keeps index 0, and the last of several matches wins.
		String[] str = new String[mTwoList.size()];
		 int currentItem = 0;
		for (int j = 0; j < mTwoList.size(); j++) {
			str[j] = mTwoList.get(j);
			if (!TextUtils.isEmpty(two)){
				if  (two.equals(mTwoList.get(j))){
					currentItem = j;
				}
			}
		}
		twoWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, str));
		twoWheel.setCurrentItem(currentItem);
		// With an empty list, index 0 is not below size 0, so twoValue keeps its previous value
		// instead of reading an item that does not exist.
		if (currentItem < mTwoList.size()) twoValue = mTwoList.get(currentItem);
	}

	/**
	 * 返回 oneValue twoValue
	 */
	public String getItemName() {
		// Joins the two values with two spaces, e.g. "A  B". Both values are set from the initial
		// selection in initData and updated by the wheel listeners.
		return oneValue+"  " +twoValue;
	}

	/**
	 * 返回 oneValue
	 */
	public String getOneName() {
		return oneValue;
	}

	/**
	 * 返回 twoValue
	 */
	public String getTwoName() {
		return twoValue;
	}

	/**
	 * 关闭Dialog
	 */
	public void dismissDialog() {
		// Dismisses only a dialog that has been created and is currently showing.
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}

	/**
	 * 初始化两级数据
	 */
	public void initData(List<String> mOneList, List<String> mTwoList, final String cus_one, final String cus_two) {
		this.mOneList = mOneList;
		this.mTwoList = mTwoList;
		String[] oneArray = new String[mOneList.size()];
		for (int i = 0; i < mOneList.size(); i++) {
			oneArray[i] = mOneList.get(i);
		}
		OnWheelChangedListener oneListener = new OnWheelChangedListener() {
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				wheel.setSelectedIndex(newValue);
				oneWheel.setViewAdapter(oneWheel.getViewAdapter());
				int currentItem = oneWheel.getCurrentItem();
				// The value is looked up from the wheel's current item after setSelectedIndex
				// records newValue.
				oneValue = CommonSelectTwoPanel.this.mOneList.get(currentItem);
				// Changing the first wheel rebuilds the second and keeps its current value.
				updateTwoWheel(twoValue);
			}
		};

		oneWheel.addChangingListener(oneListener);
		oneWheel.setViewAdapter(new ArrayWheelAdapter<String>(this.context, oneArray));
		oneWheel.setCyclic(false);
		oneWheel.setVisibleItems(5);

		int currentItem = 0;
		if (!TextUtils.isEmpty(cus_one)) {
			for (int i = 0; i < mOneList.size(); i++) {
				if (cus_one.equals(mOneList.get(i))) {
					currentItem = i;
				}
			}
		}
		oneWheel.setCurrentItem(currentItem);
		// Example: cus_one "B" in ["A", "B"] gives index 1 and oneValue "B"; for an empty list the
		// size check leaves oneValue null.
		if (currentItem < mOneList.size()) oneValue = mOneList.get(currentItem);
		OnWheelChangedListener twoListener = new OnWheelChangedListener() {
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				wheel.setSelectedIndex(newValue);
				twoWheel.setViewAdapter(twoWheel.getViewAdapter());
				int currentItem = twoWheel.getCurrentItem();
				// Records only the second value; the first wheel is not touched.
				twoValue = CommonSelectTwoPanel.this.mTwoList.get(currentItem);
			}
		};
		twoWheel.addChangingListener(twoListener);

		twoWheel.setCyclic(false);
		twoWheel.setVisibleItems(5);

		// The day, hour and minute slots of the shared layout are not used here.
		thirdWheel.setVisibility(View.GONE);
		fourthWheel.setVisibility(View.GONE);
		fifthWheel.setVisibility(View.GONE);

		//解决数据回填两级
		updateTwoWheel( cus_two);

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
