/*
 * Mutable holder pairing a logo bitmap and label with a click listener; OnekeySharePage hands out
 * a list of these from its theme.
 */
package com.seldenia.jameic.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
    public Bitmap logo;
    public String label;
    public View.OnClickListener listener;
}
