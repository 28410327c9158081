/*
 * Shows orders in five swipeable tabs. setupViewPager builds one fragment per order state and
 * hands them, with matching titles, to FragmentViewPagerAdapter. It then links the tab strip to
 * the pager and jumps to the tab chosen by the type extra. onCreate binds views and reads the
 * extra first, so the selected index is ready when the pager is built.
 */
package com.seldenia.jameic.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.view.adapter.FragmentViewPagerAdapter;
import com.seldenia.jameic.view.base.BaseFragmentActivity;
import com.seldenia.jameic.widget.PagerSlidingTabStrip;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseFragmentActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tab_indicator)
    PagerSlidingTabStrip mTabIndicator;
    @Bind(R.id.m_view_pager)
    ViewPager mViewPager;


    private FragmentViewPagerAdapter pagerAdapter;
    /**
     * Index of the tab to open, taken from the type extra; 0 selects the first tab.
     */
    private int selectedType = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result is passed to the superclass before it is logged.
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtil.e("fragment onActivityResult()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        readTypeExtra();
        initActionBar();
        setupViewPager();

    }

    private void readTypeExtra() {
        selectedType = getIntent().getIntExtra("type", 0);
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("订单");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListActivity.this.finish();
            }
        });
    }

    private void setupViewPager() {
        // Titles and fragments are matched by position, so both lists must keep the same order and
        // length. Type 2, for instance, opens the third fragment, FragmentOrderNotUsed.
        String[] titles = new String[]{"全部", "待付款", "未使用", "待评价", "待写日记"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentOrderAll());
        fragmentList.add(new FragmentOrderWaitPay());
        fragmentList.add(new FragmentOrderNotUsed());
        fragmentList.add(new FragmentOrderWaitEvaluate());
        fragmentList.add(new FragmentOrderWaitDiary());
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mTabIndicator.setViewPager(mViewPager);
        styleTabIndicator();
        // The selected tab is set only after the strip is linked and styled. ViewPager clamps any
        // index outside 0 to 4 into that range.
        mViewPager.setCurrentItem(selectedType);

    }

    private void styleTabIndicator() {
        mTabIndicator.setTextColor(getResources().getColor(R.color.color_333333));
        mTabIndicator.setTextSize(14);
    }

}
