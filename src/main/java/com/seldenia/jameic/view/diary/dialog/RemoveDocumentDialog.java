/*
 * Bare dialog that only applies the select_picture_dialog style, the same style the other diary
 * dialogs use.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.seldenia.jameic.R;

public class RemoveDocumentDialog extends Dialog {

    public RemoveDocumentDialog(@NonNull Context context) {

        super(context,R.style.select_picture_dialog);
    }
}
