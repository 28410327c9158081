/*
 * Stand-in for the JiaoZi video player library's player base: a plain FrameLayout that plays one
 * URL through the media interface set with setMediaInterface (with none set, it only keeps its
 * playing state). One player plays at a time; a click pauses or resumes it. startFullscreen lays
 * a new player over the activity's content, and backPress takes it away again.
 */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class JZVideoPlayer extends FrameLayout {
    private static final int SCREEN_WINDOW_FULLSCREEN = 2;

    private static JZMediaInterface mediaInterface;
    /** The player that plays now, and the one startFullscreen laid over an activity. */
    private static JZVideoPlayer currentPlayer;
    private static JZVideoPlayer fullscreenPlayer;

    protected String url;
    protected int screen;
    protected boolean playing;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPlayer != JZVideoPlayer.this) {
                    startVideo();
                } else if (playing) {
                    playing = false;
                    if (mediaInterface != null) {
                        mediaInterface.pause();
                    }
                } else {
                    playing = true;
                    if (mediaInterface != null) {
                        mediaInterface.start();
                    }
                }
            }
        });
    }

    public static void setMediaInterface(JZMediaInterface media) {
        mediaInterface = media;
    }

    /** objects[0], when given, is the title. */
    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.screen = screen;
    }

    public void startVideo() {
        releaseAllVideos();
        currentPlayer = this;
        playing = true;
        if (mediaInterface != null) {
            mediaInterface.currentDataSource = url;
            mediaInterface.prepare();
            mediaInterface.start();
        }
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.playing = false;
            currentPlayer = null;
            if (mediaInterface != null) {
                mediaInterface.release();
            }
        }
    }

    /** Closes the full-screen player if one is shown; true when it did. */
    public static boolean backPress() {
        if (fullscreenPlayer == null) {
            return false;
        }
        ViewGroup parent = (ViewGroup) fullscreenPlayer.getParent();
        if (parent != null) {
            parent.removeView(fullscreenPlayer);
        }
        fullscreenPlayer = null;
        releaseAllVideos();
        return true;
    }

    /** context must be an Activity; cls a player class with a (Context) constructor. */
    public static void startFullscreen(Context context, Class<? extends JZVideoPlayer> cls, String url, Object... objects) {
        JZVideoPlayer player;
        try {
            player = cls.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make a " + cls.getName(), e);
        }
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenPlayer = player;
        player.setUp(url, SCREEN_WINDOW_FULLSCREEN, objects);
        player.startVideo();
    }
}
