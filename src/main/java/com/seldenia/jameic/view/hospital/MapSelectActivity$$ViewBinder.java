/*
 * Connects MapSelectActivity to its layout. bind finds the three option rows (two map apps and
 * cancel), stores each on the target and routes all their clicks to the single onViewClicked(View)
 * handler. unbind clears the three stored rows.
 */
package com.seldenia.jameic.view.hospital;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class MapSelectActivity$$ViewBinder<T extends MapSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing, so all three rows must be in
        // activity_map_select.
        view = finder.findRequiredView(source, R.id.merchantmap_select_baidu, "field 'merchantmapSelectBaidu' and method 'onViewClicked'");
        target.merchantmapSelectBaidu = finder.castView(view, R.id.merchantmap_select_baidu, "field 'merchantmapSelectBaidu'");
        // The clicked view is passed along, so onViewClicked tells the three rows apart by id;
        // debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.merchantmap_select_gaode, "field 'merchantmapSelectGaode' and method 'onViewClicked'");
        target.merchantmapSelectGaode = finder.castView(view, R.id.merchantmap_select_gaode, "field 'merchantmapSelectGaode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.merchantmap_select_cancle, "field 'merchantmapSelectCancle' and method 'onViewClicked'");
        target.merchantmapSelectCancle = finder.castView(view, R.id.merchantmap_select_cancle, "field 'merchantmapSelectCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the field references are cleared here.
     */
    @Override public void unbind(T target) {
        target.merchantmapSelectBaidu = null;
        target.merchantmapSelectGaode = null;
        target.merchantmapSelectCancle = null;
    }
}
