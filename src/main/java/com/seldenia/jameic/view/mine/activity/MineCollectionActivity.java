/*
 * Favourites screen with three tabs: goods, diary and posts. It follows the same flow as the
 * browsing-history screen. onCreate inflates the shared layout and binds the views, sets up the
 * action bar, then fills the pager and attaches the tab strip to it.
 */
package com.seldenia.jameic.view.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.FragmentViewPagerAdapter;
import com.seldenia.jameic.view.base.BaseFragmentActivity;
import com.seldenia.jameic.view.mine.fragment.CollectionDiaryFragment;
import com.seldenia.jameic.view.mine.fragment.CollectionGoodsFragment;
import com.seldenia.jameic.view.mine.fragment.CollectionNoteFragment;
import com.seldenia.jameic.widget.PagerSlidingTabStrip;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--收藏页面
 */
public class MineCollectionActivity extends BaseFragmentActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tab_indicator)
    PagerSlidingTabStrip mTabIndicator;
    @Bind(R.id.m_view_pager)
    ViewPager mViewPager;

    private FragmentViewPagerAdapter pagerAdapter;

    /**
     * Index-aligned with fragmentList, so each tab title must sit at the same position as its
     * fragment.
     */
    String tabTitles[];

    private void initActionBar() {
        mActionBar.setActionBarTitle("收藏");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button in the action bar closes this screen.
                finish();

            }
        });
    }

    private void initViewPager() {
        tabTitles = new String[]{"商品", "日记", "帖子"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CollectionGoodsFragment());
        fragmentList.add(new CollectionDiaryFragment());
        fragmentList.add(new CollectionNoteFragment());

        // Position i shows fragment i under tabTitles[i]; for example, position 2 is the posts
        // fragment with title 帖子.
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // The strip is attached after the adapter is set, so it sees the pager's three pages.
        mTabIndicator.setViewPager(mViewPager);
        initTabIndicator();
        mViewPager.setCurrentItem(0);
    }

    /**
     * Uses a line padding of 40dp, converted to pixels by DensityUtil.dip2px. This is wider than
     * the browsing-history screen's 30dp for three tabs instead of four.
     */
    private void initTabIndicator() {
        /** Set TextColor */
        mTabIndicator.setTextColor(this.getResources().getColor(R.color.black));
        /** Set TextSize */
        mTabIndicator.setTextSize(14);
        /** Set LinePaddingValue */
        mTabIndicator.setLinePadding(DensityUtil.dip2px(this, 40));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redenvelopes);
        // Binding must happen after setContentView and before the init calls, which dereference
        // the bound fields.
        ButterKnife.bind(this);
        initActionBar();
        initViewPager();
    }

}
