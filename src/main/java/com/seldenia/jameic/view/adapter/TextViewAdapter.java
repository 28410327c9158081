/*
 * Shows a list of strings as text rows and highlights those matching a name chosen by the caller.
 * setSlectedName stores that name and redraws the list, and getView colours each row by comparing
 * its string with it.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class TextViewAdapter extends MyBaseAdapter<String> {
    /**
     * A null or empty value means no row is highlighted.
     */
    private String selectedName;

    public TextViewAdapter(Context context) {
        super(context);
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String name = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params without adding the row to the parent here.
            convertView = getLayoutInflater().inflate(R.layout.adapter_textview, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Matching uses equals, so every row whose string equals the selected name is highlighted.
        // The else branch resets recycled rows to white.
        if (!TextUtils.isEmpty(selectedName) && name.equals(selectedName)) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
        } else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        }
        viewHolder.tvName.setText(name);
        return convertView;
    }

    public void setSlectedName(String slectedName) {
        this.selectedName = slectedName;
        notifyDataSetChanged();
    }
}
