/*
 * Abstract base for chat messages. Each subclass wraps one TIMMessage and draws itself into a
 * recycled chat row through showMessage. The helpers here cover the shared steps: prepareBubble
 * picks the left or right side by sender and clears what an earlier message left in the row,
 * showText adds one line of text, showStatus sets the send-status label, and saveToCache copies a
 * file into the cache directory. Subclass constructors set message before any other method runs.
 */
package com.seldenia.jameic.bean.chat;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.TIMMessage;
import com.seldenia.jameic.R;
import com.seldenia.jameic.util.chat.FileUtil;
import com.seldenia.jameic.view.adapter.chat.ChatAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 聊天消息：包一条 TIMMessage，各子类在聊天行的气泡里显示自己
 * 自己发的显示在右边，对方的在左边
 */
public abstract class Message {

    /**
     * Set by each subclass constructor, and every other method dereferences it.
     */
    protected TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 是否自己发的消息
     */
    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * 在聊天行里显示消息
     */
    public abstract void showMessage(ChatAdapter.ViewHolder holder, Context context);

    /**
     * 会话列表里显示的消息简要
     */
    public abstract String getSummary();

    /**
     * 把消息里的文件存到本地
     */
    public abstract void save();

    /**
     * 显示左或右一边，清空上次复用留下的气泡内容和点击事件
     */
    protected void prepareBubble(ChatAdapter.ViewHolder holder) {
        holder.leftPanel.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        holder.rightPanel.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        // Both bubbles are cleared, not only the visible one, because a reused row may have shown
        // a message from the other sender.
        holder.leftBubble.removeAllViews();
        holder.rightBubble.removeAllViews();
        // Listeners are removed too, so a text row reused after an image or file row does not keep
        // that row's tap action.
        holder.leftBubble.setOnClickListener(null);
        holder.rightBubble.setOnClickListener(null);
    }

    /**
     * 消息所在的气泡
     */
    protected LinearLayout getBubbleView(ChatAdapter.ViewHolder holder) {
        return isSelf() ? holder.rightBubble : holder.leftBubble;
    }

    /**
     * 显示左或右一边，气泡里放一行文字
     */
    protected void showText(ChatAdapter.ViewHolder holder, Context context, CharSequence text) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.black));
        textView.setText(text);
        prepareBubble(holder);
        getBubbleView(holder).addView(textView);
    }

    /**
     * 自己的消息显示发送中、发送失败，发送成功不显示
     */
    protected void showStatus(ChatAdapter.ViewHolder holder) {
        switch (message.status()) {
            case Sending:
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(R.string.chat_status_sending);
                break;
            case SendFail:
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(R.string.chat_status_fail);
                break;
            // Any other status, sent included, hides the label, which a reused row may have left
            // visible.
            default:
                holder.status.setVisibility(View.GONE);
        }
    }

    /**
     * 把 path 的文件复制到缓存目录，名为 fileName；已在的不再复制。成功返回 true
     */
    protected boolean saveToCache(String path, String fileName) {
        File target = new File(FileUtil.getCacheFilePath(fileName));
        // An existing target counts as success, and its contents are not compared.
        if (target.exists()) {
            return true;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read signals end of file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // Removes the partial file so that a later call does not take it for a finished copy.
            target.delete();
            return false;
        }
    }
}
