/*
 * Bottom dialog with a vertical wheel of ages 1 to 99; confirming passes the chosen age as a
 * string to an optional listener. The constructor inflates the layout, sizes the window, and wires
 * the wheel and the two buttons. It then fills labels and installs an AgeWheelAdapter over that
 * list. While the wheel scrolls, the changing listener marks the new index as selected and sets
 * the same adapter again, so the rows are rebuilt with the highlight on the new item.
 */
package com.seldenia.jameic.view.CustomerManagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.adapter.wheel.AbstractWheelAdapter;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.widget.wheel.AbstractWheel;
import com.seldenia.jameic.widget.wheel.OnWheelChangedListener;
import com.seldenia.jameic.widget.wheel.WheelVerticalView;

import java.util.ArrayList;
import java.util.List;

/**
 * 年龄选择
 */

public class SelectAgeDialog extends Dialog {

    WheelVerticalView dayWheel;
    TextView cancelBtn;
    TextView ensureBtn;
    OnTimeSelectLiener timeSelectListener;
    List<LabelBean> labels = new ArrayList<>();
    public SelectAgeDialog(@NonNull Context context) {
        super(context, R.style.select_picture_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selectage, null, false);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();            //调整dialog背景大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dayWheel =  (WheelVerticalView) view.findViewById(R.id.dialog_selectage_day);
        cancelBtn = (TextView) view.findViewById(R.id.btn_cancel);
        ensureBtn = (TextView) view.findViewById(R.id.btn_ensure);
        // Setting the current adapter again is the step used here to refresh the rows after the
        // selected index changes.
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                wheel.setSelectedIndex(newValue);
                dayWheel.setViewAdapter(dayWheel.getViewAdapter());
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ensureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, confirming only closes. The current
                // item picks the label whose id is the age text, e.g. item 0 gives "1".
                if (timeSelectListener!=null){
                    timeSelectListener.onTime(labels.get(dayWheel.getCurrentItem()).id);
                }
                dismiss();
            }
        });
        // Runs last because it needs dayWheel already found; calling setTime again would append a
        // second run of 99 labels to the same list.
        setTime();
    }

    /**
     * Each call builds a new adapter over the shared labels list, so later changes to labels show
     * through it.
     */
    public AgeWheelAdapter getAdater(){
        return new AgeWheelAdapter(getContext(),labels);
    }

    public void setOnTimeSelectLiener(OnTimeSelectLiener liener){
        this.timeSelectListener = liener;
    }
    public void setTime(){
        // i runs from 1 to 99, giving 99 labels; index n holds age n+1 as its id, and as its name
        // with the age suffix.
        for (int i = 1; i < 100; i++) {
            LabelBean label = new LabelBean();
            label.id = ""+i;
            label.name = i+"岁";
            labels.add(label);
        }
        dayWheel.setViewAdapter(getAdater());
    }

    public interface OnTimeSelectLiener {
        void onTime(String time);
    }



    private class AgeWheelAdapter extends AbstractWheelAdapter {

        List<LabelBean> items;
        Context context;
        /**
         * -1 means no row is highlighted until setSelectedIndex is called.
         */
        private int selectedIndex = -1;
        protected AgeWheelAdapter(Context context,List<LabelBean> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view;
            // Reuses convertView when given and inflates only for new rows.
            if (convertView==null){
                view = LayoutInflater.from(context).inflate(R.layout.item_dialog_selectage, parent, false);
            }else {
                view = convertView;
            }
            TextView textView = (TextView) view.findViewById(R.id.item_dialog_selectage);
            CharSequence nameItem;
            // Reads the outer labels list rather than items; the two are the same list when built
            // by getAdater.
            nameItem = labels.get(index).name;
            if (selectedIndex == index){
                SpannableString ss = new SpannableString(nameItem);
                // For the selected row, the last character (the age suffix) gets 12px text and the
                // whole label gets color_333333; other rows keep the layout's defaults.
                ss.setSpan(new AbsoluteSizeSpan(12), nameItem.length()-1,nameItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_333333)), 0,nameItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameItem = ss;
            }

            textView.setText(nameItem);
            return  view;
        }

        @Override
        public int getItemsCount() {
           // Size of the shared labels list, 99 after setTime.
           return items.size();
        }

        @Override
        public void setSelectedIndex(int position) {
            this.selectedIndex = position;
        }
    }
}
