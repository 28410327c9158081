/*
 * Pages through a fixed list of prepared views: each page's view is added to the pager when
 * needed, removed when destroyed, and serves as its own page key.
 */
package com.seldenia.jameic.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{

	private List<View> views;
	
	public ViewPagerAdapter(List<View> views){
		super();
		this.views=views;
	}

	@Override
	public int getCount() {
		return views.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is found by position in the list, not through the passed key.
		container.removeView(views.get(position));
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view=views.get(position);
		container.addView(view);
		return view;
	}
}
