/*
 * Stand-in for the youth banner library: hears a click on the banner, with the position of the
 * image shown.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
