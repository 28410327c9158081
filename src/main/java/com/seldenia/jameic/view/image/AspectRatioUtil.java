package com.seldenia.jameic.view.image;

/**
 * Width-to-height ratio of a box given by its four edges.
 */
class AspectRatioUtil {

    /**
     * left 0, top 0, right 300, bottom 200 gives 1.5.
     */
    static float calculateAspectRatio(float left, float top, float right, float bottom) {
        return (right - left) / (bottom - top);
    }
}
