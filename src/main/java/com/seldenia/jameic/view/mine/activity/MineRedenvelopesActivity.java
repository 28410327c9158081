/*
 * Shows red envelopes on three tabs, one RedEnvelopesFragment per state, and each fragment learns
 * its state from a type argument. onCreate binds the views, sets up the action bar, then builds
 * the pager and links the tab strip to it. titles is shared between the pager adapter and
 * setSubFragments, which rewrites one label with a count and refreshes the strip. setSubFragments
 * therefore needs initViewPager to have run first.
 */
package com.seldenia.jameic.view.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.FragmentViewPagerAdapter;
import com.seldenia.jameic.view.base.BaseFragmentActivity;
import com.seldenia.jameic.view.mine.constant.MineConstant;
import com.seldenia.jameic.view.mine.fragment.RedEnvelopesFragment;
import com.seldenia.jameic.widget.PagerSlidingTabStrip;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

public class MineRedenvelopesActivity extends BaseFragmentActivity {
    String[] titles;

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tab_indicator)
    PagerSlidingTabStrip mTabIndicator;
    @Bind(R.id.m_view_pager)
    ViewPager mViewPager;

    private FragmentViewPagerAdapter pagerAdapter;

    private void initActionBar() {
        mActionBar.setActionBarTitle("我的红包");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {

        // This order must match both the fragment order and the indexes that setSubFragments
        // writes: 0 is not used, 1 is used, 2 is expired.
        titles = new String[]{"未使用", "已使用", "已过期"};
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", MineConstant.RED_TYPE_NOTUSE);
        RedEnvelopesFragment fragment1 = new RedEnvelopesFragment();
        fragment1.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", MineConstant.RED_TYPE_USED);
        RedEnvelopesFragment fragment2 = new RedEnvelopesFragment();
        fragment2.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", MineConstant.RED_TYPE_OVERDUE);
        RedEnvelopesFragment fragment3 = new RedEnvelopesFragment();
        fragment3.setArguments(bundle3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every fragment alive from any page, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        mTabIndicator.setViewPager(mViewPager);

        initTabIndicator();

        mViewPager.setCurrentItem(0);
    }

    private void initTabIndicator() {
        mTabIndicator.setTextColor(getResources().getColor(R.color.black));
        mTabIndicator.setTextSize(14);
        // The strip takes the line padding in pixels, so 40 dp is converted for the screen
        // density.
        mTabIndicator.setLinePadding(DensityUtil.dip2px(this,40));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redenvelopes);
        ButterKnife.bind(this);

        initActionBar();
        initViewPager();
    }

    public void setSubFragments(int type,int num) {
        Log.i("MineRedectivity","setSubFragments: "+type+"--"+num);
        switch (type) {
            case MineConstant.RED_TYPE_NOTUSE:
                // For example, RED_TYPE_NOTUSE with num 5 turns the first label into 未使用(5). A
                // type that matches no case changes no label, but the strip is still refreshed.
                titles[0] = "未使用(" + num + ")";
                break;
            case MineConstant.RED_TYPE_USED:
                titles[1] = "已使用(" + num + ")";
                break;
            case MineConstant.RED_TYPE_OVERDUE:
                titles[2] = "已过期(" + num + ")";
                break;
        }
        pagerAdapter.setTitles(titles);
        mTabIndicator.notifyDataSetChanged();
    }
}
