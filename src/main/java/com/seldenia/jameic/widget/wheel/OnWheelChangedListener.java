package com.seldenia.jameic.widget.wheel;

/**
 * Wheel changed listener interface.
 * 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {
    /**
     * Called when the current item of the wheel changes, by scrolling or by setCurrentItem.
     *
     * @param wheel    the wheel whose item changed
     * @param oldValue the old index
     * @param newValue the new index
     */
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
