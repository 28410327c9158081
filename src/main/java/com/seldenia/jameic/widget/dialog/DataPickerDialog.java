/*
 * Bottom-anchored dialog with year, month and day wheels that returns a chosen date no later than
 * now as a "year-month-day" string. The constructor inflates the views, caps maxYear at the
 * current year and calls initDateTimePicker with today's date. initDateTimePicker attaches the
 * wheel listeners and adapters, and the year and month listeners rebuild the day wheel's range
 * from the month length and leap-year rule. The ensure button rebuilds a Calendar from the three
 * wheel indexes, rejects future dates with a toast and otherwise hands the string to the listener
 * registered through setOnDataPicker.
 */
package com.seldenia.jameic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.adapter.wheel.NumericLableWheelAdapter;
import com.seldenia.jameic.widget.wheel.AbstractWheel;
import com.seldenia.jameic.widget.wheel.OnWheelChangedListener;
import com.seldenia.jameic.widget.wheel.WheelVerticalView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DataPickerDialog extends Dialog {

    //滚轮控件
    private WheelVerticalView yearWheel;
    private WheelVerticalView monthWheel;
    private WheelVerticalView dayWheel;


    /**
     * Year wheel index i stands for year minYear + i, so index 100 is 2000.
     */
    private int minYear = 1900;
    /**
     * Overwritten in the constructor with the current year, so the year wheel ends at this year.
     */
    private int maxYear = 2100;

    //取消确定按钮
    TextView cancelButton;
    TextView ensureButton;

    //确认回调
    OnDataPicker dataPickListener;


    public DataPickerDialog(@NonNull Context context) {
        super(context, R.style.select_picture_dialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_datatime_picker, null, false);
        setContentView(root);
        yearWheel = (WheelVerticalView) root.findViewById(R.id.year);
        monthWheel = (WheelVerticalView) root.findViewById(R.id.month);
        dayWheel = (WheelVerticalView) root.findViewById(R.id.day);
        cancelButton = (TextView) root.findViewById(R.id.btn_cancel);
        ensureButton = (TextView) root.findViewById(R.id.btn_ensure);

        //设置时间选择器的日期
        Calendar cal = Calendar.getInstance();
        // Must be assigned before initDateTimePicker, which uses maxYear as the upper bound of the
        // year adapter.
        maxYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, matching the month wheel index, while DAY_OF_MONTH is
        // 1-based.
        initDateTimePicker(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        //设置dialog的底部显示
        Window win = getWindow();
        // Full-width, content-height window pinned to the bottom of the screen.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields not set below keep the current time of day, and current is created
                // afterwards, so picking today is not after current and is accepted.
                Calendar user = Calendar.getInstance();
                user.set(Calendar.YEAR, minYear + yearWheel.getCurrentItem());
                user.set(Calendar.MONTH,monthWheel.getCurrentItem());
                user.set(Calendar.DAY_OF_MONTH,1+dayWheel.getCurrentItem());
                Calendar current = Calendar.getInstance();
                if (user.after(current)) {
                    Toast.makeText(getContext(), "治疗时间需早于今日", Toast.LENGTH_SHORT).show();
                } else {
                    // Month and day are not zero-padded, so month index 0 and day index 4 in 2000
                    // give "2000-1-5". dataPickListener must have been set through
                    // setOnDataPicker, since it is called here without a null check.
                    dataPickListener.ondataPick(minYear + yearWheel.getCurrentItem() + "-" + (monthWheel.getCurrentItem() + 1) + "-" + (1 + dayWheel.getCurrentItem()));
                    dismiss();
                }

            }
        });

    }

    /**
     * Builds a new adapter for the min to max range with the shared item layout and label; the day
     * wheel gets a fresh one each time its range changes.
     */
    public NumericLableWheelAdapter getAdater(Context context, int min, int max, String lable) {
        NumericLableWheelAdapter adapter = new NumericLableWheelAdapter(context, min, max);
        adapter.setItemResource(R.layout.widget_wheel_item);
        adapter.setItemTextResource(R.id.name);
        adapter.setLable(lable);
        return adapter;
    }

    /**
     * Expects a 0-based month and a 1-based day, and a year from minYear to maxYear so that year -
     * minYear is a valid wheel index.
     */
    public void initDateTimePicker(final int year, int month, int day) {

        // 添加"年"监听.
        OnWheelChangedListener yearWheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                wheel.setSelectedIndex(newValue);
                yearWheel.setViewAdapter(yearWheel.getViewAdapter());
                // Converts the wheel index to a calendar year, for example index 100 gives 2000.
                int year_num = newValue + minYear;
                // 判断大小月及是否闰年,用来确定"日"的数据
                final String[] thirtyOneDayMonthsArray = new String[]{"1", "3", "5", "7", "8", "10", "12"};
                final String[] thirtyDayMonthsArray = new String[]{"4", "6", "9", "11"};
                final List<String> thirtyOneDayMonths = Arrays.asList(thirtyOneDayMonthsArray);
                final List<String> thirtyDayMonths = Arrays.asList(thirtyDayMonthsArray);

                // The month wheel index is 0-based, so index 1 becomes "2", which is in neither
                // list and falls through to the February branch.
                if (thirtyOneDayMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setViewAdapter(getAdater(getContext(), 1, 31, "日"));
                } else if (thirtyDayMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setViewAdapter(getAdater(getContext(), 1, 30, "日"));
                } else {
                    // 2000 is a leap year because it is divisible by 400, while 1900 is divisible
                    // by 100 but not by 400 and gets 28 days.
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)
                        dayWheel.setViewAdapter(getAdater(getContext(), 1, 29, "日"));
                    else
                        dayWheel.setViewAdapter(getAdater(getContext(), 1, 28, "日"));
                }
                // Resets to the first day because the old index may be past the new range, as when
                // going from 31 days to 28.
                dayWheel.setCurrentItem(0);
            }
        };
        //添加"年"监听
        yearWheel.addChangingListener(yearWheelListener);

        // 添加"月"监听.
        OnWheelChangedListener monthWheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                wheel.setSelectedIndex(newValue);
                monthWheel.setViewAdapter(monthWheel.getViewAdapter());
                int month_num = newValue + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                final String[] thirtyOneDayMonthsArray = new String[]{"1", "3", "5", "7", "8", "10", "12"};
                final String[] thirtyDayMonthsArray = new String[]{"4", "6", "9", "11"};
                final List<String> thirtyOneDayMonths = Arrays.asList(thirtyOneDayMonthsArray);
                final List<String> thirtyDayMonths = Arrays.asList(thirtyDayMonthsArray);
                if (thirtyOneDayMonths.contains(String.valueOf(month_num))) {
                    dayWheel.setViewAdapter(getAdater(getContext(), 1, 31, "日"));
                } else if (thirtyDayMonths.contains(String.valueOf(month_num))) {
                    dayWheel.setViewAdapter(getAdater(getContext(), 1, 30, "日"));
                } else {
                    // Holds the wheel index rather than the year, so minYear is added inside the
                    // test.
                    int year_num = yearWheel.getCurrentItem();
                    // && binds tighter than ||, so this is the same leap-year rule as in the year
                    // listener.
                    if (((minYear + year_num) % 4 == 0) && ((year_num + minYear) % 100 != 0) || ((year_num + minYear) % 400 == 0)) {
                        dayWheel.setViewAdapter(getAdater(getContext(), 1, 29, "日"));
                    } else {
                        dayWheel.setViewAdapter(getAdater(getContext(), 1, 28, "日"));
                    }
                }
                dayWheel.setCurrentItem(0);
            }
        };
        //添加"月"监听
        monthWheel.addChangingListener(monthWheelListener);

        //添加"日"监听
        OnWheelChangedListener dayWheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                wheel.setSelectedIndex(newValue);
                dayWheel.setViewAdapter(dayWheel.getViewAdapter());
            }
        };
        //添加"日"监听
        dayWheel.addChangingListener(dayWheelListener);


        // 根据当前的年、月、日设置滚轮对象
        yearWheel.setViewAdapter(getAdater(getContext(), minYear, maxYear, "年"));
        yearWheel.setCyclic(false);// 是否可循环滑动
        yearWheel.setVisibleItems(5);
        // For a year of 2000 the index is 2000 - 1900 = 100.
        yearWheel.setCurrentItem(year - minYear);// 初始化时显示的数据


        monthWheel.setViewAdapter(getAdater(getContext(), 1, 12, "月"));
        monthWheel.setCyclic(true);// 是否可循环滑动
        monthWheel.setVisibleItems(5);
        monthWheel.setCurrentItem(month);

        // The day adapter is chosen below from the initial month and year; it is not set at this
        // point.
        dayWheel.setCyclic(true);// 是否可循环滑动
        dayWheel.setVisibleItems(5);

        final String[] thirtyOneDayMonthsArray = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        final String[] thirtyDayMonthsArray = new String[]{"4", "6", "9", "11"};
        final List<String> thirtyOneDayMonths = Arrays.asList(thirtyOneDayMonthsArray);
        final List<String> thirtyDayMonths = Arrays.asList(thirtyDayMonthsArray);
        // month + 1 converts the 0-based Calendar month to the 1-based strings in the lists.
        if (thirtyOneDayMonths.contains(String.valueOf(month + 1))) {
            dayWheel.setViewAdapter(getAdater(getContext(), 1, 31, "日"));
        } else if (thirtyDayMonths.contains(String.valueOf(month + 1))) {
            dayWheel.setViewAdapter(getAdater(getContext(), 1, 30, "日"));
        } else {
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                dayWheel.setViewAdapter(getAdater(getContext(), 1, 29, "日"));
            } else {
                dayWheel.setViewAdapter(getAdater(getContext(), 1, 28, "日"));
            }
        }
        // Day 1 is index 0.
        dayWheel.setCurrentItem(day - 1);

    }

    /**
     * Must be called before the user confirms a date, because the ensure handler calls this
     * listener directly.
     */
    public void setOnDataPicker(OnDataPicker picker) {
        this.dataPickListener = picker;
    }


    /**
     * Receives the unpadded "year-month-day" string built by the ensure handler.
     */
    public interface OnDataPicker {
        void ondataPick(String date);
    }
}
