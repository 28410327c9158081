/*
 * Drives a tabbed screen: a header with five featured diary slots and three filter labels sits
 * above a TabLayout whose four pages (diary, classroom, note and video fragments) live in a
 * ViewPager inside a SwipeRefreshLayout. onCreateView binds the views, registers with EventBus,
 * sets up the action bar, builds the child fragments and pager, and requests the featured diaries.
 * onDestroyView undoes the binding and the registration. A pull to refresh reloads the featured
 * slots and refreshes the current page, and each child page calls refreshFinishListener to stop
 * the spinner. Filter choices from a city event or from a picker's result are kept as view tags
 * and pushed to the diary page through setScreen.
 */
package com.seldenia.jameic.view.beautifulsaid.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DiaryRefinedTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.LinkMovement;
import com.seldenia.jameic.util.TabLayoutUtil;
import com.seldenia.jameic.view.CustomerManagement.OnRefreshFinish;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.beautifulsaid.BeautfulSaidDariySelectActivity;
import com.seldenia.jameic.view.beautifulsaid.adapter.BeautySaidFragmentPagerAdapter;
import com.seldenia.jameic.view.beautifulsaid.bean.DiarysRefinedBean;
import com.seldenia.jameic.view.beautifulsaid.bean.DiarysRefinedListBean;
import com.seldenia.jameic.view.diary.DiaryMainActivity;
import com.seldenia.jameic.view.diary.activity.DiaryProductAcitivity;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.view.diary.constant.WriteDiaryConstant;
import com.seldenia.jameic.view.home.CityListActivity;
import com.seldenia.jameic.view.home.MessageActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The four child fragments and the adapter are created anew in initFragments each time the view is
 * created. The refresh and filter code reuses them afterwards, so they are non-null only after
 * onCreateView has run.
 */
public class BeautifulSaidFragment extends BaseFragment {

    DiaryFragment diaryFragment;
    NoteFragment noteFragment;
    VideoFragment videoFragment;
    ClassFragment classFragment;
    /**
     * The adapter supplies both the pages and the custom tab views, through getTabView, for the
     * TabLayout.
     */
    BeautySaidFragmentPagerAdapter pagerAdapter;


