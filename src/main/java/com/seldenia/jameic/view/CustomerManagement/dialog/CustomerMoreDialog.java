/*
 * Bottom-sheet dialog offering three actions on a user plus cancel. Each action button forwards to
 * a caller-supplied OnLisener and then closes the dialog. The constructor inflates the layout,
 * binds the views via ButterKnife and stretches the window to full width at the screen bottom.
 * setOnLisener has to be called before any action button is tapped, because onViewClicked calls
 * the listener without a null check.
 */
package com.seldenia.jameic.view.CustomerManagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;

public class CustomerMoreDialog extends Dialog {


    @Bind(R.id.dialog_datainfo_btn)
    TextView dialogDatainfoBtn;
    @Bind(R.id.dialog_report_btn)
    TextView dialogReportBtn;
    @Bind(R.id.dialog_remove_btn)
    TextView dialogRemoveBtn;
    @Bind(R.id.dialog_cancel_btn)
    TextView dialogCancelBtn;
    @Bind(R.id.pop_layout)
    LinearLayout popLayout;
    private OnLisener listener;
    public CustomerMoreDialog(@NonNull Context context) {
        super(context, R.style.select_picture_dialog);
        setContentView(R.layout.dialog_customermore);
        // Binding must come after setContentView so the ids can be found in the inflated content.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }
    @OnClick({R.id.dialog_datainfo_btn, R.id.dialog_report_btn, R.id.dialog_remove_btn, R.id.dialog_cancel_btn})
    public void onViewClicked(View view) {
        Log.i("CustomerMoreDialog", "onViewClicked: ");
        // Each action calls the listener before dismissing; cancel only dismisses.
        switch (view.getId()) {
            case R.id.dialog_datainfo_btn:
                listener.ondatainfo();
                dismiss();
                break;
            case R.id.dialog_report_btn:
                listener.onReport();
                dismiss();
                break;
            case R.id.dialog_remove_btn:
                listener.onPullBlack();
                dismiss();
                break;
            case R.id.dialog_cancel_btn:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Relabels the remove button; usable any time after construction, since the binding is done
     * there.
     */
    public void setBlackBtnText(String text){
        dialogRemoveBtn.setText(text);
    }

    public void setOnLisener(OnLisener lisener){
        this.listener = lisener;
    }
    /**
     * ondatainfo, onPullBlack and onReport are fired by the data-info, remove and report buttons
     * respectively.
     */
    public interface OnLisener{
        void ondatainfo();
        void onPullBlack();
        void onReport();
    }

}
