/*
 * Shows the signed-in user's own profile page. A collapsing header holds the name, sex icon, level
 * image, avatar and introduction, above four tabbed pages: diaries, notes, followed users and
 * fans. onCreate finds the views, requests the profile through MypageTask, registers with EventBus
 * and then builds the fragments, the pager and all listeners. A swipe refresh is passed to the
 * visible page, and the shared OnRefreshFinish callback stops the spinner again. The profile
 * response fills the header and rewrites the tab titles with real counts, and a "customer_success"
 * event fetches the profile again.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.MineBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.MypageTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.LinkMovement;
import com.seldenia.jameic.util.TabLayoutUtil;
import com.seldenia.jameic.view.CustomerManagement.adapter.CustomerHomePageFragmentPagerAdapter;
import com.seldenia.jameic.view.CustomerManagement.constant.CustomerConstant;
import com.seldenia.jameic.view.CustomerManagement.fragment.CustomerDiaryFragment;
import com.seldenia.jameic.view.CustomerManagement.fragment.CustomerFansFragment;
import com.seldenia.jameic.view.CustomerManagement.fragment.CustomerFollowFragment;
import com.seldenia.jameic.view.CustomerManagement.fragment.CustomerNoteFragment;
import com.seldenia.jameic.view.base.BaseFragmentActivity;
import com.seldenia.jameic.view.diary.activity.DiarysBookActivity;
import com.seldenia.jameic.view.diary.activity.WirteNotActivity;
import com.seldenia.jameic.widget.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineHomepageActivity extends BaseFragmentActivity {
    private CoordinatorLayout coordinatorLayout;
    private SwipeRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private ImageView backImage;
    private ImageView writeImage;
    private CollapsingToolbarLayout toolbarLayout;
    private ImageView topBgImage;
    private CircleImageView headImage;
    private ImageView sexImage;
    private TextView nameText;
    private ImageView vipImage;

    private TextView introduceText;
    RelativeLayout topLayout;
    /**
     * Tab labels, each formatted with a count of 0 until showUserInfo writes the real counts into
     * the tab views.
     */
    String[] titles;
    RelativeLayout titleLayout;
    TextView dataText;
    private TabLayout tabLayout;
    private ViewPager dataPager;


    /**
     * Kept as fields so the refresh and page-change listeners can call onRefresh on a page by its
     * index, 0 to 3.
     */
    CustomerDiaryFragment diaryFragment;
    CustomerNoteFragment noteFragment;
    CustomerFollowFragment followFragment;
    CustomerFansFragment fansFragment;

    CustomerHomePageFragmentPagerAdapter pagerAdapter;
    /**
     * All four fragments share this listener, so whichever one finishes loading turns the swipe
     * spinner off.
     */
    OnRefreshFinish refreshFinishListener = new OnRefreshFinish() {
        @Override
        public void onRefreshFinish() {
            refreshLayout.setRefreshing(false);
        }
    };

    /**
     * Must run before initFragments, because setupListeners uses tabLayout, dataPager,
     * refreshLayout, appBarLayout and topLayout, which are found here.
     */
    private void initViews() {
        backImage = (ImageView) findViewById(R.id.customerhomepage_back_iv);
        writeImage = (ImageView) findViewById(R.id.mine_headimage_wirte);
        dataText = (TextView) findViewById(R.id.customerhomepage_data_tv);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.customerhomepage_cl);
        titleLayout = (RelativeLayout) findViewById(R.id.customerhomepage_title_rl);
        dataPager = (ViewPager) findViewById(R.id.data_pager);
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
        // All three views share clickListener, which dispatches on the clicked view's id.
        dataText.setOnClickListener(clickListener);
        backImage.setOnClickListener(clickListener);
        writeImage.setOnClickListener(clickListener);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    }

    /**
     * Requires the custom tab view that setupListeners installs. Its text is recoloured to
     * color_1d7dd1 here, and unhighlightTab restores color_333333.
     */
    private void highlightTab(TabLayout.Tab tab){
        TextView textView=(TextView)tab.getCustomView().findViewById(R.id.layout_tablatout_item_tv);
        textView.setTextColor(getResources().getColor(R.color.color_1d7dd1));
    }
    private void unhighlightTab(TabLayout.Tab tab){
        TextView textView=(TextView)tab.getCustomView().findViewById(R.id.layout_tablatout_item_tv);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * Builds the pages in a fixed order (diary, note, follow, fans), and every index switch in
     * this class relies on that order.
     */
    private void initFragments() {
        titles = new String[]{
                String.format(getResources().getString(R.string.txt_customerment_diary), 0),
                String.format(getResources().getString(R.string.txt_customerment_note), 0),
                String.format(getResources().getString(R.string.txt_customerment_customerfollow), 0),
                String.format(getResources().getString(R.string.txt_customerment_customerfans), 0)
        };
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        // One bundle carrying the current user's uid under "id" is handed to all four fragments.
        bundle.putString("id", MyApplication.getInstance().getCurrentUser().getUid());
        diaryFragment = restoredOrNew(CustomerDiaryFragment.class, bundle);
        noteFragment = restoredOrNew(CustomerNoteFragment.class, bundle);
        followFragment = restoredOrNew(CustomerFollowFragment.class, bundle);
        fansFragment = restoredOrNew(CustomerFansFragment.class, bundle);
        diaryFragment.setOnRefreshFinish(refreshFinishListener);
        noteFragment.setOnRefreshFinish(refreshFinishListener);
        followFragment.setOnRefreshFinish(refreshFinishListener);
        fansFragment.setOnRefreshFinish(refreshFinishListener);
        fragments.add(diaryFragment);
        fragments.add(noteFragment);
        fragments.add(followFragment);
        fragments.add(fansFragment);

        // The titles and fragments line up by index, so titles[i] labels fragments.get(i).
        pagerAdapter = new CustomerHomePageFragmentPagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        setupListeners();
    }

    /**
     * Order matters here. The adapter must be set before setupWithViewPager creates the tabs, and
     * the custom tab views can only be installed once those tabs exist.
     */
    private void setupListeners() {

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the header's vertical offset. It is 0 when the header is fully expanded and
                // minus getTotalScrollRange() when fully collapsed. Once collapsed, the back
                // button and data label get backgrounds; at any other offset they are transparent
                // over the header.
                if (Math.abs(i) == MineHomepageActivity.this.appBarLayout.getTotalScrollRange()) {
                    backImage.setBackgroundResource(R.drawable.btn_circular_white);
                    dataText.setBackgroundResource(R.drawable.btn_gary_10);
                } else {
                    backImage.setBackgroundColor(Color.TRANSPARENT);
                    dataText.setBackgroundColor(Color.TRANSPARENT);
                }
                // Allow pull to refresh only when Expand
                if (!refreshLayout.isRefreshing()) {
                    // This is skipped while a refresh runs, so scrolling during a refresh leaves
                    // the layout's enabled state alone.
                    refreshLayout.setEnabled(i == 0);
                }
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        dataPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every other page within range of the current one, so
        // all four fragments stay attached while switching.
        dataPager.setOffscreenPageLimit(3);
        dataPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the note page (1) shows the note icon. This matches the click handler,
                // which opens the note editor on page 1 and the diary book on any other page.
                switch (position) {
                    case 0:
                        writeImage.setImageResource(R.drawable.icon_mine_diary);
                        break;
                    case 1:
                        writeImage.setImageResource(R.drawable.icon_mine_note);
                        break;
                    case 2:
                        writeImage.setImageResource(R.drawable.icon_mine_diary);
                        break;
                    case 3:
                        writeImage.setImageResource(R.drawable.icon_mine_diary);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(dataPager);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Forwards the swipe to the visible page, and that fragment ends the spinner
                // through refreshFinishListener.
                switch (dataPager.getCurrentItem()) {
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
        // Every direct child of the header gets LinkMovement as its touch listener.
        for (int i = 0; i < topLayout.getChildCount(); i++) {
            topLayout.getChildAt(i).setOnTouchListener(LinkMovement.getInstance());
        }
        // The tabs only exist after setupWithViewPager above, so this loop must follow it. Each
        // tab gets the adapter's custom view, which highlightTab, unhighlightTab and showUserInfo
        // look up.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                highlightTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unhighlightTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Picks the starting page: types 1 to 4 map to pages 0 to 3, so type 3 opens the follow
        // page (2). A missing extra defaults to 1, and any other value leaves the pager on page 0.
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                dataPager.setCurrentItem(0);
                break;
            case 2:
                dataPager.setCurrentItem(1);
                break;
            case 3:
                dataPager.setCurrentItem(2);
                break;
            case 4:
                dataPager.setCurrentItem(3);
                break;
        }
        // This listener is added after the initial setCurrentItem, so it does not refresh the
        // starting page. Each later page change reloads the newly selected page.
        dataPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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

    /**
     * Field initialisers run at construction, so this listener already exists when initViews
     * attaches it in onCreate.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.customerhomepage_back_iv:
                    finish();
                    break;
                case R.id.customerhomepage_data_tv://资料
                    Bundle bundle = new Bundle();
                    // Opens UserDataActivity with type CustomerConstant.DATA_MINE_READ and the
                    // current user's uid.
                    bundle.putInt("type", CustomerConstant.DATA_MINE_READ);
                    bundle.putString("id", MyApplication.getInstance().getCurrentUser().getUid());
                    ActivityUtil.next(MineHomepageActivity.this, UserDataActivity.class, bundle, -1);
                    break;
                case R.id.mine_headimage_wirte:
                    if (dataPager.getCurrentItem() == 1) {
                        ActivityUtil.next(MineHomepageActivity.this, WirteNotActivity.class, false);
                    } else {
                        ActivityUtil.next(MineHomepageActivity.this, DiarysBookActivity.class, false);
                    }
                    break;
            }
        }
    };
    /**
     * Holds the last profile response and stays null until the first successful MypageTask.
     */
    MineBean mineBean;

    /**
     * Needs mineBean to be set and the custom tab views to be installed. Each tab label is
     * formatted again with its count from mineBean, using the same format strings as
     * initFragments; for example, diaryNum 5 replaces the 0 in the diary title.
     */
    private void showUserInfo() {
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.layout_tablatout_item_tv)).setText(String.format(getResources().getString(R.string.txt_customerment_diary), mineBean.diaryNum));
        ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.layout_tablatout_item_tv)).setText(String.format(getResources().getString(R.string.txt_customerment_note), mineBean.articlNum));
        ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.layout_tablatout_item_tv)).setText(String.format(getResources().getString(R.string.txt_customerment_customerfollow), mineBean.attentionNum));
        ((TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.layout_tablatout_item_tv)).setText(String.format(getResources().getString(R.string.txt_customerment_customerfans), mineBean.fansNum));

        nameText.setText(mineBean.name);
        // When sex is true the male icon is shown, and when it is false the female icon is shown.
        sexImage.setImageResource(mineBean.sex ? R.drawable.icon_sex_man : R.drawable.icon_sex_girl);
        introduceText.setText(mineBean.introduce);
        Log.i("MineHomepageActivity", "setUI: " + mineBean.userLevel);
        // userLevel is used as the image source for the level badge.
        ImageUtil.displayImageCenterInside(mineBean.userLevel, vipImage);
        ImageUtil.displayImage(mineBean.avatar, headImage, R.drawable.icon_head);
        // Deferred with post, so the indicator is adjusted on a later main-thread message, after
        // the tab text changes above.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(tabLayout, 20, 20);
            }
        });
    }

    /**
     * Called from onCreate and again on each "customer_success" event. On success it stores the
     * MineBean and redraws the header, and on failure nothing on screen changes.
     */
    public void getData() {
        MypageTask task = new MypageTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                handleMineBean((MineBean) response);
            }

            public void handleMineBean(MineBean mineBean) {
                MineHomepageActivity.this.mineBean = mineBean;
                showUserInfo();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
            }
        });
        task.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minehomepage);
        initViews();
        // The request is sent before initFragments, but showUserInfo reads the tab custom views,
        // so handling the response depends on initFragments having already run.
        getData();
        // Registering here pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, and only messages of type "customer_success"
     * reload the profile.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getType().equals("customer_success")) {
            getData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
