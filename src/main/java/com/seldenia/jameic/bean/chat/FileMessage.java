/*
 * Wraps a file IM message. The bubble shows the file name, and a tap copies the file into the
 * cache directory under that name, then shows a toast with the result. The summary is a fixed
 * string resource.
 */
package com.seldenia.jameic.bean.chat;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tencent.TIMFileElem;
import com.tencent.TIMMessage;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.chat.ChatAdapter;

/**
 * 文件消息：气泡里显示文件名，点击存到本地
 */
public class FileMessage extends Message {

    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Every accessor here assumes the file is the message's first element.
     */
    private TIMFileElem getElem() {
        return (TIMFileElem) message.getElement(0);
    }

    @Override
    public String getSummary() {
        return MyApplication.getInstance().getString(R.string.summary_file);
    }

    /**
     * 以文件名存到缓存目录，提示成功或文件不存在
     */
    @Override
    public void save() {
        // saveToCache returns true at once when a cached file with this name already exists, so a
        // repeat tap does not copy again. A read or write failure shows the not-found toast.
        boolean saved = saveToCache(getElem().getPath(), getElem().getFileName());
        Toast.makeText(MyApplication.getInstance(), saved ? R.string.chat_file_saved : R.string.file_not_found, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        showText(holder, context, getElem().getFileName());
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap so that the copy and the toast do not run twice.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                save();
            }
        });
        showStatus(holder);
    }
}
