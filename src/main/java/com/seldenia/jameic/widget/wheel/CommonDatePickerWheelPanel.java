/*
 * Shows a bottom-anchored dialog with year, month and day wheels, plus optional hour and minute
 * wheels, and turns the selection into a yyyyMMddHHmmss string. The constructor inflates the
 * layout and looks up every wheel. initDateTimePicker then fills the wheels with numeric adapters
 * and wires change listeners that rebuild the day wheel whenever the year or month changes, so its
 * length matches the month. Set the year range with setStartYear and setEndYear before
 * initDateTimePicker, because that call builds the year adapter and getDateStr adds startYear to
 * the year index. showDialog builds the dialog on first use and reuses it afterwards.
 */
package com.seldenia.jameic.widget.wheel;

import android.app.Dialog;
import android.content.Context;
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
import com.seldenia.jameic.view.adapter.wheel.NumericLableWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CommonDatePickerWheelPanel {
	
	private Context context;
	private Dialog dialog;
	/**
	 * 对话框内容View
	 */
	private View contentView;
	/**
	 * 标题View
	 */
	private TextView titleView;
	/**
	 * 取消按钮
	 */
	private Button cancelButton;

	/**
	 * 确定按钮
	 */
	private Button ensureButton;
	
	/**
	 * 年控件
	 */
	private WheelVerticalView yearWheel;
	/**
	 * 月控件
	 */
	private WheelVerticalView monthWheel;
	/**
	 * 日控件
	 */
	private WheelVerticalView dayWheel;
	/**
	 * 小时控件
	 */
	private WheelVerticalView hourWheel;
	/**
	 * 分钟控件
	 */
	private WheelVerticalView minuteWheel;
	
	/**
	 * 开始年
	 */
	private int startYear = 1900;
	/**
	 * 结束年
	 */
	private int endYear = 2100;

	/**是否显示小时选择控件**/
	private boolean showHour = false;
	
	/**是否显示分钟选择控件**/
	private boolean showMinute = false;
	
	
	/**
	 * With this constructor showHour stays false, so initDateTimePicker hides the hour and minute
	 * wheels.
	 */
	public CommonDatePickerWheelPanel(Context context) {
		initView(context);
	}
	/**
	 * showMinute only takes effect when showHour is also true, because the minute wheel is set up
	 * inside the hour branch of initDateTimePicker.
	 */
	public CommonDatePickerWheelPanel(Context context,boolean showHour,boolean showMinute){
		this.showHour = showHour;
		this.showMinute = showMinute;
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflated without a parent; showDialog later makes this view the dialog window's content.
		contentView = LayoutInflater.from(this.context).inflate(R.layout.widget_wheel_datatime_picker, null);
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
		
		yearWheel = (WheelVerticalView)contentView.findViewById(R.id.year);
		monthWheel = (WheelVerticalView)contentView.findViewById(R.id.month);
		dayWheel = (WheelVerticalView)contentView.findViewById(R.id.day);
		hourWheel = (WheelVerticalView)contentView.findViewById(R.id.hour);
		minuteWheel = (WheelVerticalView)contentView.findViewById(R.id.min);
	}
	
	/**
	 * 关闭Dialog
	 */
	public void dismissDialog() {
		// Does nothing until showDialog has created the dialog.
		if (dialog != null) dialog.dismiss();
	}

	/**
	 * 获得自定义Adapter
	 */
	public NumericLableWheelAdapter getAdater(final Context context, int min, int max,String unitLabel) {
		// Each adapter shows the values min to max inclusive, with unitLabel set as its label,
		// e.g. 1 to 31 with "日" for a 31-day month; every wheel shares the same item layout and
		// text view id.
		NumericLableWheelAdapter adapater = new NumericLableWheelAdapter(context, min, max);
		adapater.setItemResource(R.layout.widget_wheel_item);
		adapater.setItemTextResource(R.id.name);
		adapater.setLable(unitLabel);
		return adapater;
	}

	/**
	 * 返回yyyyMMddHHmmss格式时间
	 */
	public String getDateStr() {
		// Starts from the current time; every field the format prints is overwritten below, so the
		// leftover milliseconds do not show.
		Calendar calendar = Calendar.getInstance();
		// Wheel positions are offsets: year index 0 is startYear, month index 0 is January because
		// Calendar.MONTH is zero-based, and day index 0 is day 1, so index 14 gives the 15th.
		calendar.set(Calendar.YEAR, yearWheel.getCurrentItem() + startYear);
		calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
		calendar.set(Calendar.DAY_OF_MONTH, dayWheel.getCurrentItem() + 1);
		calendar.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
		calendar.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
		calendar.set(Calendar.SECOND, 0);
		// Seconds are always 0. Example: 2024, month index 2 and day index 14 at 09:05 give
		// "20240315 0905" plus "00", with no space.
		SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		return datetimeFormat.format(calendar.getTime());
	}
	
	/**
	 * Builds the same yyyyMMddHHmmss string as getDateStr, from the same wheel positions.
	 */
	public String getDatetime() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, yearWheel.getCurrentItem() + startYear);
		calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
		calendar.set(Calendar.DAY_OF_MONTH, dayWheel.getCurrentItem() + 1);

		calendar.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
		calendar.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
		calendar.set(Calendar.SECOND, 0);
		SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		return datetimeFormat.format(calendar.getTime());
	}
	
	/**
	 * 初始化时间控件
	 */
	public void initDateTimePicker(int year, int month, int day) {
		// Delegates with hour and minute 0, so those wheels, if shown, start at 00.
		initDateTimePicker(year, month, day, 0, 0);
	}

	public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
		// These are 1-based months with 31 days and with 30 days; any other month is February,
		// whose length comes from the leap-year rule. The lists hold strings, so months are
		// matched through String.valueOf.
		final String[] mMonths = new String[] { "1", "3", "5", "7", "8", "10", "12" };
		final String[] mDays = new String[] { "4", "6", "9", "11" };
		final List<String> mMonthList = Arrays.asList(mMonths);
		final List<String> mDaysList = Arrays.asList(mDays);
		
		OnWheelChangedListener yearListener = new OnWheelChangedListener() {
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				wheel.setSelectedIndex(newValue);
				yearWheel.setViewAdapter(yearWheel.getViewAdapter());
				// Example: startYear 1900 and index 100 give 2000.
				int n_year = startYear + newValue;
				// The day count depends on the month currently shown on the month wheel, read as
				// its index plus one.
				if (mMonthList.contains(String.valueOf((monthWheel.getCurrentItem() + 1)))) {
					dayWheel.setViewAdapter(getAdater(context, 1, 31, "日"));
				} else if (mDaysList.contains(String.valueOf((monthWheel.getCurrentItem() + 1)))) {
					dayWheel.setViewAdapter(getAdater(context, 1, 30, "日"));
				} else {
					// Gregorian leap-year test: 2000 is divisible by 400, so February gets 29
					// days; 1900 is divisible by 100 but not by 400, so it gets 28.
					if ((n_year % 4 == 0 && n_year % 100 != 0) || (n_year % 400 == 0))
						dayWheel.setViewAdapter(getAdater(context, 1, 29, "日"));
					else
						dayWheel.setViewAdapter(getAdater(context, 1, 28, "日"));
				}
				// On every year change the day wheel gets a new adapter and goes back to day 1,
				// even when the month length is unchanged.
				dayWheel.setCurrentItem(0);
			}
		};
		
		OnWheelChangedListener monthListener = new OnWheelChangedListener() {
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				wheel.setSelectedIndex(newValue);
				monthWheel.setViewAdapter(monthWheel.getViewAdapter());
				int n_month = newValue + 1;
				if (mMonthList.contains(String.valueOf(n_month))) {
					dayWheel.setViewAdapter(getAdater(context, 1, 31, "日"));
				} else if (mDaysList.contains(String.valueOf(n_month))) {
					dayWheel.setViewAdapter(getAdater(context, 1, 30, "日"));
				} else {
					// Only February reaches here; the year is the year wheel's index plus
					// startYear.
					int c_year = yearWheel.getCurrentItem();
					if ((c_year + startYear) % 4 == 0 && (c_year + startYear) % 100 != 0 || (c_year + startYear) % 400 == 0) {
						dayWheel.setViewAdapter(getAdater(context, 1, 29, "日"));
					} else {
						dayWheel.setViewAdapter(getAdater(context, 1, 28, "日"));
					}
				}
				dayWheel.setCurrentItem(0);
			}
		};
		
		yearWheel.addChangingListener(yearListener);
		monthWheel.addChangingListener(monthListener);
		OnWheelChangedListener dayListener = new OnWheelChangedListener() {
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				wheel.setSelectedIndex(newValue);
				dayWheel.setViewAdapter(dayWheel.getViewAdapter());
				// Changing the day resets the hour wheel to 0.
				hourWheel.setCurrentItem(0);
			}
		};
		dayWheel.addChangingListener(dayListener);
		
		// Example: startYear 1900 and endYear 2100 give 201 items, and year 2024 maps to index 124
		// on the next line.
		yearWheel.setViewAdapter(getAdater(context, startYear, endYear,"年"));
		yearWheel.setCyclic(false);
		yearWheel.setVisibleItems(5);
		yearWheel.setCurrentItem(year - startYear);

		monthWheel.setViewAdapter(getAdater(context, 1, 12, "月"));
		monthWheel.setCyclic(true);
		monthWheel.setVisibleItems(5);
		// month is a zero-based index (0 is January), unlike day, which is 1-based and shifted by
		// one when the day is selected.
		monthWheel.setCurrentItem(month);

		dayWheel.setCyclic(true);
		
		dayWheel.setVisibleItems(5);
		// Same month-length choice as the listeners, but made from the arguments: month 1
		// (February) in 2024 gives a 29-item day wheel.
		if (mMonthList.contains(String.valueOf(month + 1))) {
			dayWheel.setViewAdapter(getAdater(context, 1, 31, "日"));
		} else if (mDaysList.contains(String.valueOf(month + 1))) {
			dayWheel.setViewAdapter(getAdater(context, 1, 30, "日"));
		} else {
			if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
				dayWheel.setViewAdapter(getAdater(context, 1, 29, "日"));
			else
				dayWheel.setViewAdapter(getAdater(context, 1, 28, "日"));
		}
		// Runs after the day adapter is set, so the requested day indexes into the right month
		// length; day 31 is index 30.
		dayWheel.setCurrentItem(day - 1);
		
		if(showHour){
			OnWheelChangedListener hourListener = new OnWheelChangedListener() {
				public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
					wheel.setSelectedIndex(newValue);
					hourWheel.setViewAdapter(hourWheel.getViewAdapter());
					// Changing the hour resets the minute wheel to 0.
					minuteWheel.setCurrentItem(0);
				}
			};
			hourWheel.addChangingListener(hourListener);
			hourWheel.setViewAdapter(getAdater(context, 0, 23, "时"));
			hourWheel.setVisibility(View.VISIBLE);
			hourWheel.setCyclic(true);
			hourWheel.setVisibleItems(5);
			hourWheel.setCurrentItem(hour);
			if(showMinute){
				OnWheelChangedListener minListener = new OnWheelChangedListener() {					
					@Override
					public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
						wheel.setSelectedIndex(newValue);
						minuteWheel.setViewAdapter(minuteWheel.getViewAdapter());						
					}
				};
				minuteWheel.addChangingListener(minListener);
				minuteWheel.setViewAdapter(getAdater(context, 0, 59, "分"));
				minuteWheel.setVisibility(View.VISIBLE);
				minuteWheel.setCyclic(true);
				minuteWheel.setVisibleItems(5);
				minuteWheel.setCurrentItem(minute);
			}
		}else{
			// Both wheels are hidden when showHour is false, whatever showMinute says.
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
		}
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
	 * 设置结束年
	 */
	public void setEndYear(int endYear) {
		this.endYear = endYear;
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
	 * 设置开始年
	 */
	public void setStartYear(int startYear) {
		this.startYear = startYear;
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
		// The dialog is built once, full width and bottom-aligned, and reused on later calls;
		// contentView is attached only this first time.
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

		// A button the caller gave no listener gets one that only dismisses the dialog; setting
		// the listener also makes the button visible.
		if (cancelButton == null) {
			setCancelClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		
		if (ensureButton == null) {
			setEnsureClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		dialog.show();
	}
}
