/*
 * Pager adapter that serves a list of fragments as tabbed pages with parallel titles. Page count
 * comes from titles and page content from fragments, so both must line up by index. The two
 * setters swap either source and then force the pager to rebuild every page.
 */
package com.seldenia.jameic.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ItemTitlePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;//每个Fragment对应的ViewPager的每个页面的View
    private String[] titles;//标题
    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;

    }

    //返回总page个数
    @Override
    public int getCount() {
        // Counting by titles means fragments must have at least titles.length entries, or getItem
        // throws IndexOutOfBoundsException.
        return titles.length;
    }

    //返回item
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags its cached fragments by item id. An id taken from the fragment
        // instance makes a replaced list produce new tags, so new instances are shown instead of
        // old ones cached by position.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and re-create all pages on
        // notifyDataSetChanged, which the setters rely on.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * 更改碎片源数据
     * @param fragments
     */
    public void setFramentData(List<Fragment> fragments){
        // Only the fragments change; the count still comes from the current titles.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * 更改标题数据
     * @param titles
     */
    public void setTitleData(String[] titles){
        this.titles = titles;
        notifyDataSetChanged();
    }
}
