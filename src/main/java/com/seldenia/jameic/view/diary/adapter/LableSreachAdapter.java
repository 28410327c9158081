/*
 * Lists labels as rows that each show one LabelBean's name. getView reuses rows through a
 * ViewHolder kept in each row's tag.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.diary.bean.LabelBean;

import java.util.List;

public class LableSreachAdapter extends MyBaseAdapter<LabelBean> {

    public LableSreachAdapter(Context context, List<LabelBean> datas) {
        super(context, datas);
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only the name is shown, so each call rewrites the text view and a recycled row keeps no
        // text from its earlier item.
        LabelBean mDatas = getItem(i);
        ViewHolder holder;
        // A null view means a new row must be inflated. Otherwise the holder stored in the
        // recycled row's tag is reused.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.item_product_sreach, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.itemProductSreachTv .setText(mDatas.name);
        return view;
    }

    /**
     * Holds the row's text view, which ButterKnife binds by id in the constructor.
     */
    static class ViewHolder {

        @Bind(R.id.item_product_sreach_tv)
        TextView itemProductSreachTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
