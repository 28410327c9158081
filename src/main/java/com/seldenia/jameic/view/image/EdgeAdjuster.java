/*
 * Base for crop-edge adjusters. It holds the two edges a handle controls and a single reusable
 * EdgePair, whose primary and secondary order chooseEdgeOrder rewrites on each call. Subclasses
 * implement adjust, and the default adjustEdges moves both edges freely with a ratio of 1f.
 */
package com.seldenia.jameic.view.image;

import android.graphics.Rect;

abstract class EdgeAdjuster {

    /**
     * computeAspectRatio compares startEdge with TOP and BOTTOM and compares endEdge with LEFT and
     * RIGHT, so each field is expected to hold an edge on that axis.
     */
    private Edge startEdge;
    private Edge endEdge;
    /**
     * getEdgePair and chooseEdgeOrder return this same instance, so a caller holding it sees every
     * later reordering.
     */
    private EdgePair edgePair;

    EdgeAdjuster(Edge startEdge, Edge endEdge) {
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.edgePair = new EdgePair(this.startEdge, this.endEdge);
    }

    /**
     * Builds the rectangle as it would be if the controlled edges moved to the touch point. Every
     * other edge keeps its current coordinate.
     */
    private float computeAspectRatio(float x, float y) {
        final float left = (endEdge == Edge.LEFT) ? x : Edge.LEFT.getCoordinate();
        final float top = (startEdge == Edge.TOP) ? y : Edge.TOP.getCoordinate();
        final float right = (endEdge == Edge.RIGHT) ? x : Edge.RIGHT.getCoordinate();
        final float bottom = (startEdge == Edge.BOTTOM) ? y : Edge.BOTTOM.getCoordinate();

        return AspectRatioUtil.calculateAspectRatio(left, top, right, bottom);
    }

    EdgePair getEdgePair() {
        return edgePair;
    }

    EdgePair chooseEdgeOrder(float x, float y, float targetAspectRatio) {
        final float aspectRatio = computeAspectRatio(x, y);
        // When the would-be ratio is above the target, endEdge leads. Otherwise, including an
        // exact match, startEdge leads.
        if (aspectRatio > targetAspectRatio) {
            edgePair.primary = this.endEdge;
            edgePair.secondary = this.startEdge;
        } else {
            edgePair.primary = this.startEdge;
            edgePair.secondary = this.endEdge;
        }
        return edgePair;
    }

    abstract void adjust(float x, float y, float targetAspectRatio, Rect imageRect,
                         float snapRadius);

    /**
     * Uses whatever order the last chooseEdgeOrder call left in the shared pair.
     */
    void adjustEdges(float x, float y, Rect imageRect, float snapRadius) {
        EdgePair pair = getEdgePair();
        final Edge dominantEdge = pair.primary;
        final Edge nonDominantEdge = pair.secondary;
        // The null checks cover adjusters built with null edges, whose pair then holds nulls.
        if (dominantEdge != null) {
            dominantEdge.adjustCoordinate(x, y, imageRect, snapRadius, 1f);
        }
        if (nonDominantEdge != null) {
            nonDominantEdge.adjustCoordinate(x, y, imageRect, snapRadius, 1f);
        }
    }
}
