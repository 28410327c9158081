/*
 * Shows a list of fans in a RecyclerView and reports taps back through a listener interface.
 * onCreateViewHolder inflates a row, and its holder looks up the row's views once.
 * onBindViewHolder fills them from the CustomerListBean at that position and attaches a click
 * listener that remembers the position. A tap on the follow button calls onFollow and a tap on the
 * row calls onItem, provided setCustomerFansAdapterOnItemClickListener has set a listener.
 */
package com.seldenia.jameic.view.CustomerManagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.CustomerManagement.bean.CustomerListBean;
import com.seldenia.jameic.view.CustomerManagement.constant.CustomerConstant;
import com.seldenia.jameic.widget.CircleImageView;

import java.util.List;

public class CustomerFansRlvAdapter extends RecyclerView.Adapter<CustomerFansRlvAdapter.CustomerFansViewHolder> {
    /**
     * The list is kept as passed in, not copied, so the caller's changes appear only after the
     * adapter is notified.
     */
    private List<CustomerListBean> beans;
    Context context;

    public CustomerFansRlvAdapter(List<CustomerListBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(CustomerFansViewHolder holder, int position) {
        CustomerListBean bean = beans.get(position);


        holder.nameText.setText(bean.userName);
        // The button is clickable only in the followed state. Both states also switch background,
        // text color and label together.
        holder.followButton.setClickable(bean.isAttention == CustomerConstant.CUSTOMER_FOLLOW_HAS);
        if (bean.isAttention == CustomerConstant.CUSTOMER_FOLLOW_HAS) {
            holder.followButton.setBackgroundResource(R.drawable.btn_ffffff_frame_1d7dd1_180_round);
            holder.followButton.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
            holder.followButton.setText(context.getResources().getString(R.string.btn_customerment_hasfollowed));
        } else {
            holder.followButton.setBackgroundResource(R.drawable.btn_1d7dd1_180_round);
            holder.followButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.followButton.setText(context.getResources().getString(R.string.btn_customerment_follow));
        }

        // Compares the fan's user id with the logged-in user's uid and hides the follow button on
        // the user's own row. Otherwise it shows the button again, which a recycled row needs.
        if (bean.fansUserId.equals(MyApplication.getInstance().getCurrentUser().getUid())) {//自己
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
        }

        holder.introduceText.setText(bean.introduce);
        // Ordinary customers get the default head image and a VIP-level image loaded from
        // vipLevel. Doctors get the doctor default head and a fixed certification icon. Any other
        // type leaves both images as a reused holder last had them.
        switch (bean.userType) {
            case CustomerConstant.CUSTOMER_USERTYPE_ORDINARY://客户
                ImageUtil.displayImage(bean.userAvatar,
                        holder.headImage, R.drawable.icon_head);
                ImageUtil.displayImageCenterInside(bean.vipLevel, holder.userTypeIcon);
                break;
            case CustomerConstant.CUSTOMER_USERTYPE_DOCTORS://医生

                ImageUtil.displayImage(bean.userAvatar,
                        holder.headImage, R.drawable.icon_head_doctor);
                holder.userTypeIcon.setImageResource(R.drawable.icon_doctor_rz);//认证图标
                break;
        }
        holder.introduceText.setText(bean.introduce);
        // A new listener on each bind captures this position, so a row reused for another position
        // reports the right index. One instance serves both views and tells them apart by id.
        CustomerFansClickListener customerAdapterOnItemClickListener = new CustomerFansClickListener(position);
        holder.followButton.setOnClickListener(customerAdapterOnItemClickListener);
        holder.itemLayout.setOnClickListener(customerAdapterOnItemClickListener);
    }


    @Override
    public CustomerFansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_customerfans, parent, false);
        CustomerFansViewHolder holder = new CustomerFansViewHolder(view);

        return holder;
    }

    class CustomerFansViewHolder extends RecyclerView.ViewHolder {

        CircleImageView headImage;
        TextView nameText;
        ImageView userTypeIcon;
        TextView introduceText;
        TextView followButton;
        RelativeLayout itemLayout;


        /**
         * Looks up each view once per row, so binding does not search the view tree again.
         */
        public CustomerFansViewHolder(View itemView) {
            super(itemView);
            headImage = (CircleImageView) itemView.findViewById(R.id.item_customerfans_headimage);
            nameText = (TextView) itemView.findViewById(R.id.item_customerfans_name);
            userTypeIcon = (ImageView) itemView.findViewById(R.id.item_customerfans_usetype);
            introduceText = (TextView) itemView.findViewById(R.id.item_customerfans_introduce);
            followButton = (TextView) itemView.findViewById(R.id.item_customerfans_follow);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_customerlist_rl);
        }
    }

    private CustomerFansAdapterOnItemClickListener itemClickListener;

    public interface CustomerFansAdapterOnItemClickListener {
        void onItem(int position);
        void onFollow(int position);

    }

    public void setCustomerFansAdapterOnItemClickListener(CustomerFansAdapterOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class CustomerFansClickListener implements View.OnClickListener {

        private int position;

        public CustomerFansClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set, and clicks from any other id are ignored
            // too.
            if (itemClickListener != null) {
                switch (v.getId()) {
                    case R.id.item_customerfans_follow:
                        itemClickListener.onFollow(position);
                        break;
                    case R.id.item_customerlist_rl:
                        itemClickListener.onItem(position);
                        break;

                }
            }
        }
    }
}
