/*
 * Shows diary books in a RecyclerView: each card shows a cover image, a formatted diary count, a
 * creation time string and a product type from one DiarysBean. The holder looks its views up once
 * by id when created, and each bind refills them and attaches a click listener to the card
 * container that passes the bound position to the optional listener set by
 * setDiarysItemOnClickLiener.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.diary.bean.DiarysBean;

import java.util.List;

public class DiarysAdapter extends RecyclerView.Adapter<DiarysAdapter.DiarysViewHolder>{

    /**
     * getItemCount reads its size on every call, so the list must be non-null.
     */
    private List<DiarysBean> diarys;
    Context context;
    public DiarysAdapter(List<DiarysBean> list,  Context c){
        diarys = list;
        context = c;
    }

    @Override
    public int getItemCount() {
        return diarys.size();
    }

    @Override
    public void onBindViewHolder(DiarysViewHolder viewHolder, int i) {
        DiarysBean diarysBean = diarys.get(i);
        // The string resource is used as a format pattern with diaryNum as its single argument.
        viewHolder.numText.setText(String.format(context.getResources().getString(R.string.txt_diary_num), diarysBean.diaryNum));
        viewHolder.timeText.setText(diarysBean.createTimeString);
        viewHolder.productText.setText(diarysBean.productType);
        // A fresh listener per bind keeps the captured index in step with the item this recycled
        // holder now shows.
        viewHolder.container.setOnClickListener(new DiarysClickListener(i));
        ImageUtil.displayImage(diarysBean.img1, viewHolder.coverImage);
    }

    @Override
    public DiarysViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View diarysView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_diarysbook, viewGroup, false);
        DiarysViewHolder diarysHolder = new DiarysViewHolder(diarysView);
        return diarysHolder;
    }
    static class DiarysViewHolder extends RecyclerView.ViewHolder{

        private ImageView coverImage;
        private TextView numText;
        private TextView timeText;
        private TextView productText;
        private RelativeLayout container;

        public DiarysViewHolder(View view) {
            super(view);
            coverImage = (ImageView) view.findViewById(R.id.item_diarysbook_cover);
            numText = (TextView) view.findViewById(R.id.item_diarysbook_num);
            timeText = (TextView) view.findViewById(R.id.item_diarysbook_time);
            productText = (TextView) view.findViewById(R.id.item_diarysbook_product);
            container = (RelativeLayout) view.findViewById(R.id.item_diarysbook_rl);
        }
    }

    private class DiarysClickListener implements View.OnClickListener{
        int position;
        public DiarysClickListener(int p){
            position = p;
        }
        @Override
        public void onClick(View v) {
            if(clickListener != null){
                clickListener.itemClick(position);
            }
        }
    }

    /**
     * Optional; when null, taps on a card do nothing.
     */
    DiarysItemOnClickLiener clickListener;
    public void setDiarysItemOnClickLiener(DiarysItemOnClickLiener l){
        clickListener = l;
    }

    /**
     * Receives the position of the tapped diary, an index into the list passed to the constructor.
     */
    public interface DiarysItemOnClickLiener{
        void itemClick(int position);
    }
}
