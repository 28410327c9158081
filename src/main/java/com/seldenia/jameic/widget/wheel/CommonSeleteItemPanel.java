/*
 * Wraps one vertical wheel in a bottom-anchored, full-width dialog, reusing the date-time picker
 * layout with only the year wheel left visible. setViewAdapter loads the items and the start item,
 * a change listener marks each new current item as the adapter's selected index, and
 * getItemPosition reads the choice back. The dialog is built on the first showDialog and kept for
 * later calls, and either button gets a listener that only dismisses unless one was set before.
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

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.adapter.wheel.WheelViewAdapter;

/**
 * One-wheel picker over any wheel adapter, shown at the bottom of the screen. It reuses the
 * date-time layout: the year wheel holds the items and the other four are hidden.
 */
public class CommonSeleteItemPanel {

	private Context context;
	private Dialog dialog;
	private View contentView;
	private Button cancelButton;
	private Button ensureButton;
	private WheelVerticalView itemWheel;

	public CommonSeleteItemPanel(Context context) {
		this.context = context;
		// The layout is inflated once, and every later call works on these same views, including
		// the buttons fetched only when a listener is set.
		contentView = LayoutInflater.from(context).inflate(R.layout.widget_wheel_datatime_picker, null);
		itemWheel = (WheelVerticalView) contentView.findViewById(R.id.year);
		// Only the year wheel stays visible; the other four wheels of the shared layout take no
		// space.
		contentView.findViewById(R.id.month).setVisibility(View.GONE);
		contentView.findViewById(R.id.day).setVisibility(View.GONE);
		contentView.findViewById(R.id.hour).setVisibility(View.GONE);
		contentView.findViewById(R.id.min).setVisibility(View.GONE);
		// With five visible rows the wheel measures five item heights tall, for example 200 pixels
		// for 40-pixel rows.
		itemWheel.setVisibleItems(5);
		itemWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				// Marks the new item as selected and redraws the rows with it.
				wheel.setSelectedIndex(newValue);
				// Passing the wheel's own adapter back keeps its cached row view and height, since
				// the adapter is unchanged, but still asks for a new layout and a redraw.
				itemWheel.setViewAdapter(itemWheel.getViewAdapter());
			}
		});
	}

	/**
	 * Sets the items and the item to start on.
	 */
	public void setViewAdapter(int currentItem, boolean cyclic, WheelViewAdapter adapter) {
		// The adapter must come first: setCurrentItem below ignores any index while the item count
		// is 0.
		itemWheel.setViewAdapter(adapter);
		// Cyclic mode is set before the index because an out-of-range index only wraps when
		// cyclic; for example 7 on five items becomes 2, while a non-cyclic wheel ignores it and
		// keeps its old item.
		itemWheel.setCyclic(cyclic);
		itemWheel.setCurrentItem(currentItem);
		// setCurrentItem notifies the listener only when the index changes, so the selected index
		// is passed here directly to cover an unchanged or ignored index.
		itemWheel.setSelectedIndex(itemWheel.getCurrentItem());
	}

	/**
	 * 返回选中项的位置
	 */
	public int getItemPosition() {
		return itemWheel.getCurrentItem();
	}

	/**
	 * 设置取消按钮事件
	 */
	private void setCancelClickListener(OnClickListener clickListener) {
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
	 * 关闭Dialog
	 */
	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}

	/**
	 * 显示Dialog
	 */
	public void showDialog() {
		// The window is set to full width, content height and the bottom edge only once, when the
		// dialog is first created.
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
		// A listener set by the caller before the first show is kept; otherwise the default
		// listener only dismisses the dialog.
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
