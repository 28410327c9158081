/*
 * Plays the video named by the "path" extra full screen on a loop. onCreate builds the player and
 * registers for surface callbacks. When the surface exists, surfaceCreated attaches it and
 * prepares asynchronously, and onPrepared starts playback. onStop releases the player, and
 * surfaceCreated rebuilds it when the screen comes back. Any touch closes the screen.
 */
package com.seldenia.jameic.view.chat;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.seldenia.jameic.R;

import java.io.IOException;

public class VideoActivity extends Activity implements MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    /**
     * Null after onStop; otherwise a player with its data source already set.
     */
    MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);
        surfaceView = (SurfaceView) findViewById(R.id.video);
        surfaceView.getHolder().addCallback(this);
        createPlayer();
    }

    /**
     * A looping player of the "path" extra. An unusable data source closes the screen right away
     * and answers false.
     */
    private boolean createPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setLooping(true);
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("path"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // setLooping was set before preparing, so playback restarts at the end instead of
        // stopping.
        mediaPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, including the first down, closes the screen.
        finish();
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player was freed in onStop; a returning screen builds a new one.
        if (mediaPlayer == null && !createPlayer()) {
            return;
        }
        // setDisplay needs a live surface, which is why preparing waits for this callback instead
        // of running in onCreate.
        mediaPlayer.setDisplay(holder);
        // prepareAsync returns at once; playback begins in onPrepared.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
