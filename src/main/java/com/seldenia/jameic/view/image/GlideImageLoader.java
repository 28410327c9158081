/*
 * Banner image loader: Picasso loads the path, fitted to the ImageView and centre-cropped.
 */
package com.seldenia.jameic.view.image;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器：path 为图片地址，经 Picasso 铺满控件
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null or empty path goes to Picasso as null.
        Picasso.with(context).load(path == null || path.toString().length() == 0 ? null : path.toString())
                .fit().centerCrop().into(imageView);
    }
}
