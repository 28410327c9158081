package com.seldenia.jameic.view.image;

import android.graphics.Rect;

/**
 * The four edges of the crop box. Each holds its own coordinate (x for LEFT and RIGHT, y for TOP
 * and BOTTOM), shared by everything that adjusts the box.
 */
enum Edge {
    LEFT, TOP, RIGHT, BOTTOM;

    /**
     * The box never gets narrower or lower than this, in pixels.
     */
    static final float MIN_CROP_LENGTH = 40f;

    private float coordinate;

    float getCoordinate() {
        return coordinate;
    }

    void offset(float distance) {
        coordinate += distance;
    }

    /**
     * True when the edge lies within margin of the image's matching side, or beyond it.
     */
    boolean isOutsideMargin(Rect rect, float margin) {
        switch (this) {
            case LEFT:
                return coordinate - rect.left < margin;
            case TOP:
                return coordinate - rect.top < margin;
            case RIGHT:
                return rect.right - coordinate < margin;
            default:
                return rect.bottom - coordinate < margin;
        }
    }

    /**
     * Puts the edge on the image's matching side and returns how far it moved.
     */
    float snapToRect(Rect rect) {
        final float old = coordinate;
        coordinate = rectSide(rect);
        return coordinate - old;
    }

    /**
     * Moves the edge to the touch point, snapping to the image side within snapRadius and keeping
     * the box at least MIN_CROP_LENGTH long on both axes for the given width/height ratio.
     */
    void adjustCoordinate(float x, float y, Rect imageRect, float snapRadius, float aspectRatio) {
        final boolean horizontal = this == LEFT || this == RIGHT;
        coordinate = horizontal ? x : y;
        if (isOutsideMargin(imageRect, snapRadius)) {
            coordinate = rectSide(imageRect);
        }
        // A ratio of 2 needs a width of 80 so that the height can still reach 40.
        final float minLength = horizontal ? Math.max(MIN_CROP_LENGTH, MIN_CROP_LENGTH * aspectRatio)
                : Math.max(MIN_CROP_LENGTH, MIN_CROP_LENGTH / aspectRatio);
        switch (this) {
            case LEFT:
                coordinate = Math.min(coordinate, RIGHT.coordinate - minLength);
                break;
            case TOP:
                coordinate = Math.min(coordinate, BOTTOM.coordinate - minLength);
                break;
            case RIGHT:
                coordinate = Math.max(coordinate, LEFT.coordinate + minLength);
                break;
            default:
                coordinate = Math.max(coordinate, TOP.coordinate + minLength);
                break;
        }
    }

    /**
     * Derives the edge from the other three so that width / height equals aspectRatio.
     */
    void adjustCoordinate(float aspectRatio) {
        final float width = RIGHT.coordinate - LEFT.coordinate;
        final float height = BOTTOM.coordinate - TOP.coordinate;
        switch (this) {
            case LEFT:
                coordinate = RIGHT.coordinate - height * aspectRatio;
                break;
            case TOP:
                coordinate = BOTTOM.coordinate - width / aspectRatio;
                break;
            case RIGHT:
                coordinate = LEFT.coordinate + height * aspectRatio;
                break;
            default:
                coordinate = TOP.coordinate + width / aspectRatio;
                break;
        }
    }

    private float rectSide(Rect rect) {
        switch (this) {
            case LEFT:
                return rect.left;
            case TOP:
                return rect.top;
            case RIGHT:
                return rect.right;
            default:
                return rect.bottom;
        }
    }
}
