/*
 * Contract for an indicator tied to a ViewFlow, fed its scroll offsets and view switches.
 */
package com.seldenia.jameic.widget;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
    void onScrolled(int h, int v, int oldh, int oldv);

    void setViewFlow(ViewFlow view);
}
