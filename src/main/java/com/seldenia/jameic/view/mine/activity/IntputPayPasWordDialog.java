/*
 * Full-height, screen-wide dialog for entering a numeric pay password. Keys on a custom number
 * keyboard are forwarded into a PasswordEditTextView. That view's change callback enables the
 * confirm button only once the text reaches getNumLength. Confirming passes the text to the
 * IntputLiener set through setLiener and then dismisses the dialog, and setprice shows the amount
 * to pay.
 */
package com.seldenia.jameic.view.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.widget.NumKeyBoard;
import com.seldenia.jameic.widget.PasswordEditTextView;

public class IntputPayPasWordDialog extends Dialog {

    /**
     * Must be set through setLiener before confirm can succeed, because the click handler calls it
     * without a null check.
     */
    IntputLiener listener;

    ViewHolder viewHolder;

    public IntputPayPasWordDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogNoneAnim);
        // The layout is inflated without a parent, and the window attributes below decide its
        // final size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_intputpay, null, false);
        viewHolder = new ViewHolder(view);

        setContentView(view);
        Window dialogWindow = getWindow();
        // Height is MATCH_PARENT and width is the display's widthPixels, so the dialog covers the
        // whole screen width whatever the style sets.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);


        viewHolder.dialogInputpayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        viewHolder.dialogInputpayComfit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length check repeats the clickable guard, because nothing shown disables the
                // button before the first onInputChange. Without it, a tap before any input would
                // submit a short password.
                if (viewHolder.dialogInputpayPetv.getText().length() < viewHolder.dialogInputpayPetv.getNumLength()) return;
                listener.onComfit(viewHolder.dialogInputpayPetv.getText());
                dismiss();
            }
        });
        viewHolder.dialogInputpayPetv.setOnInputOverListener(new PasswordEditTextView.onInputOverListener() {
            @Override
            public void onInputChange(String text) {
                // With getNumLength of 6, five digits give the first background and a
                // non-clickable button, while six digits give the second background and make it
                // clickable.
                if (viewHolder.dialogInputpayPetv.getText().length() < viewHolder.dialogInputpayPetv.getNumLength()) {
                    viewHolder.dialogInputpayComfit.setBackgroundResource(R.drawable.btn_7f3da1ff_6_round);
                    viewHolder.dialogInputpayComfit.setClickable(false);
                } else {
                    viewHolder.dialogInputpayComfit.setBackgroundResource(R.drawable.btn_3da1ff_6_round);
                    viewHolder.dialogInputpayComfit.setClickable(true);
                }
            }

            @Override
            public void onInputOver(String text) {

            }
        });

        // The keyboard never edits text itself: addText appends through the password view, and
        // backText calls its toBack.
        viewHolder.dialogInputpayNkb.setOnTextChange(new NumKeyBoard.OnTextChange() {
            @Override
            public void addText(String text) {
                viewHolder.dialogInputpayPetv.addText(text);
            }

            @Override
            public void backText() {
                viewHolder.dialogInputpayPetv.toBack();

            }
        });

    }

    /**
     * Empties only the password view, so the same built dialog can be shown again.
     */
    public void clearText() {
        viewHolder.dialogInputpayPetv.clearText();
    }

    public void setLiener(IntputLiener liener) {
        this.listener = liener;
    }

    /**
     * Passes 2 to Util.formatNumber before display.
     */
    public void setprice(String price) {
        viewHolder.dialogInputpayPrice.setText(Util.formatNumber(price, 2));
    }

    public interface IntputLiener {
        void onComfit(String s);

    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor, which must finish before the
     * dialog constructor attaches its listeners to them.
     */
    static class ViewHolder {
        @Bind(R.id.dialog_inputpay_back)
        ImageView dialogInputpayBack;
        @Bind(R.id.dialog_inputpay_price)
        TextView dialogInputpayPrice;
        @Bind(R.id.dialog_inputpay_petv)
        PasswordEditTextView dialogInputpayPetv;
        @Bind(R.id.dialog_inputpay_comfit)
        TextView dialogInputpayComfit;
        @Bind(R.id.dialog_inputpay_nkb)
        NumKeyBoard dialogInputpayNkb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
