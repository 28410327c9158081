/*
 * Moves the crop rectangle as a whole so that its centre lands on the touch point, keeping its
 * width and height. If that pushes it past the image margin, it is moved back on each axis
 * separately. The superclass gets null edges, so its shared edge pair holds nothing, and this
 * class overrides adjustEdges instead of relying on the base loop.
 */
package com.seldenia.jameic.view.image;

import android.graphics.Rect;

class CenteringEdgeAdjuster extends EdgeAdjuster {

    CenteringEdgeAdjuster() {
        super(null, null);
    }

    @Override
    void adjust(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius) {
        // The target aspect ratio is not needed here, because moving without resizing leaves the
        // ratio unchanged.
        adjustEdges(x, y, imageRect, snapRadius);
    }

    @Override
    void adjustEdges(float x, float y, Rect imageRect, float snapRadius) {
        final float currentCenterX = (Edge.LEFT.getCoordinate() + Edge.RIGHT.getCoordinate()) / 2f;
        final float currentCenterY = (Edge.TOP.getCoordinate() + Edge.BOTTOM.getCoordinate()) / 2f;
        // Example: with left 100 and right 300 the centre is 200, so a touch at x=250 gives
        // offsetX 50 and the edges move to 150 and 350.
        final float offsetX = x - currentCenterX;
        final float offsetY = y - currentCenterY;
        Edge.LEFT.offset(offsetX);
        Edge.TOP.offset(offsetY);
        Edge.RIGHT.offset(offsetX);
        Edge.BOTTOM.offset(offsetY);
        // Only one side per axis is corrected, left before right. The value snapToRect returns is
        // applied to the opposite edge so that both edges shift by the same amount.
        if (Edge.LEFT.isOutsideMargin(imageRect, snapRadius)) {
            final float offset2 = Edge.LEFT.snapToRect(imageRect);
            Edge.RIGHT.offset(offset2);
        } else if (Edge.RIGHT.isOutsideMargin(imageRect, snapRadius)) {
            final float offset2 = Edge.RIGHT.snapToRect(imageRect);
            Edge.LEFT.offset(offset2);
        }
        if (Edge.TOP.isOutsideMargin(imageRect, snapRadius)) {
            final float offset3 = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(offset3);
        } else if (Edge.BOTTOM.isOutsideMargin(imageRect, snapRadius)) {
            final float offset3 = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(offset3);
        }
    }
}
