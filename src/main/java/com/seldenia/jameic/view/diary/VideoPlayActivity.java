/*
 * Plays one video, given by the "url" intent extra, with its thumbnail from the "image" extra and
 * an action bar whose back arrow closes the screen. onCreate binds views, fills the action bar,
 * then sets the player's media interface before calling setUp and startVideo. Leaving the
 * foreground releases every player, and the back key goes to the player first, reaching the
 * activity only when the player does not take it.
 */
package com.seldenia.jameic.view.diary;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.video.JZExoPlayer;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.richtext.view.DataVideoView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class VideoPlayActivity extends BaseActivity {

    @Bind(R.id.edit_videoView)
    DataVideoView editVideoView;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplay);
        ButterKnife.bind(this);
        setupActionBar();
        // The thumbnail is drawn into the player's own thumbImageView, so binding has to be done
        // before this line.
        ImageUtil.displayImageNotFit(getIntent().getStringExtra("image"),editVideoView.thumbImageView);
        Log.i("VideoPlayActivity", "onCreate: "+getIntent().getStringExtra("url"));
        // Set on JZVideoPlayer itself rather than on this view, and placed before setUp and
        // startVideo so this playback uses it.
        JZVideoPlayer.setMediaInterface(new JZExoPlayer());
        editVideoView.setUp(getIntent().getStringExtra("url"), 0, "");
        editVideoView.startVideo();
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle("视频");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the screen is paused, so playback does not carry on
        // after leaving.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A true result means the player has handled the press itself, so the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
