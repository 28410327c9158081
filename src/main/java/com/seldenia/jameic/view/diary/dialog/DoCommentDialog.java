/*
 * Full-width reply dialog anchored at the bottom of the screen. The caller sets the reply target
 * with intoData, the user types text, and submit passes comment id, reply user id, text and type
 * to the OnCommentSubmit listener. After a submit, the field is cleared, the soft keyboard is
 * hidden and the dialog is dismissed. Empty input shows a toast and leaves the dialog open.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;

public class DoCommentDialog extends Dialog {


    @Bind(R.id.dialog_comment_et)
    EditText dialogCommentEt;
    @Bind(R.id.dialog_submit_tv)
    TextView dialogSubmitTv;
    /**
     * Supplied by the constructor and called without a null check, so it must be non-null.
     */
    OnCommentSubmit submitListener;
    private String replyUserName;
    private String replyUserId;
    /**
     * commentId, replyUserId and commentType are set only by intoData and go unchanged to the
     * listener on submit.
     */
    private String commentId;
    private int commentType;

    public DoCommentDialog(@NonNull Context context, OnCommentSubmit submitListener) {
        super(context, R.style.select_picture_dialog);
        setContentView(R.layout.dialog_docomment);
        // Binding has to follow setContentView, because ButterKnife looks the annotated views up
        // in the content that was just set.
        ButterKnife.bind(this);
        this.submitListener = submitListener;
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

    }

    /**
     * Call this before a submit, or the listener receives null ids and type 0. replyUserName only
     * feeds the hint: "A" gives the hint 回复A:.
     */
    public void intoData(String replyUserName, String replyUserId, String commentId, int type) {
        this.replyUserName = replyUserName;
        this.replyUserId = replyUserId;
        this.commentId = commentId;
        this.commentType = type;
        dialogCommentEt.setHint("回复" + replyUserName + ":");
    }


    @OnClick(R.id.dialog_submit_tv)
    public void onViewClicked() {
        // TextUtils.isEmpty rejects only zero-length text, so text made only of spaces passes and
        // is submitted.
        if (TextUtils.isEmpty(dialogCommentEt.getText().toString())) {
            Toast.makeText(getContext(), "请输入评价内容", Toast.LENGTH_SHORT).show();


        } else {
            // The text is read before the field is cleared on the next line, so the listener gets
            // the typed content.
            submitListener.onCommentSubmit(commentId, replyUserId, dialogCommentEt.getText().toString(), commentType);
            dialogCommentEt.setText("");
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input method is active and a focused view with
            // a window token exists, which avoids calling hideSoftInputFromWindow with a null
            // token.
            if (imm.isActive() && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            dismiss();
        }
    }

    /**
     * id is the comment id and userId is the reply target's id, both as given to intoData.
     */
    public interface OnCommentSubmit {
        void onCommentSubmit(String id, String userId, String content, int commentType);
    }
}
