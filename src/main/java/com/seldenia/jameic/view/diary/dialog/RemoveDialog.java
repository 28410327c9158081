/*
 * Full-width confirmation dialog anchored at the bottom of the screen. The caller stores an id
 * with setId and a listener with setOnRemoveLisener, then shows the dialog. Remove passes the
 * stored id to the listener and dismisses, and cancel only dismisses.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;

public class RemoveDialog extends Dialog {


    @Bind(R.id.dialog_remove_btn)
    Button dialogRemoveBtn;
    @Bind(R.id.dialog_cancel_btn)
    Button dialogCancelBtn;
    private String removeId;
    /**
     * Set only through setOnRemoveLisener and called without a null check, so it must be set
     * before the remove button can be tapped.
     */
    private OnRemoveLisener removeListener;

    public RemoveDialog(@NonNull Context context) {
        super(context, R.style.select_picture_dialog);
        setContentView(R.layout.dialog_remove);
        // Must come after setContentView so ButterKnife can find both buttons in the content that
        // was set.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    @OnClick({R.id.dialog_cancel_btn, R.id.dialog_remove_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_btn:
                RemoveDialog.this.dismiss();
                break;

            case R.id.dialog_remove_btn:
                // The listener runs before the dialog is dismissed. It receives null if setId was
                // never called.
                removeListener.onRomove(removeId);
                RemoveDialog.this.dismiss();
                break;
        }
    }

    public interface OnRemoveLisener {
        void onRomove(String id);
    }


    /**
     * The stored id is read on each remove tap, so one dialog can be reused for different items by
     * calling setId before each show.
     */
    public void setId(String id) {
        removeId =  id;
    }

    public void setOnRemoveLisener(OnRemoveLisener listener) {
        removeListener = listener;
    }
}
