/*
 * Bottom dialog with a vertical wheel of days counted from a given start date up to today, used to
 * pick which day after that date something happened. setTime must be called after construction: it
 * parses the date, builds one entry per day with a label, a yyyy-MM-dd date and an offset, and
 * installs the wheel adapter. Scrolling updates the title and the highlighted row; the confirm
 * button hands the current entry to the listener and closes the dialog.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.adapter.wheel.AbstractWheelAdapter;
import com.seldenia.jameic.widget.wheel.AbstractWheel;
import com.seldenia.jameic.widget.wheel.OnWheelChangedListener;
import com.seldenia.jameic.widget.wheel.WheelVerticalView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectOperationTimeDialog extends Dialog {
    WheelVerticalView dayWheel;
    OnTimeSelectLiener timeListener;
    TextView titleView;
    TextView cancelButton;
    TextView ensureButton;

    /**
     * Filled only by setTime and read by the wheel listener, the confirm button and the adapter,
     * so those paths index into it by the wheel's current item.
     */
    List<DayEntry> dayEntries = new ArrayList<>();
    public SelectOperationTimeDialog(@NonNull Context context) {
        super(context, R.style.select_picture_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_selectoperationtime,null,false);
        setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置显示位置
        wl.gravity = Gravity.BOTTOM;

        window.setAttributes(wl);

        dayWheel = (WheelVerticalView) contentView.findViewById(R.id.dialog_selectopertiontime_day);
        titleView = (TextView) contentView.findViewById(R.id.dialog_selectopertiontime_title);
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        ensureButton = (TextView) contentView.findViewById(R.id.btn_ensure);
        // The title is rebuilt from the wheel's current item. The selected index is then stored,
        // and the same adapter is set again, because getItem reads selectedIndex to choose the
        // highlight.
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                titleView.setText(String.format(getContext().getResources().getString(R.string.txt_operation_day),dayEntries.get(dayWheel.getCurrentItem()).dayLabel));
                wheel.setSelectedIndex(newValue);
                dayWheel.setViewAdapter(dayWheel.getViewAdapter());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectOperationTimeDialog.this.dismiss();
            }
        });

        // The confirm button sends the label, date text and offset of the current entry; the
        // dialog closes even when no listener is set.
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeListener!=null){
                    timeListener.onTime(dayEntries.get(dayWheel.getCurrentItem()).dayLabel ,dayEntries.get(dayWheel.getCurrentItem()).dateText ,dayEntries.get(dayWheel.getCurrentItem()).dayOffset);
                }
                SelectOperationTimeDialog.this.dismiss();
            }
        });

    }
    String selectedTime;
    /**
     * Accepts "yyyy-MM-dd HH:mm:ss" first, then "yyyy-MM-dd". If both fail, selectDate keeps the
     * current time from its initialiser, so only a single entry for today is built.
     */
    public void setTime(String selectTime){
        this.selectedTime = selectTime;
        Log.i("setTime","setTime: "+selectTime);
        Date selectDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            selectDate = dateFormat.parse(selectedTime);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                selectDate = simpleDateFormat.parse(selectedTime);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        // The start date and today are both cut to midnight, so the difference below is a whole
        // number of days.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectDate);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);

        Calendar tmpCal = Calendar.getInstance();
        tmpCal.set(Calendar.HOUR_OF_DAY,0);
        tmpCal.set(Calendar.MINUTE,0);
        tmpCal.set(Calendar.SECOND,0);
        tmpCal.set(Calendar.MILLISECOND,0);
        calendar.getTimeInMillis();
        // Days from the start date to today, plus one for the start day itself. For example, a
        // start three days ago gives 3 then 4 entries: "Same day", "Day 1", "Day 2", "Day 3". A
        // start in the future gives a negative count, clamped to 0, and so one entry.
        int days = (int) ((tmpCal.getTime().getTime() - calendar.getTime().getTime())/(24*60*60*1000));
        days = (days<=0?0:days)+1;//天数至少为0,再+1(包含当天)
        // Entry 0 keeps the start date; each later entry moves the calendar on one day, and
        // Calendar's lenient handling carries a day past the month's end into the next month.
        for(int i = 0;i<days;i++){
            DayEntry dayEntry = new DayEntry();
            if(i==0){
                dayEntry.dayLabel = "当天";
                calendar.set(Calendar.DATE,calendar.get(Calendar.DATE));
            }else{
                dayEntry.dayLabel = "第"+i+"天";
                calendar.set(Calendar.DATE,calendar.get(Calendar.DATE)+1);
            }
            dayEntry.dayOffset = i;
            dayEntry.dateText = simpleDateFormat.format(calendar.getTime());
            dayEntries.add(dayEntry);

        }
        // A new adapter is made on each call over the shared dayEntries list, and index 0, the
        // start day, is selected first.
        dayWheel.setViewAdapter(getAdater());
        dayWheel.setSelectedIndex(0);
        titleView.setText(String.format(getContext().getResources().getString(R.string.txt_operation_day),dayEntries.get(dayWheel.getCurrentItem()).dayLabel));
    }


    public OperationTimeAdapter getAdater(){
        return  new OperationTimeAdapter(getContext(),dayEntries);
    }

    public void setOnTimeSelectLiener(OnTimeSelectLiener onTimeSelectListener){
        this.timeListener = onTimeSelectListener;
    }

    /**
     * Counts rows from the list passed in, but getItem reads the outer dayEntries; in this dialog
     * both are the same list.
     */
    private class OperationTimeAdapter extends AbstractWheelAdapter{
        Context context;
        List<DayEntry> entries;
        /**
         * -1 means no row is highlighted until the wheel sets an index.
         */
        private int selectedIndex = -1;

        protected OperationTimeAdapter(Context context , List<DayEntry> datas){
            entries = datas;
            this.context = context;
        }
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            TextView dayView;
            TextView timeView;
            if(cachedView==null){
                cachedView = LayoutInflater.from(context).inflate(R.layout.item_dialog_selecttime,parent,false);
            }
            dayView = (TextView) cachedView.findViewById(R.id.item_dialog_selecttime_day);
            timeView = (TextView) cachedView.findViewById(R.id.item_dialog_selecttime_time);

            CharSequence label = dayEntries.get(index).dayLabel;
            CharSequence timeStr = dayEntries.get(index).dateText;

            // On the highlighted row only the last character of the label and of the date gets a
            // 12 px size span; other rows show plain text.
            if(selectedIndex == index){
                SpannableString span = new SpannableString(label);
                span.setSpan(new AbsoluteSizeSpan(12),label.length()-1,label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                label = span;
                SpannableString span1 = new SpannableString(timeStr);
                span1.setSpan(new AbsoluteSizeSpan(12),timeStr.length()-1,timeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                timeStr = span1;
            }

            dayView.setText(label);
            timeView.setText(timeStr);
            return cachedView;
        }

        @Override
        public int getItemsCount() {
            return entries.size();
        }

        @Override
        public void setSelectedIndex(int index){
            selectedIndex = index;
        }

    }

    /**
     * One wheel row: the display label, the date as yyyy-MM-dd, and the offset in days from the
     * start date (0 for the start day).
     */
    private class DayEntry{
        public String dayLabel;
        public String dateText;
        public int dayOffset;
    }

    public interface OnTimeSelectLiener{
        void onTime(String dayLabel ,String dateStr  ,int dayOffset);

    }
}
