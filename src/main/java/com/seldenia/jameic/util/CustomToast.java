/*
 * Shows a short toast built from a custom layout that holds a message text and an icon. The toast
 * is centered and then moved up by twice the dp_15 dimension.
 */
package com.seldenia.jameic.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenia.jameic.R;

public class CustomToast {
    public static void showIconToast(Context context, String msg, int drawable) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_toast_icon, null, false);
        TextView textView = inflate.findViewById(R.id.toast_message);
        textView.setText(msg);
        ImageView imageView = inflate.findViewById(R.id.toast_icon);
        imageView.setImageResource(drawable);
        Toast toast = new Toast(context);
        // getDimension returns pixels; the value is truncated to int before doubling, and the
        // negative offset moves the toast upward.
        toast.setGravity( Gravity.CENTER,0, - 2 * (int) context.getResources().getDimension(R.dimen.dp_15));
        toast.setView(inflate);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
