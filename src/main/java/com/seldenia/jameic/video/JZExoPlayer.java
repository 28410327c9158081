/*
 * Implements the video player's media interface with a fresh MediaPlayer for each prepare call.
 * prepared and playWhenReady are the shared state: release clears both, the prepared callback sets
 * prepared, and start and pause set playWhenReady.
 */
package com.seldenia.jameic.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import cn.jzvd.JZMediaInterface;

import java.io.IOException;

/**
 * 播放器的媒体引擎（android.media.MediaPlayer）：prepare 异步准备 currentDataSource，
 * 准备好之前的 start / pause 只记下是否要播放，准备好后照此开始。
 * 打不开的地址只记日志，播放器停在封面。
 */
public class JZExoPlayer extends JZMediaInterface implements MediaPlayer.OnPreparedListener {
    private static final String TAG = "JZExoPlayer";

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;

    @Override
    public void prepare() {
        // Releasing first drops any earlier player and clears both flags, so a new source never
        // inherits the old play intent.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        try {
            mediaPlayer.setDataSource(String.valueOf(currentDataSource));
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "cannot open " + currentDataSource, e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playWhenReady) {
            mp.start();
        }
    }

    @Override
    public void start() {
        playWhenReady = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        // isPlaying is only asked once prepared. Before that, clearing the flag is enough to make
        // onPrepared skip starting.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void release() {
        prepared = false;
        playWhenReady = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
