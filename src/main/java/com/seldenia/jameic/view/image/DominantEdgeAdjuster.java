/*
 * Resizes the crop rectangle from a corner handle while holding a target aspect ratio. The edge
 * chosen as primary follows the touch, and the other edge is recomputed from the ratio.
 */
package com.seldenia.jameic.view.image;

import android.graphics.Rect;

class DominantEdgeAdjuster extends EdgeAdjuster {
    DominantEdgeAdjuster(Edge horizontalEdge, Edge verticalEdge) {
        super(horizontalEdge, verticalEdge);
    }

    @Override
    void adjust(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius) {
        final EdgePair edgePair = chooseEdgeOrder(x, y, targetAspectRatio);
        final Edge dominantEdge = edgePair.primary;
        final Edge nonDominantEdge = edgePair.secondary;
        dominantEdge.adjustCoordinate(x, y, imageRect, snapRadius, targetAspectRatio);
        nonDominantEdge.adjustCoordinate(targetAspectRatio);
        // If the ratio-derived edge lands outside the image margin, it is snapped to the image and
        // the primary edge is recomputed from it. In that case the ratio takes priority over
        // following the finger.
        if (nonDominantEdge.isOutsideMargin(imageRect, snapRadius)) {
            nonDominantEdge.snapToRect(imageRect);
            dominantEdge.adjustCoordinate(targetAspectRatio);
        }
    }

}
