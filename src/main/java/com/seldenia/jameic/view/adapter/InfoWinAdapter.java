/*
 * Supplies a custom map info window for AMap markers. For each marker, getInfoWindow first copies
 * the marker's title and snippet into fields. createInfoView then inflates a fresh window view and
 * writes that text into it. No view is reused between calls, so each window is built from scratch.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;

public class InfoWinAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {
    /**
     * Taken from the application singleton when the adapter is created; it is used only to get a
     * LayoutInflater.
     */
    private Context context = MyApplication.getInstance().getApplicationContext();
    /**
     * Text of the marker most recently passed to getInfoWindow. cacheMarkerText writes it and
     * createInfoView reads it.
     */
    private String snippet, title;

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null leaves the window to getInfoWindow, which builds the whole window itself.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Must come before createInfoView, because that method reads the title and snippet this
        // call stores.
        cacheMarkerText(marker);
        return createInfoView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_dh:
                break;
        }
    }

    //处理信息窗口
    @NonNull
    private View createInfoView() {
        ViewHolder holder;
        // Inflated with no parent, so the root's layout attributes from XML are not applied as
        // parent params.
        View dInWindow = LayoutInflater.from(context).inflate(
                R.layout.adapter_infowindow, null);
        holder = new ViewHolder(dInWindow);
        holder.tvTitle.setText(title);
        holder.tvContent.setText(snippet);
        return dInWindow;
    }

    private void cacheMarkerText(Marker marker) {
        snippet = marker.getSnippet();
        title = marker.getTitle();
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.lin_dh)
        LinearLayout linDh;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
