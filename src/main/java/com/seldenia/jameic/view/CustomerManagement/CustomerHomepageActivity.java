/*
 * Shows another user's profile page. It has a collapsing header with avatar, name, sex icon, level
 * badge and introduction, and a four-tab pager for diary, notes, follows and fans. onCreate binds
 * the views, requests the profile through OtherpageTask, registers on the default EventBus and
 * builds the fragments and pager. Each successful load stores the MineBean in customerInfo and
 * rebinds the header and tab counts. Follow, block and chat actions send their own tasks, and a
 * follow or block success leads to a fresh getData. Pull-to-refresh and page changes are forwarded
 * to the current page's fragment, which stops the spinner through refreshFinishListener.
 */
package com.seldenia.jameic.view.CustomerManagement;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.MineBean;
import com.seldenia.jameic.bean.TIMInfo;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.GetTimIdTask;
import com.seldenia.jameic.http.task.OtherpageTask;
import com.seldenia.jameic.http.task.PullBlackTask;
import com.seldenia.jameic.http.task.UserFavTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.CustomToast;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.LinkMovement;
import com.seldenia.jameic.util.TabLayoutUtil;
import com.seldenia.jameic.view.CustomerManagement.adapter.CustomerHomePageFragmentPagerAdapter;
import com.seldenia.jameic.view.CustomerManagement.constant.CustomerConstant;
import com.seldenia.jameic.view.CustomerManagement.dialog.CustomerMoreDialog;
import com.seldenia.jameic.view.CustomerManagement.fragment.CustomerDiaryFragment;
import com.seldenia.jameic.view.CustomerManagement.fragment.CustomerFansFragment;
import com.seldenia.jameic.view.CustomerManagement.fragment.CustomerFollowFragment;
import com.seldenia.jameic.view.CustomerManagement.fragment.CustomerNoteFragment;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.base.BaseFragmentActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.diary.dialog.ReportDetailsDialog;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen for the user whose id arrives as the intent extra "id". The same id feeds the
 * profile request, the data screen and every tab fragment.
 */
public class CustomerHomepageActivity extends BaseFragmentActivity {

    private CoordinatorLayout coordinatorLayout;
    ImageView backButton;     // 返回按钮
    ImageView moreButton;    // 更多按钮
    private SwipeRefreshLayout refreshLayout;

    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout toolbarLayout;
    private ImageView topBgImage;  //头部背景
    RelativeLayout topLayout;  //顶部布局
    RelativeLayout titleLayout;  //标题布局
    private CircleImageView headImage;  //头像
    private ImageView sexImage;  //性别
    private TextView nameText;  //姓名
    private ImageView vipImage;  //v标识
    private TextView introduceText;   //简介
    private LinearLayout sendMsgLayout;  //私信
    private LinearLayout followLayout;   //关注
    private TabLayout tabLayout;
    private ViewPager viewPager;
    CustomerHomePageFragmentPagerAdapter pagerAdapter;

    private CommonAlertDialog pullBlackDialog;        //拉黑dialog
    /**
     * Stays null until the first OtherpageTask success, and every later load replaces it. The
     * click handlers, the block dialog and bindCustomerData all read it.
     */
    MineBean customerInfo;                      //客户信息
    /**
     * Holds the tab labels with zero counts and is passed to the pager adapter. The real counts
     * are written later into the tab custom views, not into this array.
     */
    String[] tabTitles;            //tab标题
    CustomerDiaryFragment diaryFragment;       //日记列表
    CustomerNoteFragment noteFragment;         //帖子列表
    CustomerFollowFragment followFragment;         //关注列表
    CustomerFansFragment fansFragment;         //粉丝列表

