/*
 * Plays voice files through one MediaPlayer held by an eagerly created singleton. It tells the
 * single registered listener when playback stops, whether the clip ran to its end or was cut off
 * by a new play call. Setting a listener replaces the previous one.
 */
package com.seldenia.jameic.util.chat;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 语音播放，全局只有一个播放器：新的播放会先停掉正在放的
 */
public class MediaUtil {

    private static MediaUtil instance = new MediaUtil();
    private final MediaPlayer player = new MediaPlayer();
    private EventListener eventListener;

    private MediaUtil() {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                notifyStop();
            }
        });
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 从头播放 inputStream 对应的语音文件
     */
    public void play(FileInputStream inputStream) throws IOException {
        // An active clip is stopped first and onStop fires, so the listener learns of the
        // interruption before the next clip starts. reset then returns the player to the idle
        // state that setDataSource requires.
        if (player.isPlaying()) {
            player.stop();
            notifyStop();
        }
        player.reset();
        player.setDataSource(inputStream.getFD());
        // prepare is synchronous, so play blocks the calling thread until the file is ready.
        player.prepare();
        player.start();
    }

    private void notifyStop() {
        if (eventListener != null) {
            eventListener.onStop();
        }
    }

    /**
     * 播放停止（放完或被新的播放打断）
     */
    public interface EventListener {
        void onStop();
    }
}
