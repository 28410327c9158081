/*
 * Looks up each view the shopping cart screen needs in the source through the ButterKnife Finder,
 * casts it to the field's type and stores it on the target activity, then attaches two listeners.
 * Item clicks on the grid pass only the position to target.OnItemClick, and clicks on the submit
 * view go through a DebouncingOnClickListener to target.onViewClicked. unbind nulls the same nine
 * fields again, so the target must not use them after unbinding.
 */
package com.seldenia.jameic.view.goods;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class ShoppingCartActivity$$ViewBinder<T extends com.seldenia.jameic.view.goods.ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found, using the quoted description in its
        // message, so every binding here is mandatory.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.m_listview, "field 'mListview'");
        // One view object serves both the field and the item listener, and the description names
        // both uses so a missing view reports each of them.
        view = finder.findRequiredView(source, R.id.m_gridView, "field 'mGridView' and method 'OnItemClick'");
        target.mGridView = finder.castView(view, R.id.m_gridView, "field 'mGridView'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent,
                            View itemView,
                            int position,
                            long id
                    ) {
                        // Parent, item view and row id are dropped; only the position reaches the
                        // activity, which uses it to index the recommend adapter's list.
                        target.OnItemClick(position);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_scrollview, "field 'mPullScrollview'");
        target.mPullScrollview = finder.castView(view, R.id.m_scrollview, "field 'mPullScrollview'");
        view = finder.findRequiredView(source, R.id.m_cb_all, "field 'mCbAll'");
        target.mCbAll = finder.castView(view, R.id.m_cb_all, "field 'mCbAll'");
        view = finder.findRequiredView(source, R.id.m_tv_total_money, "field 'mTvTotalMoney'");
        target.mTvTotalMoney = finder.castView(view, R.id.m_tv_total_money, "field 'mTvTotalMoney'");
        view = finder.findRequiredView(source, R.id.m_tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = finder.castView(view, R.id.m_tv_submit, "field 'mTvSubmit'");
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a quick double tap does not submit twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.m_lin_empty_view, "field 'mLinEmptyView'");
        target.mLinEmptyView = finder.castView(view, R.id.m_lin_empty_view, "field 'mLinEmptyView'");
        view = finder.findRequiredView(source, R.id.lin_tj_goods_container, "field 'mLinTjGoodsContainer'");
        target.mLinTjGoodsContainer = finder.castView(view, R.id.lin_tj_goods_container, "field 'mLinTjGoodsContainer'");
    }

    @Override
    public void unbind(final T target) {
        // Clears each reference set in bind so the target no longer holds these views; the
        // listeners attached in bind stay on the views.
        target.mActionBar = null;
        target.mListview = null;
        target.mGridView = null;
        target.mPullScrollview = null;
        target.mCbAll = null;
        target.mTvTotalMoney = null;
        target.mTvSubmit = null;
        target.mLinEmptyView = null;
        target.mLinTjGoodsContainer = null;
    }
}
