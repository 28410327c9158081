/*
 * Bottom dialog offering two ways to get a video, from the album or by the camera, plus cancel.
 * Both choice buttons tag the clicked view with a source constant, pass it to the caller's click
 * listener, then dismiss; cancel only dismisses.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.seldenia.jameic.R;

public class VideoSelecctDialog extends Dialog {
    /**
     * Stored as the clicked button's tag so the shared listener can tell the sources apart by
     * reading v.getTag().
     */
    public static final int FROM_ALBUM = 1;
    public static final int BY_CAMERA = 2;
    Button albumButton;
    Button cameraButton;
    Button cancelButton;
    private View.OnClickListener clickListener;

    /**
     * The listener is called without a null check, so it must be non-null, either here or through
     * setOnClickListener, before a choice button is tapped.
     */
    public VideoSelecctDialog(Context context, View.OnClickListener clickListener) {
        super(context, R.style.select_picture_dialog);
        this.clickListener = clickListener;
        setContentView(R.layout.video_select_dialog);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Full screen width in pixels, at the bottom of the screen.
        wl.width = context.getResources().getDisplayMetrics().widthPixels;
        // 设置显示位置
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
        albumButton = (Button) findViewById(R.id.from_album);
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(FROM_ALBUM);
                VideoSelecctDialog.this.clickListener.onClick(v);
                VideoSelecctDialog.this.dismiss();

            }
        });

        cameraButton = (Button) findViewById(R.id.take_photo);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(BY_CAMERA);
                VideoSelecctDialog.this.clickListener.onClick(v);
                VideoSelecctDialog.this.dismiss();
            }
        });

        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoSelecctDialog.this.dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Replaces the listener given to the constructor; the buttons read the field on each click, so
     * the change applies to later taps.
     */
    public void setOnClickListener(View.OnClickListener listener){
        this.clickListener = listener;
    }
}