    /**
     * Serves four views: back, more, send message and follow. They are told apart by view id.
     */
    private View.OnClickListener moreBtnClicklistener = new View.OnClickListener() {     //更多数据点击事件

        @Override
        public void onClick(View v) {
            // Until the profile has loaded, only the back button responds, because every other
            // branch dereferences customerInfo.
            if (customerInfo == null && v.getId() != R.id.customerhomepage_back_iv) {
                return;
            }
            switch (v.getId()) {
                case R.id.customerhomepage_back_iv:        //退出
                    finish();
                    break;

                case R.id.customerhomepage_data_iv:         //更多
                    // The dialog and its callbacks are created once. The callbacks read
                    // customerInfo when they fire, so they see the latest loaded profile.
                    if (moreDialog == null) {
                        moreDialog = new CustomerMoreDialog(CustomerHomepageActivity.this);
                        moreDialog.setOnLisener(new CustomerMoreDialog.OnLisener() {
                            @Override
                            public void ondatainfo() {       //资料
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", CustomerConstant.DATA_CUSTOMER);
                                // Forwards the intent id, not customerInfo.uid, so the data screen
                                // keys off the same id used for loading.
                                bundle.putString("id", getIntent().getStringExtra("id"));     //用户id
                                bundle.putBoolean("sex", customerInfo.sex);                            // true是男   false是女
                                ActivityUtil.next(CustomerHomepageActivity.this, UserDataActivity.class, bundle, -1);
                            }

                            @Override
                            public void onReport() {     //举报
                                // The report dialog is built once with the uid current at that
                                // moment and reused on later reports.
                                if (reportDialog == null) {
                                    reportDialog = new ReportDetailsDialog(CustomerHomepageActivity.this, customerInfo.uid, "3");
                                }
                                reportDialog.show();
                            }

                            @Override
                            public void onPullBlack() {   //拉黑
                                showPullBlackDialog();
                            }
                        });
                    }
                    //根据当前是否拉黑。显示
                    if (customerInfo.isBlack) {
                        moreDialog.setBlackBtnText("解除拉黑");
                    } else {
                        moreDialog.setBlackBtnText("拉黑");
                    }
                    moreDialog.show();
                    break;

                case R.id.customerhomepage_sendmsg_tv:      //私信

                    openChat();
                    break;

                case R.id.customerhomepage_follow_tv:    //关注
                    toggleFollow();


                    break;
                default:
                    break;
            }
        }
    };

