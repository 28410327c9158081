/*
 * Fills a list of task-center rows from TaskCenterListBean items and turns a tap on a row's action
 * button into navigation or a logout. getView inflates item_taskcenter only when there is no row
 * to recycle and keeps a ViewHolder in the row's tag. It then rewrites the row's widgets from the
 * bean at that position. Each bind attaches a fresh TaskCenterOnClick holding that bean, and its
 * onClick picks a destination by matching the bean's action string against MineConstant.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.TIMManager;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.bean.TaskCenterListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.diary.ReadNoteActivity;
import com.seldenia.jameic.view.diary.activity.DiarysBookActivity;
import com.seldenia.jameic.view.diary.activity.WirteNotActivity;
import com.seldenia.jameic.view.doctor.DoctorRankingsActivity;
import com.seldenia.jameic.view.mine.constant.MineConstant;

import de.greenrobot.event.EventBus;

public class TaskCenterAdapter extends MyBaseAdapter<TaskCenterListBean> {
    /**
     * Kept beside the inherited context because some branches in TaskCenterOnClick pass this
     * Activity to ActivityUtil.next instead.
     */
    Activity activity;


    public TaskCenterAdapter(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false, since the parent adds the row itself, and the holder is stored in
        // the tag so later calls skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_taskcenter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskCenterListBean bean = getItem(position);

        // Each label uses a string resource as a format pattern with bean values as arguments, so
        // the resource needs placeholders that match them; progress text gets schedule, then
        // amount.
        holder.itemTaskExpTv.setText(String.format(context.getResources().getString(R.string.txt_task_exp), bean.experience));
        holder.itemTaskIntegralTv.setText(String.format(context.getResources().getString(R.string.txt_task_integral), bean.integral));
        holder.itemTaskProgressTv.setText(String.format(context.getResources().getString(R.string.txt_task_progress), bean.schedule, bean.amount));
        // Max is set before progress so the value is clamped against this row's amount, not the
        // previous row's. For example, schedule 3 of amount 5 fills three fifths of the bar.
        holder.itemTaskProgress.setMax(bean.amount);
        holder.itemTaskProgress.setProgress(bean.schedule);
        holder.itemTaskNameTv.setText(bean.taskName);
        // A new listener on each bind ties the button to the bean now shown rather than to a bean
        // from before the row was recycled.
        holder.itemTaskCompleteTv.setOnClickListener(new TaskCenterOnClick(bean));
        // Status 1 shows the done label and any other value shows the to-do label, but the button
        // is enabled only for status 0. A status of 2, for instance, shows the to-do label on a
        // disabled button that ignores taps.
        holder.itemTaskCompleteTv.setText(bean.taskStatus == 1 ? "已完成" : "去完成");
        holder.itemTaskCompleteTv.setEnabled(bean.taskStatus == 0);
        // The cumulative label shows only when amount is above 1.
        holder.itemTaskAccumulativeTv.setVisibility(bean.amount > 1 ? View.VISIBLE : View.GONE);
        ImageUtil.displayImageNotFit(bean.imgUrl, holder.itemTaskIconIv);
        // Both branches set visibility because a recycled row may still carry a previous bean's
        // remark state; a null or empty remark hides the whole container.
        if (TextUtils.isEmpty(bean.remark)) {
            holder.itemTaskRemarkLl.setVisibility(View.GONE);
        } else {
            holder.itemTaskRemarkTv.setText(bean.remark);
            holder.itemTaskRemarkLl.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class TaskCenterOnClick implements View.OnClickListener {
        TaskCenterListBean taskBean;

        public TaskCenterOnClick(TaskCenterListBean bean) {
            this.taskBean = bean;
        }

        @Override
        public void onClick(View v) {
            // Only clicks from the complete button act.
            switch (v.getId()) {
                case R.id.item_task_complete_tv:
                    Bundle bundle = new Bundle();
                    // Each comparison calls equals on the constant, so a null or unlisted action
                    // matches no branch and the tap does nothing. Three actions open MainActivity
                    // on the INDEX_BEAUTIFUL_SAY tab through index_home, and TASK_TYPE_SHARE and
                    // TASK_TYPE_YSHD both open DoctorRankingsActivity.
                    if (MineConstant.TASK_TYPE_DAIRY_PUBLISH.equals(taskBean.action)) {
                        //跳转到日记列表
                        ActivityUtil.next(context, DiarysBookActivity.class, bundle, -1);
                    } else if (MineConstant.TASK_TYPE_DAIRY_COMMENT.equals(taskBean.action)) {
                        //跳转首页
                        bundle.putInt("index_home", BottomBarFragmentType.INDEX_BEAUTIFUL_SAY);
                        ActivityUtil.next(activity, MainActivity.class, bundle, false);
                    } else if (MineConstant.TASK_TYPE_ARTICLE_PUBLISH.equals(taskBean.action)) {
                        //跳转到发布文章页
                        ActivityUtil.next(context, WirteNotActivity.class, bundle, -1);
                    } else if (MineConstant.TASK_TYPE_ARTICLE_COMMENT.equals(taskBean.action)) {
                        //跳转到文章列表
                        ActivityUtil.next(context, ReadNoteActivity.class, bundle, -1);
                    } else if (MineConstant.TASK_TYPE_SHARE.equals(taskBean.action)) {
                        //跳转到名医页面
                        ActivityUtil.next(context, DoctorRankingsActivity.class, bundle, -1);
                    } else if (MineConstant.TASK_TYPE_INVITE_REG.equals(taskBean.action)) {//邀请好友
                        //跳转邀请页面
                        bundle.putString("web_url", "https://api.app.example/app/user/invite");
                        bundle.putString("title", "邀请好友");
                        bundle.putBoolean("is_right_btn", true);
                        ActivityUtil.next(activity, WebActivity.class, bundle, false);
                    } else if (MineConstant.TASK_TYPE_DAILY_LOGIN.equals(taskBean.action)) {
                        //切换账号
                        HttpUtil.httpRequestLoginOut(context);
                        // The logout request is issued first. Then the stored user is set to null,
                        // the account is unbound, the TIMManager session is ended and a login_out
                        // event is posted, all before any screen opens.
                        MyApplication.getInstance().setUser(null);
                        MyApplication.getInstance().unBindAccount();
                        TIMManager.getInstance().logout();
                        EventBus.getDefault().post(new EventMessage("login_out"));
                        // MainActivity starts before LoginActivity, so the login screen is started
                        // last.
                        ActivityUtil.next(context, MainActivity.class);
                        ActivityUtil.next(activity, LoginActivity.class, true);
                    } else if (MineConstant.TASK_TYPE_USER_ATTENTION.equals(taskBean.action)) {
                        //关注用户
                        //跳转首页
                        bundle.putInt("index_home", BottomBarFragmentType.INDEX_BEAUTIFUL_SAY);
                        ActivityUtil.next(activity, MainActivity.class, bundle, false);
                    } else if (MineConstant.TASK_TYPE_YSHD.equals(taskBean.action)) {
                        //跳转到名医页面
                        ActivityUtil.next(context, DoctorRankingsActivity.class, bundle, -1);
                    } else if (MineConstant.TASK_TYPE_SC.equals(taskBean.action)) {
                        //跳转首页
                        bundle.putInt("index_home", BottomBarFragmentType.INDEX_JIAMEI_SHOP);
                        ActivityUtil.next(activity, MainActivity.class, bundle, false);
                    } else if (MineConstant.TASK_TYPE_RJDZ.equals(taskBean.action)) {
                        //跳转首页
                        bundle.putInt("index_home", BottomBarFragmentType.INDEX_BEAUTIFUL_SAY);
                        ActivityUtil.next(activity, MainActivity.class, bundle, false);
                    }


                    break;
            }
        }
    }


    /**
     * The fields are package-visible so that the binder class in this package can assign them
     * directly.
     */
    static class ViewHolder {
        @Bind(R.id.item_task_icon_iv)
        ImageView itemTaskIconIv;
        @Bind(R.id.item_task_name_tv)
        TextView itemTaskNameTv;
        @Bind(R.id.item_task_integral_tv)
        TextView itemTaskIntegralTv;
        @Bind(R.id.item_task_exp_tv)
        TextView itemTaskExpTv;
        @Bind(R.id.item_task_complete_tv)
        TextView itemTaskCompleteTv;
        @Bind(R.id.item_task_progress)
        ProgressBar itemTaskProgress;
        @Bind(R.id.item_task_progress_tv)
        TextView itemTaskProgressTv;
        @Bind(R.id.item_task_accumulative)
        TextView itemTaskAccumulativeTv;
        @Bind(R.id.item_task_remark_tv)
        TextView itemTaskRemarkTv;
        @Bind(R.id.item_task_remark_ll)
        LinearLayout itemTaskRemarkLl;

        /**
         * Binding runs in the constructor, so every field is set before the holder is stored in
         * the row's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
