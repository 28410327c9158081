/*
 * Supplies a fixed list of fragments to a ViewPager, taking titles from a parallel array at the
 * same index, and builds custom TabLayout tab views from those titles. The titles array needs at
 * least as many entries as the fragment list, because getCount looks only at the list.
 */
package com.seldenia.jameic.view.CustomerManagement.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldenia.jameic.R;

import java.util.List;

public class CustomerHomePageFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;
    Context context = null;

    public CustomerHomePageFragmentPagerAdapter(FragmentManager fm, Context con, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        context = con;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the layout root's own layout parameters are ignored at
        // inflation.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_tablayout_text_item, null);
        TextView tv = (TextView) v.findViewById(R.id.layout_tablatout_item_tv);
        tv.setText(titles[position]);
        Log.i("CustomerHomAdapter", "getTabView: " + v);
        return v;
    }
}
