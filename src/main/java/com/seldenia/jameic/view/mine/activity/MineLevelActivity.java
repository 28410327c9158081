/*
 * Shows the member level screen: a horizontal strip of levels, the privileges and experience text
 * for the chosen level, and a list of tasks. onCreate binds the views, builds the three adapters,
 * attaches them to their views, and then sends two separate requests. The level reply fills
 * levelList and selects the level flagged as current. The task reply refills taskList. Tapping a
 * level in the strip runs the same selection steps for that level: privileges, highlight,
 * experience text and scroll. The other taps open a web page or the task center.
 */
package com.seldenia.jameic.view.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.MineLevelBean;
import com.seldenia.jameic.bean.MineLevelListBean;
import com.seldenia.jameic.bean.PrivilegeListBean;
import com.seldenia.jameic.bean.TaskCenterBean;
import com.seldenia.jameic.bean.TaskCenterGroupBean;
import com.seldenia.jameic.bean.TaskCenterListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.MineLevelTask;
import com.seldenia.jameic.http.task.TaskCenterTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.MineLevelAdapter;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.mine.adapter.MineLevelRvAdapter;
import com.seldenia.jameic.view.mine.adapter.TaskCenterAdapter;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MineLevelActivity extends BaseActivity {

    @Bind(R.id.minelevel_back_iv)
    ImageView minelevelBackIv;
    @Bind(R.id.minelevel_levelmesg_tv)
    TextView minelevelLevelmesgTv;
    @Bind(R.id.minelevel_exp_tv)
    TextView minelevelExpTv;
    @Bind(R.id.minelevel_privilege_mgv)
    MyGridView minelevelPrivilegeMgv;
    @Bind(R.id.minelevel_alltask_tv)
    TextView minelevelAlltaskTv;

    @Bind(R.id.minelevel_task_mlv)
    MyListView minelevelTaskMlv;
    @Bind(R.id.minelevel_level_rv)
    RecyclerView minelevelLevelRv;

    TaskCenterAdapter taskAdapter;
    TaskCenterBean taskCenter;
    /**
     * This list belongs to the activity and is handed to taskAdapter on each reply; it is cleared
     * and refilled in place.
     */
    List<TaskCenterListBean> taskList = new ArrayList<>();

    private final int defaultSelection = 1;
    /**
     * Holds no value until the level request succeeds, and showLevelExp reads experienceTotal from
     * it, so showLevelExp can only run after that reply.
     */
    MineLevelBean mineLevel;
    MineLevelAdapter privilegeAdapter;//会员特权Adapter
    MineLevelRvAdapter levelAdapter;//等级Adapter
    LinearLayoutManager layoutManager;

    /**
     * Passed to MineLevelRvAdapter when the adapter is built and then grown in place, so the
     * adapter sees the loaded levels once it is notified.
     */
    List<MineLevelListBean> levelList = new ArrayList<>();

    /*会员信息*/
    private void loadMineLevel() {
        MineLevelTask task = new MineLevelTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            public void onMineLevelLoaded(MineLevelBean serverbean) {
                mineLevel = serverbean;
                levelAdapter.setMineLevelBean(mineLevel);
                // For levels A, B, C the list becomes null, A, B, C, null. With three items on
                // screen, a current level B at index 2 scrolls index 1 to the left edge, so A, B,
                // C show with B in the middle.
                levelList.add(null);//第一位和最后一位置null，为了让listview第几位都能置中
                levelList.addAll(mineLevel.levelList);
                levelList.add(null);
                // The padding nulls are skipped. Each entry with isPresentGrade 1 sets the
                // privileges, experience text, highlight and scroll, so if several are flagged the
                // last one decides what is shown.
                for (int i = 0; i < levelList.size(); i++) {//遍历当前等级，listview滚动到当前等级下
                    if (levelList.get(i) != null && levelList.get(i).isPresentGrade == 1) {
                        privilegeAdapter.setList(levelList.get(i).privilegeList);
                        showLevelExp(levelList.get(i).levelName, levelList.get(i).needExperience);
                        levelAdapter.setSelectposition(i);
                        // An offset of 0 puts item i - 1 at the left edge, which centers item i
                        // when each item is a third of the screen wide. The leading null makes i -
                        // 1 a valid position for the first real level.
                        layoutManager.scrollToPositionWithOffset(i - 1, 0);

                    }
                }
                // The list changed in place and the selected position moved, so without this call
                // the strip keeps drawing its old items.
                levelAdapter.notifyDataSetChanged();


            }

            // Errors are shown as a toast, and the level views keep what they showed before.
            @Override
            public void onFailure(int iErrorCode, String strMsg) {
                showToastMsg(strMsg);
            }

            @Override
            public void onSuccess(Object result) {
                onMineLevelLoaded((MineLevelBean) result);
            }
        });
        task.send();

    }

    /*等级进度条*/
    private void showLevelExp(String levelName, String needExperience) {

        // An empty or null needExperience selects the shorter string that shows only the total
        // experience. Otherwise the string also carries the level name and the experience still
        // needed.
        if (TextUtils.isEmpty(needExperience)) {

            String mTxt = String.format(getResources().getString(R.string.txt_level_now_exp),
                    mineLevel.experienceTotal);
            SpannableString spannableString = new SpannableString(mTxt);
            // The span bounds come from indexOf on the formatted text, so each colored range
            // covers the first place that value appears. For example, a total of 120 that appears
            // once colors just those three characters.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f74f83)),
                    mTxt.indexOf(mineLevel.experienceTotal), mTxt.indexOf(mineLevel.experienceTotal) + mineLevel.experienceTotal.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            minelevelExpTv.setText(spannableString);

        } else {
            String mTxt = String.format(getResources().getString(R.string.txt_level_exp),
                    mineLevel.experienceTotal, levelName, needExperience);
            SpannableString spannableString = new SpannableString(mTxt);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f74f83)),
                    mTxt.indexOf(mineLevel.experienceTotal), mTxt.indexOf(mineLevel.experienceTotal) + mineLevel.experienceTotal.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f74f83)),
                    mTxt.indexOf(levelName), mTxt.indexOf(levelName) + levelName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f74f83)),
                    mTxt.indexOf(needExperience), mTxt.indexOf(needExperience) + needExperience.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            minelevelExpTv.setText(spannableString);
        }
    }

    /*任务中心信息*/
    private void loadTaskCenter() {
        TaskCenterTask task = new TaskCenterTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            public void onTaskCenterLoaded(TaskCenterGroupBean serverbean) {
                // result carries the task center data. When its taskList is null, the list stays
                // empty instead of keeping the old tasks.
                taskCenter = serverbean.result;
                taskList.clear();
                if (taskCenter.taskList != null) {
                    taskList.addAll(taskCenter.taskList);
                }
                taskAdapter.setList(taskList);
            }

            @Override
            public void onFailure(int iErrorCode, String strMsg) {
                showToastMsg(strMsg);
            }

            @Override
            public void onSuccess(Object result) {
                onTaskCenterLoaded((TaskCenterGroupBean) result);
            }
        });
        task.send();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minelevel);
        ButterKnife.bind(this);

        taskAdapter = new TaskCenterAdapter(this);
        privilegeAdapter = new MineLevelAdapter(this);
        // Each strip item gets a third of the screen width, for example 360 px on a 1080 px
        // screen, so three levels fit across and the middle one can be centered.
        int width = getResources().getDisplayMetrics().widthPixels;//计算rv子view的宽
        int itemWidth = width / 3;
        levelAdapter = new MineLevelRvAdapter(levelList, itemWidth);

