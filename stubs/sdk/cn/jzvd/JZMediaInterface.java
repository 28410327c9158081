/*
 * Stand-in for the JiaoZi video player library: the media engine behind the players, set once
 * with JZVideoPlayer.setMediaInterface (the app's video.JZExoPlayer extends it). The player sets
 * currentDataSource (the URL) and then calls prepare and start; pause and release as it goes.
 */
package cn.jzvd;

public abstract class JZMediaInterface {
    public Object currentDataSource;

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void release();
}
