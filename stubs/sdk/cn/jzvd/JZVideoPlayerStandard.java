/*
 * Stand-in for the JiaoZi video player library's standard player: the base player (see
 * JZVideoPlayer) showing a thumbnail (thumbImageView, filled by the app) and, over it, the title
 * it was set up with, or the URL when there is no title.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    public ImageView thumbImageView;
    private final TextView titleTextView;

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        boolean hasTitle = objects.length > 0 && objects[0] != null && objects[0].toString().length() > 0;
        titleTextView.setText(hasTitle ? objects[0].toString() : url);
    }
}
