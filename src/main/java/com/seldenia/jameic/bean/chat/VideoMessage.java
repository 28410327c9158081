/*
 * Wraps a video IM message, either received or built from a local path for sending. The bubble
 * shows a fixed play label. A tap opens VideoActivity with the path taken from the first element,
 * so playback reads the file where the element points rather than a cached copy.
 */
package com.seldenia.jameic.bean.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.chat.ChatAdapter;
import com.seldenia.jameic.view.chat.VideoActivity;

/**
 * 视频消息：气泡里显示“播放视频”，点开全屏播放
 */
public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    //发送的视频消息，参数为本地视频路径
    public VideoMessage(String path) {
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(path);
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        return MyApplication.getInstance().getString(R.string.summary_video);
    }

    @Override
    public void save() {
        // 视频直接从原路径播放，不另存
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, final Context context) {
        // showText also prepares the bubble, so the listener below goes onto the freshly cleared
        // bubble.
        showText(holder, context, context.getText(R.string.chat_video_play));
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a fast second tap so that two players are not opened.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("path", ((TIMVideoElem) message.getElement(0)).getVideoPath());
                context.startActivity(intent);
            }
        });
        showStatus(holder);
    }
}
