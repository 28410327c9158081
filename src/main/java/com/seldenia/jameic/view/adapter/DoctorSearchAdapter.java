/*
 * Lists DoctorInfo items from the base adapter's list, one reusable row each. getView inflates a
 * row only when no recycled view is given and binds its text views once into a holder kept in the
 * view's tag. On every call it writes the item's name, job title and hospital alias.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

/**
 * 按名字搜出的医生：一行显示名字、职称和所在医院
 */
public class DoctorSearchAdapter extends MyBaseAdapter<DoctorInfo> {

    public DoctorSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the row layout's parameters without
            // adding the view, since the list adds it itself.
            convertView = getLayoutInflater().inflate(R.layout.adapter_doctor_search, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DoctorInfo doctor = getItem(position);
        holder.tvName.setText(doctor.getName());
        holder.tvJobTitle.setText(doctor.getJobTitle());
        holder.tvHospital.setText(doctor.getHospitalAlias());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_doctor_search_name)
        TextView tvName;
        @Bind(R.id.tv_doctor_search_job)
        TextView tvJobTitle;
        @Bind(R.id.tv_doctor_search_hospital)
        TextView tvHospital;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