    //拉黑弹出框
    private void showPullBlackDialog() {
        if (pullBlackDialog == null) {
            pullBlackDialog = new CommonAlertDialog(this);
        }
        // The prompt switches on the current state: an unblock confirmation if already blocked,
        // otherwise the longer warning about hidden content.
        pullBlackDialog.setMessage(customerInfo.isBlack ? "确定要解除拉黑吗?" : "拉黑此人后，TA的日记、帖子、视频不会再推荐给你，并且TA也无法查看你的日记、帖子、视频，确定要拉黑吗?");
        pullBlackDialog.setNegativeButton(R.string.btn_cancel, getResources().getColor(R.color.color_blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pullBlackDialog.dismiss();
            }
        });
        // Only the confirm button starts the block request; cancel just closes the dialog.
        pullBlackDialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pullBlackDialog.dismiss();
                pullBlack();
            }
        });
        pullBlackDialog.show();
    }

    CustomerMoreDialog moreDialog;                        // 更多dialog控件
    ReportDetailsDialog reportDialog;

    /**
     * A single instance is handed to all four fragments, so any of them can end the shared
     * swipe-refresh spinner.
     */
    OnRefreshFinish refreshFinishListener = new OnRefreshFinish() {
        @Override
        public void onRefreshFinish() {
            refreshLayout.setRefreshing(false);
        }
    };

    /**
     * 初始化成员view
     */

    private void initViews() {
        //用户信息
        backButton = (ImageView) findViewById(R.id.customerhomepage_back_iv);
        moreButton = (ImageView) findViewById(R.id.customerhomepage_data_iv);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.customerhomepage_cl);

        titleLayout = (RelativeLayout) findViewById(R.id.customerhomepage_title_rl);
        viewPager = (ViewPager) findViewById(R.id.data_pager);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        topBgImage = (ImageView) findViewById(R.id.customerhomepage_topbg_iv);
        topLayout = (RelativeLayout) findViewById(R.id.customerhomepage_top_rl);
        headImage = (CircleImageView) findViewById(R.id.customerhomepage_headimage_civ);
        sexImage = (ImageView) findViewById(R.id.customerhomepage_sex_iv);
        nameText = (TextView) findViewById(R.id.customerhomepage_name_tv);
        vipImage = (ImageView) findViewById(R.id.customerhomepage_vip_iv);
        introduceText = (TextView) findViewById(R.id.customerhomepage_introduce_tv);
        sendMsgLayout = (LinearLayout) findViewById(R.id.customerhomepage_sendmsg_tv);
        followLayout = (LinearLayout) findViewById(R.id.customerhomepage_follow_tv);


        //初始化点击事件
        moreButton.setOnClickListener(moreBtnClicklistener);
        backButton.setOnClickListener(moreBtnClicklistener);
        followLayout.setOnClickListener(moreBtnClicklistener);
        sendMsgLayout.setOnClickListener(moreBtnClicklistener);
        // The tabs are added only later, by setupWithViewPager in initListeners.
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

    }

    /**
     * 腾讯IM-打开聊天
     */
    private void openChat() {
        // Asks the server for chat identity data for the viewed user. The result goes to
        // onOpenChatSuccess, and a failure only shows its message.
        GetTimIdTask getTimIdTask = new GetTimIdTask(this, customerInfo.uid, null);
        getTimIdTask.setCallBack(true, new AbstractHttpResponseHandler<TIMInfo>() {
            @Override
            public void onSuccess(TIMInfo data) {
                onOpenChatSuccess(data);
            }

            @Override
            public void onFailure(int httpStatusCode, String errorMessage) {
                showToastMsg(errorMessage);
            }
        });
        getTimIdTask.send();
    }

    //跳转到聊天界面
    private void onOpenChatSuccess(TIMInfo data) {
        // An empty custSvc means no navigation and no message, so the tap appears to do nothing.
        if (!TextUtils.isEmpty(data.getCustSvc())) {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getCustSvc());
            bundle.putString("name", data.getNick());
            ActivityUtil.next(this, ChatActivity.class, bundle, -1);
        }
    }

    /**
     * 关注或者取消关注
     */
    private void toggleFollow() {

        // An empty token marks a guest, who is sent to login instead of sending a follow request.
        if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getToken())) {        // 游客登录提示
            ActivityUtil.next(CustomerHomepageActivity.this, LoginActivity.class);
        } else {
            UserFavTask task = new UserFavTask(this, customerInfo.uid);
            task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
                @Override
                public void onSuccess(String data) {
                    onToggleFollowSuccess(data);

                }

                @Override
                public void onFailure(int httpStatusCode, String errorMessage) {
                    showToastMsg(errorMessage);
                }
            });
            task.send();
        }
    }

    private void onToggleFollowSuccess(String data) {
        // Flips the local flag so the toast matches the new state, for example HAS becomes NOT and
        // shows the unfollow text. getData then reloads and overwrites customerInfo with server
        // data.
        customerInfo.isAttention = (customerInfo.isAttention == CustomerConstant.CUSTOMER_FOLLOW_HAS ? CustomerConstant.CUSTOMER_FOLLOW_NOT : CustomerConstant.CUSTOMER_FOLLOW_HAS);
        showToastMsg(customerInfo.isAttention != CustomerConstant.CUSTOMER_FOLLOW_HAS ? "取消关注成功" : "关注成功");
        getData();
    }

    private void initFragments() {
        // Every label is formatted with 0 first. bindCustomerData replaces the labels with real
        // counts once the profile arrives.
        tabTitles = new String[]{
                String.format(getResources().getString(R.string.txt_customerment_diary), 0),           //日记
                String.format(getResources().getString(R.string.txt_customerment_note), 0),  //图文
                String.format(getResources().getString(R.string.txt_customerment_customerfollow), 0),  //关注
                String.format(getResources().getString(R.string.txt_customerment_customerfans), 0)    //粉丝
        };

        List<Fragment> fragmentList = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("id"));
        // One bundle carrying the id is shared by all four fragment lookups.
        diaryFragment = restoredOrNew(CustomerDiaryFragment.class, bundle);

        noteFragment = restoredOrNew(CustomerNoteFragment.class, bundle);

        followFragment = restoredOrNew(CustomerFollowFragment.class, bundle);

        fansFragment = restoredOrNew(CustomerFansFragment.class, bundle);


        diaryFragment.setOnRefreshFinish(refreshFinishListener);
        noteFragment.setOnRefreshFinish(refreshFinishListener);
        followFragment.setOnRefreshFinish(refreshFinishListener);
        fansFragment.setOnRefreshFinish(refreshFinishListener);
        // The insertion order sets the page indexes, 0 diary to 3 fans, which the refresh and
        // page-change switches rely on.
        fragmentList.add(diaryFragment);
        fragmentList.add(noteFragment);
        fragmentList.add(followFragment);
        fragmentList.add(fansFragment);

        pagerAdapter = new CustomerHomePageFragmentPagerAdapter(getSupportFragmentManager(),
                this,
                fragmentList,
                tabTitles);
        // Needs pagerAdapter, so it must run after the adapter is built.
        initListeners();
    }

    private void initListeners() {
        //AppbarLayout滑动事件来处理头部布局
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and minus the scroll range when fully
                // collapsed. With a range of 300, an offset of -300 applies the drawable
                // backgrounds and any other offset makes them transparent.
                if (Math.abs(verticalOffset) != appBarLayout.getTotalScrollRange()) {
                    backButton.setBackgroundColor(Color.TRANSPARENT);
                    moreButton.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    backButton.setBackgroundResource(R.drawable.btn_circular_white);
                    moreButton.setBackgroundResource(R.drawable.btn_gary_10);
                }

                // Swipe refresh is allowed only at offset 0, the fully expanded header. It is left
                // unchanged while a refresh runs so the spinner is not cut off.
                if (!refreshLayout.isRefreshing()) {
                    refreshLayout.setEnabled(verticalOffset == 0);
                }

            }
        });

        //适配器初始化
        viewPager.setAdapter(pagerAdapter);
        // Three offscreen pages plus the current one covers all four, so none of the fragments is
        // destroyed while paging.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Forwards the gesture to the fragment of the visible page, using the index order
                // set in initFragments.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        diaryFragment.onRefresh();
                        break;

                    case 1:
                        noteFragment.onRefresh();
                        break;
                    case 2:
                        followFragment.onRefresh();
                        break;
                    case 3:
                        fansFragment.onRefresh();
                        break;
                }
            }
        });

        // Gives each direct child of the header the LinkMovement touch listener; deeper
        // descendants get none.
        for (int i = 0; i < topLayout.getChildCount(); i++) {
            topLayout.getChildAt(i).setOnTouchListener(LinkMovement.getInstance());
        }

        // Replaces each tab with the adapter's custom view. changeTabSelected, changeTabUnselected
        // and bindCustomerData all look up the title text view inside these views.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);

            if (tabAt != null) {
                tabAt.setCustomView(pagerAdapter.getTabView(i));
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                changeTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                changeTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page also reloads that fragment, so every visit to a tab fetches
                // fresh data.
                switch (position) {
                    case 0:
                        diaryFragment.onRefresh();
                        break;
                    case 1:
                        noteFragment.onRefresh();
                        break;
                    case 2:
                        followFragment.onRefresh();
                        break;
                    case 3:
                        fansFragment.onRefresh();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void changeTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        Log.i("CustomerHActivity", "changeTabSelect: " + customView);
        // Relies on the custom view set in initListeners; the title color marks the selected tab.
        TextView title = (TextView) customView.findViewById(R.id.layout_tablatout_item_tv);
        title.setTextColor(getResources().getColor(R.color.color_1d7dd1));
    }

    private void changeTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        TextView title = (TextView) customView.findViewById(R.id.layout_tablatout_item_tv);
        title.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * Writes the real counts into the four tab titles and fills the header. Tabs 0 to 3 and their
     * custom views must already exist.
     */
    private void bindCustomerData() {
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.layout_tablatout_item_tv))
                .setText(String.format(getResources().getString(R.string.txt_customerment_diary), customerInfo.diaryNum));

        ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.layout_tablatout_item_tv))
                .setText(String.format(getResources().getString(R.string.txt_customerment_note), customerInfo.articlNum));

        ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.layout_tablatout_item_tv))
                .setText(String.format(getResources().getString(R.string.txt_customerment_customerfollow), customerInfo.attentionNum));

        ((TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.layout_tablatout_item_tv))
                .setText(String.format(getResources().getString(R.string.txt_customerment_customerfans), customerInfo.fansNum));

        //设置头像
        ImageUtil.displayImage(customerInfo.avatar, headImage, R.drawable.icon_head);
        //姓名
        nameText.setText(customerInfo.name);
        //性别
        sexImage.setImageResource(customerInfo.sex ? R.drawable.icon_sex_white_nan : R.drawable.icon_sex_white_nv);
        //个人简介
        introduceText.setText(customerInfo.introduce);
        //当前关注标志
        followLayout.setBackgroundResource(customerInfo.isAttention == CustomerConstant.CUSTOMER_FOLLOW_HAS ? R.drawable.btn_ygz : R.drawable.btn_gz);

        // On the logged-in user's own profile the follow button is hidden.
        if (customerInfo.uid.equals(MyApplication.getInstance().getCurrentUser().getUid())) {
            followLayout.setVisibility(View.GONE);
        } else {
            followLayout.setVisibility(View.VISIBLE);
        }


        //设置v标志
        ImageUtil.displayImageCenterInside(customerInfo.userLevel, vipImage);

        /**
         * 设置tab底部indicator的宽度
         */
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(tabLayout, 20, 20);
            }
        });

    }


    /**
     * 拉黑
     */
    private void pullBlack() {
        // Sends the opposite of the current isBlack, so the same request blocks or unblocks.
        PullBlackTask task = new PullBlackTask(this, null, PullBlackTask.BLACK_TYPE_USER, customerInfo.uid, !customerInfo.isBlack);
        task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                onPullBlackSuccess(data);
            }

            @Override
            public void onFailure(int httpStatusCode, String errorMessage) {
                CustomToast.showIconToast(CustomerHomepageActivity.this, errorMessage, R.drawable.icon_report_success);
            }
        });
        task.send();
    }

    private void onPullBlackSuccess(String data) {
        // isBlack still holds the state from before the request, so true here means the user was
        // just unblocked.
        if (customerInfo.isBlack) {
            moreDialog.setBlackBtnText("拉黑");
            CustomToast.showIconToast(this, "解除成功", R.drawable.icon_report_success);
        } else {
            moreDialog.setBlackBtnText("解除拉黑");
            CustomToast.showIconToast(this, "拉黑成功", R.drawable.icon_report_success);
        }
        // This activity is itself registered for the event, so posting it makes onEventMainThread
        // call getData and reload isBlack from the server.
        EventBus.getDefault().post(new EventMessage("pull_black"));
    }

    /**
     * 获取网络数据
     */
    public void getData() {
        // Loads the profile for the intent id. It is called from onCreate, after a follow toggle
        // and from EventBus messages.
        OtherpageTask otherpageTask = new OtherpageTask(this, getIntent().getStringExtra("id"));
        otherpageTask.setCallBack(true, new AbstractHttpResponseHandler<MineBean>() {
            @Override
            public void onSuccess(MineBean data) {
                onCustomerInfoLoaded(data);
            }

            @Override
            public void onFailure(int httpStatusCode, String errorMessage) {
                showToastMsg(errorMessage);
            }
        });
        otherpageTask.send();
    }

    private void onCustomerInfoLoaded(MineBean data) {
        // Each load replaces the whole object, so any flags flipped locally before are
        // overwritten.
        customerInfo = data;
        bindCustomerData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerhomepage);
        // initViews must run first, because getData's callback, initFragments and the listeners
        // all use the views it binds.
        initViews();           //初始化控件
        getData();

        // Registration lets both this activity's "pull_black" post and external "customer_success"
        // messages trigger a reload.
        EventBus.getDefault().register(this);
        initFragments();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the EventBus from delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新消息
     *
     * @param message
     */
    public void onEventMainThread(EventMessage message) {
        // Either message type triggers the same full profile reload.
        if (message.getType().equals("customer_success")) {
            getData();
        }else if(message.getType().equals("pull_black")){
            getData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
