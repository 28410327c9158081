/*
 * Shows a grid of GoodsAt choices as square radio buttons where at most one is checked, and
 * reports a tapped choice to a Handler. The selection is stored as selectedId. It changes through
 * a click or through setSelectedId, and both trigger a redraw in which getView checks only the
 * item whose id equals selectedId. pageIndex travels with each message so a receiver handling
 * several such adapters can tell them apart.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.GoodsAt;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class DoctorRankingsTypeRadioAdapter extends MyBaseAdapter<GoodsAt> {
    private Context context;
    /**
     * Side length in pixels of each square cell.
     */
    private int itemWidth;//条目宽度
    private Handler handler;
    private int pageIndex;
    /**
     * Stays at zero or one entry, because getView clears it before adding the selected id and
     * removes every other id it binds.
     */
    private Map<String, Boolean> checkedMap;//记录那个选中
    /**
     * Null until a click or setSelectedId; while it is null no item is checked.
     */
    private String selectedId;//选中的id

    public DoctorRankingsTypeRadioAdapter(Context context, int itemWidth, Handler handler, int pageIndex) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
        this.handler = handler;
        this.pageIndex = pageIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsAt data = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_doctor_rangkings_type, parent, false);
            holder = new ViewHolder(convertView);
            // Square cell: the same itemWidth is used for width and height, applied only when a
            // view is first inflated.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Seeding with the position gives the same nextInt(3) result for a position on every
        // redraw, so a cell keeps its background colour while scrolling or after a selection
        // change.
        Random random = new Random(position);
        switch (random.nextInt(3)) {
            case 0:
                holder.rbName.setBackgroundResource(R.drawable.cx_circular10_eff8ff_blue_selector);
                break;
            case 1:
                holder.rbName.setBackgroundResource(R.drawable.cx_circular10_fff1f5_blue_selector);
                break;
            case 2:
                holder.rbName.setBackgroundResource(R.drawable.cx_circular10_fff8f2_blue_selector);
                break;
        }
        if (checkedMap == null) {
            checkedMap = new HashMap<String, Boolean>();
        }
        // data.getId() must be non-null, since equals is called on it. The map entry then ends up
        // true only for the selected id, so setChecked below follows whether this item's id equals
        // selectedId.
        if (data.getId().equals(selectedId)) {
            checkedMap.clear();
            checkedMap.put(data.getId(), true);
        } else {
            checkedMap.remove(data.getId());
        }
        if (checkedMap.get(data.getId()) != null && checkedMap.get(data.getId()) == true) {
            holder.rbName.setChecked(true);
        } else {
            holder.rbName.setChecked(false);
        }
        holder.rbName.setText(data.getName());
        holder.rbName.setTag(position);
        holder.rbName.setOnClickListener(clickListener);
        return convertView;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Marks the clicked item as selected and redraws, then sends it as msg.obj. arg1
            // carries pageIndex so the receiver can tell which adapter sent it.
            int position = Integer.valueOf(v.getTag().toString());
            GoodsAt data = getList().get(position);
            // The new id is stored before notifyDataSetChanged so the redraw checks the tapped
            // item and unchecks the others.
            selectedId = data.getId();
            notifyDataSetChanged();
            Message msg = handler.obtainMessage();
            msg.obj = data;
            msg.arg1 = pageIndex;
            msg.sendToTarget();
        }
    };

    /**
     * Lets the owner preselect or change the checked item from outside, for example to restore a
     * choice; the redraw applies it.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.rb_name)
        RadioButton rbName;//名称

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
