/*
 * Stand-in for the youth banner library: what the app gives the banner to put an image (the
 * path or URL it was given) into an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