//        设置数据和适配器
        levelAdapter.setMineLevelBean(mineLevel);
        minelevelPrivilegeMgv.setAdapter(privilegeAdapter);
        minelevelTaskMlv.setAdapter(taskAdapter);
        // Horizontal and not reversed, so position 0 sits at the left edge, which the
        // scroll-to-position-minus-one step relies on.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        minelevelLevelRv.setLayoutManager(layoutManager);
        minelevelLevelRv.setAdapter(levelAdapter);
        minelevelTaskMlv.setFocusable(false);//设置listview不在焦点，滚动条可以一直显示在顶部
        minelevelPrivilegeMgv.setFocusable(false);

        levelAdapter.setOnClick(levelClickListener);
        minelevelPrivilegeMgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The page depends on the id of the privilege at the tapped position. The URL is
                // passed under the web_url key with request code -1.
                String url = "https://api.clinic-app.example/app/doctor/detailsPrivileges?id="
                        + privilegeAdapter.getItem(i).id;
                Bundle bundle = new Bundle();
                bundle.putString("web_url", url);
                ActivityUtil.next(MineLevelActivity.this, WebActivity.class, bundle, -1);
            }
        });

//        填充数据
        loadMineLevel();
        // The two requests are sent without waiting on each other, so the level and task replies
        // can arrive in either order. Each reply touches only its own list and adapter.
        loadTaskCenter();


    }


    /**
     * 等级点击事件
     **/
    private MineLevelRvAdapter.OnClick levelClickListener = new MineLevelRvAdapter.OnClick() {

        // position is the index in levelList, so it counts the leading null. The steps below
        // repeat the selection done for the current level in the level reply.
        @Override
        public void OnItemClick(MineLevelListBean levelBean, int position) {

            privilegeAdapter.setList(levelBean.privilegeList);
            levelAdapter.setSelectposition(position);

            showLevelExp(levelBean.levelName, levelBean.needExperience);
            layoutManager.scrollToPositionWithOffset(position - 1, 0);
            levelAdapter.notifyDataSetChanged();


        }
    };


    @OnClick({R.id.minelevel_back_iv, R.id.minelevel_levelmesg_tv, R.id.minelevel_alltask_tv})
    public void onViewClicked(View view) {
        // Only the three ids bound to this method reach the switch. The level explanation opens a
        // fixed article page, and the task link opens the full task center.
        switch (view.getId()) {
            case R.id.minelevel_back_iv:
                finish();
                break;
            case R.id.minelevel_levelmesg_tv://等级说明
                String url = "https://api.clinic-app.example/app/article/articleDetail?id=10";
                Bundle bundle = new Bundle();
                bundle.putString("web_url", url);
                ActivityUtil.next(MineLevelActivity.this, WebActivity.class, bundle, -1);
                break;
            case R.id.minelevel_alltask_tv:
                ActivityUtil.next(MineLevelActivity.this, TaskCenterActivity.class);
                break;
        }
    }
}
