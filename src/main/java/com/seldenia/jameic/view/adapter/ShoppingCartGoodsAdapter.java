/*
 * Backs a shopping-cart list in which each ShopCartDetail fills a recycled row with goods,
 * reservation, quantity, doctor and coupon data. Taps on the row's clickable parts go to one
 * caller-supplied listener, and each of those views carries the row's ShopCartDetail as its tag. A
 * confirmed quantity edit is posted on the default EventBus as "shop_cart_num_change" instead of
 * going through the listener. Checkbox state comes from a map the caller passes to setMaps, and
 * replacing the map redraws the list.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ShopCartDetail;
import com.seldenia.jameic.bean.ShopCartDetailCoupon;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.sidelistview.SwipeMenuLayout;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class ShoppingCartGoodsAdapter extends MyBaseAdapter<ShopCartDetail> {
    /**
     * One listener instance is shared by every row, so it can tell which item was tapped only from
     * the tapped view's tag.
     */
    private View.OnClickListener clickListener;
    private Context context;
    /**
     * Stays null until setMaps is called, and while it is null every checkbox is shown unchecked.
     */
    private Map<String, Object> checkedMap;

    public ShoppingCartGoodsAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    static class ViewHolder {
        @Bind(R.id.cb_goods)
        CheckBox cbGoods;
        @Bind(R.id.iv_goods_img)
        SelectableRoundedImageView ivGoodsImg;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_appointment_money)
        TextView tvAppointmentMoney;
        @Bind(R.id.iv_goods_jian)
        ImageView ivGoodsJian;
        @Bind(R.id.et_goods_number)
        EditText etGoodsNumber;
        @Bind(R.id.iv_goods_add)
        ImageView ivGoodsAdd;
        @Bind(R.id.m_iv_doctor_head)
        CircleImageView mIvDoctorHead;
        @Bind(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @Bind(R.id.tv_doctor_service_money)
        TextView tvDoctorServiceMoney;
        @Bind(R.id.lin_doctor_info)
        LinearLayout linDoctorInfo;
        @Bind(R.id.lin_coupon_container)
        LinearLineWrapLayout linCouponContainer;
        @Bind(R.id.lin_coupon)
        LinearLayout linCoupon;
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;
        @Bind(R.id.view_parent)
        SwipeMenuLayout viewParent;
        @Bind(R.id.btn_delete)
        Button btnDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopCartDetail item = getItem(position);
        ViewHolder viewHolder;
        // Inflates and binds only when no recycled row is offered. The ViewHolder is kept as the
        // row's tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_shopping_cart_goods, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(item.getImgUrl(), viewHolder.ivGoodsImg);
        viewHolder.tvGoodsName.setText(item.getGoodsName());
        viewHolder.tvAppointmentMoney.setText(item.getReservations());
        viewHolder.etGoodsNumber.setText(item.getNum());
        ImageUtil.displayImage(item.getDoctorHeadImg(), viewHolder.mIvDoctorHead, R.drawable.icon_head_doctor);
        viewHolder.tvDoctorName.setText(item.getDoctorName());
        viewHolder.tvDoctorServiceMoney.setText(String.format(context.getResources().getString(R.string.txt_doctor_service_money1),item.getDoctorFare()));
        // A null or empty coupon list hides the whole coupon section. Otherwise the container is
        // rebuilt, because a recycled row may still hold the previous item's coupon views.
        if (item.getCoupon() != null && item.getCoupon().size() > 0) {
            viewHolder.linCoupon.setVisibility(View.VISIBLE);
            addCouponViews(viewHolder.linCouponContainer, item.getCoupon());
        } else {
            viewHolder.linCoupon.setVisibility(View.GONE);
        }
        // Tags are reset on every bind, because a recycled row's views would otherwise still point
        // at the item they showed before.
        viewHolder.cbGoods.setTag(item);
        viewHolder.cbGoods.setOnClickListener(clickListener);
        // A row is checked only when the map holds a non-null value under the item's
        // shopCartDetailId. For example, a key mapped to null counts as unchecked. The explicit
        // else is needed because a recycled checkbox keeps its old state.
        if (checkedMap != null && checkedMap.get(item.getShopCartDetailId()) != null) {
            viewHolder.cbGoods.setChecked(true);
        } else {
            viewHolder.cbGoods.setChecked(false);
        }
        viewHolder.linDoctorInfo.setTag(item);
        viewHolder.linDoctorInfo.setOnClickListener(clickListener);
        viewHolder.btnDelete.setTag(item);
        viewHolder.btnDelete.setOnClickListener(clickListener);
        viewHolder.ivGoodsAdd.setTag(item);
        viewHolder.ivGoodsAdd.setOnClickListener(clickListener);
        viewHolder.ivGoodsJian.setTag(item);
        viewHolder.ivGoodsJian.setOnClickListener(clickListener);
        viewHolder.etGoodsNumber.setTag(item);
        // Each bind installs a fresh listener that replaces the old one.
        viewHolder.etGoodsNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The item is read from the view's tag rather than from the enclosing item, so it
                // follows whatever item the recycled row currently shows.
                ShopCartDetail item = (ShopCartDetail) v.getTag();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("object", item);
                try {
                    // Text such as "12" posts number 12. Empty text, "3a" or a value beyond int
                    // range throws NumberFormatException, and the method returns without posting.
                    mBundle.putInt("number", Integer.valueOf(v.getText().toString()));
                } catch (NumberFormatException e) {
                    return false;
                }
                EventBus.getDefault().post(new EventMessage("shop_cart_num_change", mBundle));
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
        viewHolder.linParentContainer.setOnClickListener(clickListener);
        viewHolder.linParentContainer.setTag(item);
        // The swipe layout is reset through quickClose on every bind, so a recycled row does not
        // keep the swipe state left by its previous item.
        viewHolder.viewParent.quickClose();
        return convertView;
    }

    /**
     * Clears the container first so that refills do not pile up. It then adds one centred, 11dp,
     * red TextView on the bg_lq background for each coupon, with the coupon's getShow() text.
     */
    private void addCouponViews(LinearLineWrapLayout linearLayout, List<ShopCartDetailCoupon> list) {
        linearLayout.removeAllViews();
        for (ShopCartDetailCoupon coupon : list) {
            TextView textView = new TextView(context);
            textView.setText(coupon.getShow());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.color_red));
            textView.setBackgroundResource(R.drawable.bg_lq);
            linearLayout.addView(textView);
        }
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later changes to that map appear only
     * on the next redraw. notifyDataSetChanged re-runs getView so the checkboxes match the new
     * map.
     */
    public void setMaps(Map<String, Object> checkedMap) {
        this.checkedMap = checkedMap;
        notifyDataSetChanged();
    }
}
