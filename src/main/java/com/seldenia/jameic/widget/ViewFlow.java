package com.seldenia.jameic.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontally paged view for a FlowIndicator to follow.
 */
public class ViewFlow extends ViewPager {

    public ViewFlow(Context context) {
        super(context);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when the flow has moved to another page: the page's view and its position. */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }
}
