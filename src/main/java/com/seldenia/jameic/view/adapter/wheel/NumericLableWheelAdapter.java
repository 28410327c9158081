package com.seldenia.jameic.view.adapter.wheel;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * Numeric Wheel adapter.
 * 数字滑动适配器
 */
public class NumericLableWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * The default max value
     * 默认最大滚轮值
     */
    public static final int DEFAULT_MAX_VALUE = 9;

    // Values
    /**
     * 滚轮最小的值
     */
    private int minValue;
    /**
     * 变量最大的值
     */
    private int maxValue;

    // format
    /**
     * 格式化字符串
     */
    private String labelFormat;

    /**
     * 无格式字符串时，按两位数字格式化
     */
    private DecimalFormat decimalFormat;

    /**
     * Constructor
     *
     * @param context  the current context
     */
    public NumericLableWheelAdapter(Context context) {
        // Defaults to the inclusive range 0..9, which is ten items.
        this(context, 0, DEFAULT_MAX_VALUE);
    }


    /**
     * Constructor
     *
     * @param context  the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericLableWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     *
     * @param context  the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format   the format string
     */
    public NumericLableWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.labelFormat = format;
        // "00" pads to at least two digits: 5 becomes "05" and 123 stays "123".
        decimalFormat = new DecimalFormat("00");

    }//#NumericLableWheelAdapter(Context, int, int, String)

    /**
     * Items map linearly. With minValue 1, index 0 shows 1 and index 11 shows 12. A format string,
     * when set, replaces the two-digit padding, and the label is appended in both cases.
     */
    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            String suffix = lable != null ? lable : "";
            return labelFormat != null ? String.format(labelFormat, value) + suffix : decimalFormat.format(value) + suffix;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends are inclusive, so 1..12 gives 12 items. If maxValue is below minValue the
        // count is zero or negative, and getItemText returns null for every index.
        return maxValue - minValue + 1;
    }//#getItemsCount()

    /**
     * 标记（标签）
     */
    private String lable;

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    /**
     * 设置最大值
     * @param maxValue  the max value to set
     */
    public void setMaxValue(int maxValue) {
        // Each setter notifies on its own, so changing both bounds fires two invalidations, and
        // the first one sees a partly updated range.
        this.maxValue = maxValue;
        notifyObserversInvalidated();//通知观察者，值已经发生改变
    }//#setMaxValue(int)

    /**
     * 设置最小值
     * @param minValue    the min value to set
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        notifyObserversInvalidated();//通知观察者，值已经发生改变
    }

}//#NumericLableWheelAdapter
