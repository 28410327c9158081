/*
 * Sets input filters on an EditText that remove typed or pasted spaces and cap the text length.
 */
package com.seldenia.jameic.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtil {
    public static void setEditTextInhibitInputSpace(final EditText editText, int maxLength) {
        //控制EditText的空格操作
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                // Only U+0020 is removed, so pasting "a b" inserts "ab"; returning null keeps the
                // input unchanged.
                if (input.contains(" ")) return input.replace(" ", "");
                return null;
            }
        };
        // Replaces any existing filters. The space filter runs first, so the length limit counts
        // the text after spaces are removed.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }
}