    /**
     * The bound view fields are package-visible so the ViewBinder in this package can assign them.
     * They are null before onCreateView and again after onDestroyView.
     */
    @Bind(R.id.beautysaid_selected_iv_1)
    ImageView beautysaidSelectedIv1;
    @Bind(R.id.beautysaid_selected_imagenum_tv_1)
    TextView beautysaidSelectedImagenumTv1;
    @Bind(R.id.beautysaid_selected_iv_2)
    ImageView beautysaidSelectedIv2;
    @Bind(R.id.beautysaid_selected_imagenum_tv_2)
    TextView beautysaidSelectedImagenumTv2;
    @Bind(R.id.beautysaid_selected_iv_3)
    ImageView beautysaidSelectedIv3;
    @Bind(R.id.beautysaid_selected_imagenum_tv_3)
    TextView beautysaidSelectedImagenumTv3;
    @Bind(R.id.beautysaid_selected_iv_4)
    ImageView beautysaidSelectedIv4;
    @Bind(R.id.beautysaid_selected_imagenum_tv_4)
    TextView beautysaidSelectedImagenumTv4;
    @Bind(R.id.beautysaid_selected_iv_5)
    ImageView beautysaidSelectedIv5;
    @Bind(R.id.beautysaid_selected_imagenum_tv_5)
    TextView beautysaidSelectedImagenumTv5;
    @Bind(R.id.beautysaid_toolbar)
    CollapsingToolbarLayout beautysaidToolbar;
    @Bind(R.id.beautysaid_tab)
    TabLayout beautysaidTab;
    @Bind(R.id.beautysaid_appbar)
    AppBarLayout beautysaidAppbar;
    @Bind(R.id.beautysaid_viewpage)
    ViewPager beautysaidViewpage;
    @Bind(R.id.beautysaid_nsv)
    NestedScrollView beautysaidNsv;
    @Bind(R.id.beautysaid_cl)
    CoordinatorLayout beautysaidCl;
    @Bind(R.id.beautysaid_refresh)
    SwipeRefreshLayout beautysaidRefresh;
    @Bind(R.id.beautysaid_head_ll)
    LinearLayout beautysaidHeadLl;
    /**
     * Each of the three filter labels keeps its current choice in its tag: an empty string at
     * first, then a City object for the city label and a bean id for the project and hot-diary
     * labels; every setScreen call reads all three.
     */
    @Bind(R.id.beautifulsaid_select_city)
    TextView beautifulsaidSelectCity;
    @Bind(R.id.beautifulsaid_select_project)
    TextView beautifulsaidSelectProject;
    @Bind(R.id.beautifulsaid_select_hotdairy)
    TextView beautifulsaidSelectHotdairy;
    @Bind(R.id.beautifulsaid_select_ll)
    LinearLayout beautifulsaidSelectLl;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.beautysaid_selected_title_tv_1)
    TextView beautysaidSelectedTitleTv1;
    @Bind(R.id.beautysaid_selected_name_tv_1)
    TextView beautysaidSelectedNameTv1;
    @Bind(R.id.beautysaid_selected_title_tv_2)
    TextView beautysaidSelectedTitleTv2;
    @Bind(R.id.beautysaid_selected_name_tv_2)
    TextView beautysaidSelectedNameTv2;
    @Bind(R.id.beautysaid_selected_title_tv_3)
    TextView beautysaidSelectedTitleTv3;
    @Bind(R.id.beautysaid_selected_name_tv_3)
    TextView beautysaidSelectedNameTv3;
    @Bind(R.id.beautysaid_selected_title_tv_4)
    TextView beautysaidSelectedTitleTv4;
    @Bind(R.id.beautysaid_selected_name_tv_4)
    TextView beautysaidSelectedNameTv4;
    @Bind(R.id.beautysaid_selected_title_tv_5)
    TextView beautysaidSelectedTitleTv5;
    @Bind(R.id.beautysaid_selected_name_tv_5)
    TextView beautysaidSelectedNameTv5;

    /**
     * The unread count is read once here; the message_change event branch of onEventMainThread
     * reads it again whenever it changes.
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("美丽说");
        mActionBar.setRightImgBtn(R.drawable.icon_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.next(getActivity(), MessageActivity.class, -1);
            }
        });
        mActionBar.setUnReadMsgCount(MyApplication.getInstance().getUnReadMsgCount());
    }

    /**
     * One listener is shared by all four child pages. The null check covers a page that finishes
     * loading after onDestroyView has cleared the bindings.
     */
    OnRefreshFinish refreshFinishListener = new OnRefreshFinish() {
        @Override
        public void onRefreshFinish() {
            if (beautysaidRefresh != null) {
                beautysaidRefresh.setRefreshing(false);
            }
        }
    };

    /**
     * Assumes the tab already carries the custom view that initViewPagerAndListeners sets from the
     * adapter, with an item_beautysaid_top_tv label inside; only the label's text colour changes.
     */
    private void highlightTab(TabLayout.Tab tab) {
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.item_beautysaid_top_tv);
        tv.setTextColor(getResources().getColor(R.color.color_1d7dd1));
    }

    private void unhighlightTab(TabLayout.Tab tab) {
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.item_beautysaid_top_tv);
        tv.setTextColor(getResources().getColor(R.color.color_333333));
    }


    /**
     * names, imageIds and fragmentList share one order, so index i gives the title, icon and page
     * of tab i: 0 diary, 1 classroom, 2 note, 3 video. The refresh switch and the default page
     * rely on that same order.
     */
    private void initFragments() {
        final String[] names = {getResources().getString(R.string.txt_diary), getResources().getString(R.string.txt_classroom), getResources().getString(R.string.txt_note), getResources().getString(R.string.txt_video)};
        final int[] imageIds = {R.drawable.icon_rj, R.drawable.icon_xkt, R.drawable.icon_tz, R.drawable.icon_sp};
        List<Fragment> fragmentList = new ArrayList<>();

        // In fixed mode the four tabs split the bar's width instead of scrolling.
        beautysaidTab.setTabMode(TabLayout.MODE_FIXED);

        diaryFragment = new DiaryFragment();
        diaryFragment.setOnRefreshFinish(refreshFinishListener);

        noteFragment = new NoteFragment();
        noteFragment.setOnRefreshFinish(refreshFinishListener);
        videoFragment = new VideoFragment();
        videoFragment.setOnRefreshFinish(refreshFinishListener);
        classFragment = new ClassFragment();
        classFragment.setOnRefreshFinish(refreshFinishListener);

        fragmentList.add(diaryFragment);
        fragmentList.add(classFragment);
        fragmentList.add(noteFragment);
        fragmentList.add(videoFragment);

        // The adapter has to exist before initViewPagerAndListeners, which sets it on the pager
        // and asks it for each tab's custom view.
        pagerAdapter = new BeautySaidFragmentPagerAdapter(getActivity().getSupportFragmentManager(), fragmentList, names, imageIds, getContext());

        initViewPagerAndListeners();
    }

    /**
     * Unbinding nulls every view field, and unregistering stops onEventMainThread from touching
     * those fields. The matching register call is in onCreateView, so each created view is paired
     * with one unregister.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * EventBus delivers posted EventMessage objects to this method on the main thread, so it can
     * update views directly. A city_change event carries a City under "city": the label shows its
     * name and keeps the object as its tag. A message_change event only re-reads the unread count.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType().equals("city_change")) {
            Bundle bundle = event.getBundle();
            City seedCity = (City) bundle.getSerializable("city");
            beautifulsaidSelectCity.setText(seedCity.getName());
            beautifulsaidSelectCity.setTag(seedCity);
            // The city tag is passed as an object and the other two as strings. toString works on
            // the project and hot-diary tags before any choice because onViewCreated set them to
            // empty strings.
            diaryFragment.setScreen(beautifulsaidSelectCity.getTag(), beautifulsaidSelectProject.getTag().toString(), beautifulsaidSelectHotdairy.getTag().toString());


        } else if (event.getType().equals("message_change")) {
            mActionBar.setUnReadMsgCount(MyApplication.getInstance().getUnReadMsgCount());
        }
    }

    /**
     * The steps run in order. The adapter is set before setupWithViewPager, because that call
     * builds the tabs from the adapter. The custom tab views are set after it, since it recreates
     * the tabs. setCurrentItem comes last, so the tab listener is already attached when the first
     * selection happens.
     */
    private void initViewPagerAndListeners() {
        //AppBarLayout的折叠展开判断，
        beautysaidAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull to refresh is enabled only while the app bar is fully expanded, at offset
                // 0. At an offset such as -120, partly collapsed, it is disabled so a downward
                // drag scrolls the content instead. During a running refresh the state is left as
                // it is, so the spinner is not disabled partway.
                if (!beautysaidRefresh.isRefreshing()) {
                    beautysaidRefresh.setEnabled((verticalOffset == 0));
                }

            }
        });
        //给viewPage设置adapter
        beautysaidViewpage.setAdapter(pagerAdapter);
        //SET      PAGE  最多请求个数
        beautysaidViewpage.setOffscreenPageLimit(3);
        //TabLayout跟随ViewPage
        beautysaidTab.setupWithViewPager(beautysaidViewpage);
        //下拉刷新
        beautysaidRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The featured slots reload on every refresh, while only the page at the current
                // index is refreshed, and only if it is visible; the indexes follow fragmentList
                // order.
                loadRefinedDiaries();
                switch (beautysaidViewpage.getCurrentItem()) {
                    case 0:
                        if (diaryFragment.isVisible()) {
                            diaryFragment.onRefresh();
                        }
                        break;
                    case 1:
                        if (classFragment.isVisible()) {
                            classFragment.onRefresh();
                        }
                        break;
                    case 2:
                        if (noteFragment.isVisible()) {
                            noteFragment.onRefresh();
                        }
                        break;
                    case 3:
                        if (videoFragment.isVisible()) {
                            videoFragment.onRefresh();
                        }
                        break;
                }
            }
        });
        //把linear中的每个view的监听设置成相同的被move
        for (int i = 0; i < beautysaidHeadLl.getChildCount(); i++) {
            // Every child of the header row shares one LinkMovement touch listener instance.
            beautysaidHeadLl.getChildAt(i).setOnTouchListener(LinkMovement.getInstance());
        }
        //TabLayout设置自定义view
        for (int i = 0; i < beautysaidTab.getTabCount(); i++) { //遍历tab
            TabLayout.Tab tab = beautysaidTab.getTabAt(i);
            if (tab != null) {
                // getTabView(i) builds the custom view for position i; tabs created by
                // setupWithViewPager above would otherwise show plain titles.
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        //ViewPage监听
        beautysaidViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Any video player that is playing is released on each page change, so a video on
                // one tab does not keep playing after the user leaves it.
                JZVideoPlayer.releaseAllVideos();
                if (i == 0) {
                    beautifulsaidSelectLl.setVisibility(View.GONE);
                } else {
                    beautifulsaidSelectLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //TabLayout监听
        beautysaidTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // The screen opens on index 1, the classroom page. Because setupWithViewPager links the
        // pager to the tabs, this selects tab 1, which runs highlightTab on it and unhighlightTab
        // on tab 0.
        beautysaidViewpage.setCurrentItem(1);
    }

    /**
     * Runs after onCreateView, so the labels are bound. The empty-string tags let every setScreen
     * call use toString on the project and hot-diary tags before the user has chosen anything.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beautifulsaidSelectCity.setTag("");
        beautifulsaidSelectProject.setTag("");
        beautifulsaidSelectHotdairy.setTag("");
    }


    /**
     * post defers the indicator change until after the pending layout pass, when the tabs have
     * been measured. It is queued on every start, not only the first.
     */
    @Override
    public void onStart() {
        super.onStart();
        //TabLayout 下滑线宽度重置
        beautysaidTab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(beautysaidTab, 10, 10);
            }
        });
    }

    /**
     * Handles only RESULT_OK results from the two pickers that onViewClicked starts from this
     * fragment. The city list has no case here; a city choice arrives through the city_change
     * event instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("onActivityResult", "onActivityResult: " + requestCode + "__" + resultCode + "__" + data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case WriteDiaryConstant.REQ_PRODUCT_CODE: {
                    if (data != null) {
                        // The product picker returns a list under "products". A null or empty list
                        // leaves the label, its tag and the diary filter unchanged.
                        List<ProductTypeListBean> listResultMap = (List) data.getSerializableExtra("products");
                        if (listResultMap == null || listResultMap.size() == 0) {

                        } else {
                            // Only the first product is used; onViewClicked opens the picker with
                            // maxselect set to 1.
                            ProductTypeListBean bean = listResultMap.get(0);
                            beautifulsaidSelectProject.setText(bean.name);
                            beautifulsaidSelectProject.setTag(bean.id);
                            diaryFragment.setScreen(beautifulsaidSelectCity.getTag(), beautifulsaidSelectProject.getTag().toString(), beautifulsaidSelectHotdairy.getTag().toString());


                        }

                    }
                    break;
                }
                case WriteDiaryConstant.REQ_TYPE_CODE: {
                    if (data != null) {
                        // The label picker returns one LabelBean under "label". Its id becomes the
                        // hot-diary tag, and the filter is re-sent together with the other two
                        // current tags.
                        LabelBean bean = (LabelBean) data.getSerializableExtra("label");
                        beautifulsaidSelectHotdairy.setText(bean.name);
                        beautifulsaidSelectHotdairy.setTag(bean.id);
                        diaryFragment.setScreen(beautifulsaidSelectCity.getTag(), beautifulsaidSelectProject.getTag().toString(), beautifulsaidSelectHotdairy.getTag().toString());


                    }
                    break;
                }
            }
        }
    }

    /**
     * No setup happens here; all view and child-fragment setup is in onCreateView, so it repeats
     * each time the view is recreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding comes first because every later step reads bound fields. initFragments must precede
     * anything that uses the child fragments, and the featured request is sent only after the slot
     * views exist.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beautifulsaid, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initActionBar();
        initFragments();
        loadRefinedDiaries();
        return view;
    }

    /** Fills the five selected slots with the refined diaries in order; slots without one stay as they are. */
    private void loadRefinedDiaries() {
        // The task is created anew on each call, from the initial load and from every pull to
        // refresh, so several requests can be in flight at once.
        DiaryRefinedTask diaryRefinedTask = new DiaryRefinedTask(getContext());
        diaryRefinedTask.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                // The response can arrive after onDestroyView has cleared the bindings. Checking
                // one field is enough, since unbind nulls them all together.
                if (beautysaidSelectedIv1 == null) {
                    return;
                }
                List<DiarysRefinedBean> result = ((DiarysRefinedListBean) content).getResult();
                // The four parallel arrays hold each slot's views at the same index, so result
                // entry i fills slot i. For example, 7 results fill all five slots and the last
                // two are ignored, while 3 results fill slots 1 to 3.
                ImageView[] images = {beautysaidSelectedIv1, beautysaidSelectedIv2, beautysaidSelectedIv3, beautysaidSelectedIv4, beautysaidSelectedIv5};
                TextView[] titles = {beautysaidSelectedTitleTv1, beautysaidSelectedTitleTv2, beautysaidSelectedTitleTv3, beautysaidSelectedTitleTv4, beautysaidSelectedTitleTv5};
                TextView[] names = {beautysaidSelectedNameTv1, beautysaidSelectedNameTv2, beautysaidSelectedNameTv3, beautysaidSelectedNameTv4, beautysaidSelectedNameTv5};
                TextView[] counts = {beautysaidSelectedImagenumTv1, beautysaidSelectedImagenumTv2, beautysaidSelectedImagenumTv3, beautysaidSelectedImagenumTv4, beautysaidSelectedImagenumTv5};
                for (int i = 0; result != null && i < result.size() && i < images.length; i++) {
                    DiarysRefinedBean bean = result.get(i);
                    ImageUtil.displayImage(bean.newImg, images[i]);
                    titles[i].setText(bean.content);
                    names[i].setText(bean.userName);
                    // The read count goes through the txt_diary_read_count format string with
                    // views_num as its argument.
                    counts[i].setText(String.format(getResources().getString(R.string.txt_diary_read_count), bean.views_num));
                    // DiaryMainActivity takes the diary book's id.
                    images[i].setTag(R.id.key_beautiful, bean.diary_id);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the server message is shown as a toast, and the slots keep whatever
                // they showed before.
                showToastMsg(strMsg);
            }
        });
        diaryRefinedTask.send();
    }

    /**
     * Called by the ViewBinder's listeners for the five slot images and the three filter labels. A
     * new Bundle is built for each click, so no extras carry over between clicks.
     */
    @OnClick({R.id.beautysaid_selected_iv_1, R.id.beautysaid_selected_iv_2, R.id.beautysaid_selected_iv_3, R.id.beautysaid_selected_iv_4, R.id.beautysaid_selected_iv_5, R.id.beautifulsaid_select_city, R.id.beautifulsaid_select_project, R.id.beautifulsaid_select_hotdairy})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.beautifulsaid_select_city:
                // The city list gets the current City, or null while the tag is still the initial
                // empty string, together with a read_only flag.
                bundle.putSerializable("city", beautifulsaidSelectCity.getTag() instanceof City ? (City) beautifulsaidSelectCity.getTag() : null);
                bundle.putBoolean("read_only", true);
                ActivityUtil.next(getActivity(), CityListActivity.class, bundle, -1);
                break;
            case R.id.beautifulsaid_select_project:
                bundle.putInt("maxselect", 1);
                // The product and label pickers are started from the fragment with the request
                // codes that onActivityResult switches on.
                ActivityUtil.next(this, DiaryProductAcitivity.class, bundle, WriteDiaryConstant.REQ_PRODUCT_CODE);
                break;
            case R.id.beautifulsaid_select_hotdairy:
                ActivityUtil.next(this, BeautfulSaidDariySelectActivity.class, bundle, WriteDiaryConstant.REQ_TYPE_CODE);
                break;
            case R.id.beautysaid_selected_iv_1:
                // A slot's tag is set only when loadRefinedDiaries fills that slot, so tapping an
                // empty slot does nothing. Otherwise its id goes to DiaryMainActivity as a string
                // under "id". Slots 2 to 5 follow the same rule.
                if (view.getTag(R.id.key_beautiful) == null || TextUtils.isEmpty(view.getTag(R.id.key_beautiful).toString())) {

                } else {
                    bundle.putString("id", view.getTag(R.id.key_beautiful).toString());
                    ActivityUtil.next(getActivity(), DiaryMainActivity.class, bundle, -1);
                }
                break;
            case R.id.beautysaid_selected_iv_2:
                if (view.getTag(R.id.key_beautiful) == null || TextUtils.isEmpty(view.getTag(R.id.key_beautiful).toString())) {

                } else {
                    bundle.putString("id", view.getTag(R.id.key_beautiful).toString());
                    ActivityUtil.next(getActivity(), DiaryMainActivity.class, bundle, -1);
                }

                break;
            case R.id.beautysaid_selected_iv_3:
                if (view.getTag(R.id.key_beautiful) == null || TextUtils.isEmpty(view.getTag(R.id.key_beautiful).toString())) {

                } else {
                    bundle.putString("id", view.getTag(R.id.key_beautiful).toString());
                    ActivityUtil.next(getActivity(), DiaryMainActivity.class, bundle, -1);
                }
                break;
            case R.id.beautysaid_selected_iv_4:
                if (view.getTag(R.id.key_beautiful) == null || TextUtils.isEmpty(view.getTag(R.id.key_beautiful).toString())) {

                } else {
                    bundle.putString("id", view.getTag(R.id.key_beautiful).toString());
                    ActivityUtil.next(getActivity(), DiaryMainActivity.class, bundle, -1);
                }
                break;
            case R.id.beautysaid_selected_iv_5:
                if (view.getTag(R.id.key_beautiful) == null || TextUtils.isEmpty(view.getTag(R.id.key_beautiful).toString())) {

                } else {
                    bundle.putString("id", view.getTag(R.id.key_beautiful).toString());
                    ActivityUtil.next(getActivity(), DiaryMainActivity.class, bundle, -1);
                }
                break;

        }
    }
}
