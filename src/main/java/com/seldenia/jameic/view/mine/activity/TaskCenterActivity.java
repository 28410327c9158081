/*
 * Shows a task center screen that is refreshed each time it starts. A TaskCenterTask request runs,
 * and its callback stores the returned summary in taskCenterInfo, copies the summary's tasks into
 * the list the adapter renders, and fills the header and counter text from the summary. Clicks on
 * four views go through onViewClicked, which closes the screen or opens the web, sign or integral
 * shop screens. bindViews reads taskCenterInfo, so it runs only after a successful response.
 */
package com.seldenia.jameic.view.mine.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.TaskCenterBean;
import com.seldenia.jameic.bean.TaskCenterGroupBean;
import com.seldenia.jameic.bean.TaskCenterListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.TaskCenterTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.account.IntegralShopActivity;
import com.seldenia.jameic.view.account.SignActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.mine.adapter.TaskCenterAdapter;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterActivity extends BaseActivity{
    @Bind(R.id.taskcenter_back_iv)
    ImageView taskcenterBackIv;
    @Bind(R.id.taskcenter_head_civ)
    CircleImageView taskcenterHeadCiv;
    @Bind(R.id.taskcenter_name_tv)
    TextView taskcenterNameTv;
    @Bind(R.id.taskcenter_integral_tv)
    TextView taskcenterIntegralTv;
    @Bind(R.id.taskcenter_grade_tv)
    TextView taskcenterGradeTv;
    @Bind(R.id.taskcenter_progress_tv)
    TextView taskcenterProgressTv;
    @Bind(R.id.taskcenter_todaytask_tv)
    TextView taskcenterTodaytaskTv;
    @Bind(R.id.taskcenter_luckdrawdaynum_tv)
    TextView taskcenterLuckdrawdaynumTv;
    @Bind(R.id.taskcenter_luckdraw_ll)
    LinearLayout taskcenterLuckdrawLl;
    @Bind(R.id.taskcenter_invitation_tv)
    TextView taskcenterInvitationTv;
    @Bind(R.id.taskcenter_invitation_ll)
    LinearLayout taskcenterInvitationLl;
    @Bind(R.id.taskcenter_task_lv)
    MyListView taskcenterTaskLv;
    @Bind(R.id.taskcenter_sex_iv)
    ImageView taskcenterSexIv;
    /**
     * Summary from the last successful response; it stays null until the first response arrives.
     */
    TaskCenterBean taskCenterInfo;
    /**
     * One list instance serves the whole life of the activity; each load clears and refills it and
     * hands it to the adapter.
     */
    List<TaskCenterListBean> taskList=new ArrayList<>();
    TaskCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskcenter);
        // Binding has to follow setContentView, because the generated binder looks the views up in
        // the layout that was just set.
        ButterKnife.bind(this);
        // The adapter is attached once, with no data; rows appear only after the first response
        // calls setList.
        adapter=new TaskCenterAdapter(this);
        taskcenterTaskLv.setAdapter(adapter);
    }

    /**
     * Loading in onStart rather than onCreate requests the data again each time the screen becomes
     * visible, for example after returning from one of the screens opened below.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadTasks();
    }

    /**
     * These ids match the four listeners installed by the binder, and the switch picks the action
     * from the clicked view's id. An id not listed falls through with no effect.
     */
    @OnClick({R.id.taskcenter_back_iv, R.id.taskcenter_invitation_ll, R.id.taskcenter_luckdraw_ll, R.id.taskcenter_tointegral_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taskcenter_back_iv:
                finish();
                break;
            case R.id.taskcenter_invitation_ll:
                // WebActivity reads the page address, the title and the right-button flag from
                // this bundle.
                Bundle bundle=new Bundle();
                bundle.putString("web_url","https://app.api.example/app/user/invite");
                bundle.putString("title","邀请好友");
                bundle.putBoolean("is_right_btn",true);
                ActivityUtil.next(this,WebActivity.class,bundle,false);
                break;
            case R.id.taskcenter_luckdraw_ll:
                ActivityUtil.next(this,SignActivity.class,false);
                break;
            case R.id.taskcenter_tointegral_ll:
                ActivityUtil.next(this,IntegralShopActivity.class,false);
                break;
        }
    }

    private void loadTasks(){
        TaskCenterTask task =new TaskCenterTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            // Earlier tasks are cleared first so that repeated loads do not pile up duplicates; a
            // null taskList leaves the list empty instead of failing.
            public void applyGroup(TaskCenterGroupBean response) {
                taskCenterInfo=response.result;
                taskList.clear();
                if (taskCenterInfo.taskList!=null)
                taskList.addAll(taskCenterInfo.taskList);
                adapter.setList(taskList);
                bindViews();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onSuccess(Object response) {
                applyGroup((TaskCenterGroupBean) response);
            }
        });
        task.send();
    }

    private void bindViews(){
        ImageUtil.displayImage(taskCenterInfo.avatar,taskcenterHeadCiv, R.drawable.icon_head);
        taskcenterNameTv.setText(taskCenterInfo.userName);
        taskcenterIntegralTv.setText(taskCenterInfo.integration_total);
        taskcenterGradeTv.setText(taskCenterInfo.user_level);
        // A sex value of 1 selects the male icon; any other value, including 0, selects the other
        // icon.
        taskcenterSexIv.setImageResource(taskCenterInfo.sex==1?R.drawable.icon_sex_man:R.drawable.icon_sex_girl);
        // For a finishNum of 3 and a taskNum of 5, the label reads "3/5".
        taskcenterProgressTv.setText(taskCenterInfo.finishNum+"/"+taskCenterInfo.taskNum);
        // Each highlighted label follows the same pattern: format the string resource with the
        // values, then colour each value by locating it in the formatted text with indexOf and
        // spanning its length. If an integralTotal of "20" is found at index 7, the span covers 7
        // to 9. indexOf matches the first occurrence, so the colour lands on the earliest place
        // the value's text appears.
        String task=String.format(getResources().getString(R.string.txt_task_todaytask),taskCenterInfo.integralTotal,taskCenterInfo.integralAmount);
        SpannableString taskSpa=new SpannableString(task);
        taskSpa.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f74f83)),
                task.indexOf(taskCenterInfo.integralTotal),
                task.indexOf(taskCenterInfo.integralTotal)+taskCenterInfo.integralTotal.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        taskSpa.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f74f83)),
                task.indexOf(taskCenterInfo.integralAmount),
                task.indexOf(taskCenterInfo.integralAmount)+taskCenterInfo.integralAmount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        taskcenterTodaytaskTv.setText(taskSpa);
        // The invitation line highlights only awardAmount, by the same indexOf and length rule.
        String invitation=String.format(getResources().getString(R.string.txt_task_invitation),taskCenterInfo.awardAmount);
        SpannableString invitationSpa=new SpannableString(invitation);
        invitationSpa.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f74f83)),
                invitation.indexOf(taskCenterInfo.awardAmount),
                invitation.indexOf(taskCenterInfo.awardAmount)+taskCenterInfo.awardAmount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        taskcenterInvitationTv.setText(invitationSpa);
        // The consecutive-days line highlights continuousDays the same way, and this is the last
        // view that bindViews fills.
        String accumulative=String.format(getResources().getString(R.string.txt_task_accumulativeday),taskCenterInfo.continuousDays);
        SpannableString accumulativeSpa=new SpannableString(accumulative);
        accumulativeSpa.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f74f83)),
                accumulative.indexOf(taskCenterInfo.continuousDays),
                accumulative.indexOf(taskCenterInfo.continuousDays)+taskCenterInfo.continuousDays.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        taskcenterLuckdrawdaynumTv.setText(accumulativeSpa);
    }
}
