/*
 * Wraps one sound element in a TIMMessage and draws it as a chat bubble that plays the audio when
 * tapped. A message is built either from a file path, from in-memory audio bytes, or by wrapping
 * an existing TIMMessage, and every later method reads element 0 as a TIMSoundElem. showMessage
 * builds a horizontal row of duration text and an animated icon, orders the two by sender side,
 * adds the row to the bubble and sets a click listener on the bubble. A tap calls playSound, which
 * fetches the audio bytes through a callback, writes them to a temp audio file and plays that file
 * through the shared MediaUtil instance. The icon animates until MediaUtil reports a stop, which
 * resets it to its first frame.
 */
package com.seldenia.jameic.bean.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMValueCallBack;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.util.chat.FileUtil;
import com.seldenia.jameic.util.chat.MediaUtil;
import com.seldenia.jameic.view.adapter.chat.ChatAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceMessage extends Message{
    //自定义语音消息，参数分别为语音时长和语音路径
    public VoiceMessage(long time, String path) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        //将语音路径填入语音消息
        elem.setPath(path);
        //将语音时长填入语音消息
        elem.setDuration(time);
        //将语音消息填入TIMMessage对象中
        message.addElement(elem);
    }
    /**
     * Same as the path constructor, but the recorded audio travels as bytes in the element instead
     * of as a file path; time is stored unchanged and is the number showMessage prints.
     */
    public  VoiceMessage(long time , byte[] data){
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        //将语音数据填入语音消息
        elem.setData(data);
        //将语音时长填入语音消息
        elem.setDuration(time);
        //将语音消息填入TIMMessage对象中
        message.addElement(elem);
    }

    /**
     * The wrapped message is used as it is, so getElement(0) must be a TIMSoundElem or the casts
     * in playSound and showMessage throw ClassCastException.
     */
    public VoiceMessage(TIMMessage message){
        this.message = message;
    }

    //播放语音
    private  void  playSound(final AnimationDrawable drawable){
        ((TIMSoundElem)message.getElement(0)).getSound(new TIMValueCallBack<byte[]>() {
            // Helper declared inside the anonymous callback and reached only from onSuccess, which
            // passes it the fetched audio bytes.
            public void writeTempAndPlay(byte[] data) {
                final File file;
                FileOutputStream os = null;
                FileInputStream is;
                try {
                    //将录音数据写入临时文件
                    file = FileUtil.getTempFile(FileUtil.FileType.AUDIO);
                    // The output stream is closed before an input stream opens the same file, so
                    // playback reads the full byte array.
                    os = new FileOutputStream(file);
                    os.write(data);
                    os.close();

                    is = new FileInputStream(file);
                    // The drawable animation starts only after play returns without an
                    // IOException, so a failed write or open leaves the icon still.
                    MediaUtil.getInstance().play(is);
                    drawable.start();

                    // The listener is set on the shared MediaUtil instance after playback starts;
                    // onStop stops this bubble's animation and shows frame 0, the icon's resting
                    // image.
                    MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                        @Override
                        public void onStop() {
                            drawable.stop();
                            drawable.selectDrawable(0);
                        }
                    });
                } catch (IOException e) {
                    // os is only non-null once the file has been opened; an error from this close
                    // is dropped so that the first IOException is the one logged.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ignored) {
                        }
                    }
                    Log.e("VoiceMessage", "voice playback failed", e);
                }


            }

            // A failed fetch does nothing here: no file is written, no sound plays and the icon
            // does not animate.
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(byte[] bytes) {
                // Playback runs directly inside the SDK success callback with the bytes it
                // delivers.
                writeTempAndPlay(bytes);
            }
        });

    }

    @Override
    public String getSummary() {
        // Same resource text for every voice message, whatever its duration.
        return MyApplication.getInstance().getApplicationContext().getString(R.string.summary_voice);
    }

    /**
     * Voice messages keep nothing here; the method returns at once.
     */
    @Override
    public void save() {
        return;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        // The views are made with the application context; the context argument is used only for
        // the display metrics below.
        LinearLayout layout = new LinearLayout(MyApplication.getInstance().getApplicationContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(MyApplication.getInstance().getApplicationContext());
        // Own messages use the right-side drawable, others the left; the background must be an
        // AnimationDrawable, or the cast on the next line fails.
        imageView.setBackgroundResource(message.isSelf() ? R.drawable.right_voice : R.drawable.left_voice);
        final AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        TextView textView = new TextView(MyApplication.getInstance().getApplicationContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(MyApplication.getInstance().getApplicationContext().getResources().getColor(isSelf() ? R.color.white : R.color.black));
        // Prints the stored duration followed by a ’ mark, so a duration of 5 shows as 5’.
        textView.setText(String.valueOf(((TIMSoundElem)message.getElement(0)).getDuration()) + "’");
        // Converts 18 dp tall by 14 dp wide to pixels; at a density of 2.0 this gives an icon of
        // 28 by 36 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(width, height);
        // Own messages put the text first, so the icon sits on the right; other messages put the
        // icon first. Either way a 10 px left margin goes on the second view.
        if(message.isSelf()){
            //将语音时长显示添加到消息显示中
            layout.addView(textView);
            //设置语音图片间隔
            iconParams.setMargins(10,0,0,0);
            imageView.setLayoutParams(iconParams);
            //将图片显示加到消息显示中
            layout.addView(imageView);

        }else{
            //将图片显示加到消息显示中
            imageView.setLayoutParams(iconParams);
            layout.addView(imageView);
            //设置语音图片间隔
            textParams.setMargins(10,0,0,0);
            textView.setLayoutParams(textParams);
            //将语音时长显示添加到消息显示中
            layout.addView(textView);
        }
        // The row is added only after prepareBubble(holder), and the click listener goes on the
        // whole bubble view, so a tap anywhere on it starts playback.
        prepareBubble(holder);
        //添加显示消息
        getBubbleView(holder).addView(layout);
        //添加点击处理事件，点击后播放语音
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that Util.isFastDoubleClick reports as too quick is ignored.
                if(Util.isFastDoubleClick()){
                    return;
                }
                // Passes the drawable from this bind, so the icon shown in this bubble is the one
                // that animates.
                playSound(drawable);
            }
        });
        //显示消息发送状态
        showStatus(holder);
    }
}
