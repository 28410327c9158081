/*
 * Shows each Search item's content in a one-TextView row. A row layout is inflated only when the
 * list offers no view to recycle; otherwise the holder kept in the view's tag is reused.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Search;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class SearchAdapter extends MyBaseAdapter<Search> {
    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Search item = getItem(position);
        // A null convertView means there is nothing to recycle. The row is inflated with the
        // parent so its layout params apply, but it is not attached, because the list view
        // attaches rows itself.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_search, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This is set on every call, recycled or not, so a reused row never keeps the text of the
        // item it showed before.
        viewHolder.tvSearchResult.setText(item.getContent());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_search_result)
        TextView tvSearchResult;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
