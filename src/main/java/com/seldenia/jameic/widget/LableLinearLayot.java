/*
 * Compound label view that inflates a layout into itself and exposes setters for the name text,
 * its colour, the delete icon's visibility, and the background and padding of two inner
 * containers. Each constructor inflates first, so the setters can rely on the looked-up children
 * existing.
 */
package com.seldenia.jameic.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;

public class LableLinearLayot extends LinearLayout {
    TextView nameTextView;
    ImageView deleteImageView;
    RelativeLayout labelRelativeLayout;
    LinearLayout labelLinearLayout;

    public LableLinearLayot(Context context) {
        super(context);
        initViews(context);
    }

    public LableLinearLayot(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LableLinearLayot(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    void initViews(Context context) {
        // Passing this as root attaches the inflated views to this layout, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_selected_label, this);
        nameTextView =  (TextView) findViewById(R.id.label_name);
        deleteImageView = (ImageView) findViewById(R.id.label_delete_iv);
        labelRelativeLayout = (RelativeLayout) findViewById(R.id.label_rl);
        labelLinearLayout = (LinearLayout) findViewById(R.id.label_ll);
    }

    public void setDeleteAble(boolean enable) {
        // GONE, unlike INVISIBLE, also frees the icon's space in the layout.
        int visible = enable ? VISIBLE : GONE;
        deleteImageView.setVisibility(visible);
    }

    public void setLabelLlBackgroundResource(int resource) {
        // The background goes on the RelativeLayout found as label_rl, not on the LinearLayout
        // that setLlPadding pads.
        labelRelativeLayout.setBackgroundResource(resource);
    }

    public void setLlPadding(int left, int top, int right, int bottom) {
        labelLinearLayout.setPadding(left, top, right, bottom);
    }

    public void setName(String name) {
        nameTextView.setText(name);
    }

    public void setNameTextColor(int color) {
        // color is a colour resource id, not an ARGB value; it is resolved through the resources
        // before being applied.
        nameTextView.setTextColor(getResources().getColor(color));
    }
}
