/*
 * Shows a microphone image whose background frame animation runs while recording. The constructor
 * inflates the layout and takes the image's AnimationDrawable, showRecording starts that
 * animation, and showCancel and release both stop it.
 */
package com.seldenia.jameic.widget.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldenia.jameic.R;

/**
 * 录音显示图标
 */
public class VoiceSendingView extends RelativeLayout {

    private AnimationDrawable voiceAnimation;

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.voice_sending, this);
        ImageView imageView = (ImageView) findViewById(R.id.microphone);
        imageView.setBackgroundResource(R.drawable.animation_voice);
        // setBackgroundResource has to run first so that getBackground returns this drawable, and
        // the cast throws ClassCastException if the resource is not an AnimationDrawable.
        voiceAnimation = (AnimationDrawable) imageView.getBackground();
    }

    public void release() {
        voiceAnimation.stop();
    }

    public void showCancel() {
        voiceAnimation.stop();
    }

    public void showRecording() {
        voiceAnimation.start();
    }


}
