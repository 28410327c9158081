/*
 * Shows a list of fragments as `ViewPager` pages without giving them a container. Each fragment is
 * added to the `FragmentManager` on first use and its view is then placed in the pager directly;
 * `destroyItem` removes only the view, so the fragment stays added. When registered as the pager's
 * page-change listener, it pauses the old page's fragment and resumes the new one, tracks the
 * current index and forwards each event to an optional extra listener.
 */
package com.seldenia.jameic.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private int currentPageIndex = 0;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private String[] titles;

    /**
     * 页面改变的时候回调
     */
    private OnExtraPageChangeListener extraPageChangeListener;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles){
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the view only; the fragment stays added, so `instantiateItem` can reattach it
        // later without a new transaction.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public List<Fragment> getFragments(){
        return fragments;
    }

    public OnExtraPageChangeListener getOnExtraPageChangeListener() {
        return extraPageChangeListener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles repeat when there are fewer titles than fragments; with 2 titles, position 3
        // gives `titles[1]`. An empty array makes the modulo throw `ArithmeticException`.
        return titles[position % titles.length];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // The fragment is added with no container id and its simple class name as tag, so the
        // pager, not the manager, places its view.
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commit();
            /**
             * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
             * 会在进程的主线程中，用异步的方式来执行。
             * 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
             * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
             */
            fragmentManager.executePendingTransactions();
        }

        // The view exists here because the pending add was executed above; a view still attached
        // from earlier is not added again, since adding a view that already has a parent throws.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为viewpager增加布局
        }

        return fragment.getView();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by the fragment's view itself, as returned from `instantiateItem`.
        return (arg0 == arg1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (extraPageChangeListener != null){
            extraPageChangeListener.onExtraPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (extraPageChangeListener != null){
            extraPageChangeListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // `currentPageIndex` starts at 0, so the first selection pauses fragment 0. These
        // lifecycle methods are called directly, not through the `FragmentManager`.
        fragments.get(currentPageIndex).onPause(); 
        if (fragments.get(position).isAdded()){
            fragments.get(position).onResume();
        }
        currentPageIndex = position;
        if (extraPageChangeListener != null){
            extraPageChangeListener.onExtraPageSelected(position);
        }
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener listener) {
        this.extraPageChangeListener = listener;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the events
     * they need.
     */
    public static class OnExtraPageChangeListener {
        public void onExtraPageScrollStateChanged(int state){
        }
        public void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels){
        }
        public void onExtraPageSelected(int position){
        }
    }
}
