package com.seldenia.jameic.view.image;

/**
 * The two edges an adjuster moves: primary follows the touch, secondary is derived from it.
 */
class EdgePair {

    Edge primary;
    Edge secondary;

    EdgePair(Edge primary, Edge secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
