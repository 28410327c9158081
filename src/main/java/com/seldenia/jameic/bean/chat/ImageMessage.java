/*
 * Wraps an image IM message, either received or built from a local path for sending. The bubble
 * shows a thumbnail that Picasso loads from the local path. A tap copies the image into the cache
 * directory and opens ImageViewActivity with the file name, which is the key for finding it there.
 */
package com.seldenia.jameic.bean.chat;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.chat.ChatAdapter;
import com.seldenia.jameic.view.chat.ImageViewActivity;

import java.io.File;

/**
 * 图片消息：气泡里显示缩略图，点开大图
 */
public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    //发送的图片消息，参数为本地图片路径
    public ImageMessage(String path) {
        // Builds a new outgoing message with exactly one image element, so getPath can read
        // element 0.
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message.addElement(elem);
    }

    private String getPath() {
        return ((TIMImageElem) message.getElement(0)).getPath();
    }

    @Override
    public String getSummary() {
        return MyApplication.getInstance().getString(R.string.summary_image);
    }

    /**
     * 存到缓存目录，大图界面从那里读
     */
    @Override
    public void save() {
        // The cache name is the last path segment, so /sdcard/DCIM/a.jpg is cached as a.jpg. Two
        // images with the same file name share one cache entry, and the first one saved is kept.
        saveToCache(getPath(), new File(getPath()).getName());
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, final Context context) {
        ImageView imageView = new ImageView(context);
        // 缩略图长边 120dp，保持比例
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics());
        // resize with centerInside fits the image inside a size-by-size square and keeps its
        // ratio. onlyScaleDown leaves a smaller image at its own size.
        Picasso.with(context).load(new File(getPath())).resize(size, size).centerInside().onlyScaleDown().into(imageView);
        // This must run before addView, because prepareBubble clears both bubbles.
        prepareBubble(holder);
        getBubbleView(holder).addView(imageView);
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastDoubleClick()) {
                    return;
                }
                // 文件不在时大图界面提示文件不存在
                save();
                Intent intent = new Intent(context, ImageViewActivity.class);
                // Passes only the file name, the same name that save used for the cached copy.
                intent.putExtra("filename", new File(getPath()).getName());
                context.startActivity(intent);
            }
        });
        showStatus(holder);
    }
}
