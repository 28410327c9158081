/*
 * ViewPager adapter that serves a fixed list of fragments and, for each page, a custom tab view
 * showing that page's title and icon. The fragments list, the titles array and the iconIds array
 * are parallel, so a position indexes into all three. The page count comes from the list alone, so
 * both arrays must be at least as long as the list.
 */
package com.seldenia.jameic.view.beautifulsaid.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenia.jameic.R;

import java.util.List;

public class BeautySaidFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;
    /**
     * Used only by getTabView, to get a LayoutInflater.
     */
    Context context;
    private int[] iconIds;

    /**
     * 上边tab栏fragment的适配器
     */
    public BeautySaidFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, int[] iconIds, Context context) {
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
        this.context=context;
        this.iconIds=iconIds;
    }

    @Override
    public int getCount() {
        // Only the fragments list sets the count, so a shorter titles or iconIds array causes an
        // ArrayIndexOutOfBoundsException in getPageTitle or getTabView.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so this is
        // called only for a page whose fragment has not been added yet.
        return fragments.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * 自定义tab栏布局，设置tab上面的文字和图标
     */
    public View getTabView(int position) {
        // A new view is inflated on every call, and passing a null parent means the root layout
        // params in the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_beautysaid_top,null);
        TextView tv = (TextView) view.findViewById(R.id.item_beautysaid_top_tv);
        tv.setText(titles[position]);
        ImageView img = (ImageView) view.findViewById(R.id.item_beautysaid_tab_iv);
        // iconIds[position] must be a drawable resource ID because it goes straight to
        // setImageResource.
        img.setImageResource(iconIds[position]);
        return view;
    }
}
