package com.seldenia.jameic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;

/**
 * RecyclerView that asks for the next page when it is scrolled up to its last item. It asks only
 * while setNeedLoading(true) holds (the screens turn it off on the last page) and only once until
 * the screen calls loadingFinsh(). While a page loads, "正在加载…" is drawn at the bottom edge.
 * Works with a LinearLayoutManager or a GridLayoutManager.
 */
public class LoadRecyclerView extends RecyclerView {

    private boolean needLoading = true;
    private boolean loading = false;
    private OnLoadMoreLiener onLoadMoreLiener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadRecyclerView(Context context) {
        this(context, null);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.dip2px(context, 13));
        textPaint.setColor(getResources().getColor(R.color.color_999999));
    }

    public void setNeedLoading(boolean needLoading) {
        this.needLoading = needLoading;
    }

    /** The requested page has been handled (either way): another one may be asked for. */
    public void loadingFinsh() {
        loading = false;
        invalidate();
    }

    public void setOnLoadMoreLiener(OnLoadMoreLiener onLoadMoreLiener) {
        this.onLoadMoreLiener = onLoadMoreLiener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy <= 0 || loading || !needLoading || onLoadMoreLiener == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int count = manager.getItemCount();
        if (count > 0 && manager.findLastVisibleItemPosition() >= count - 1) {
            loading = true;
            invalidate();
            onLoadMoreLiener.onLoadMore();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (loading) {
            canvas.drawText(getResources().getString(R.string.xlistview_header_hint_loading),
                    getWidth() / 2f, getHeight() - textPaint.getTextSize(), textPaint);
        }
    }

    public interface OnLoadMoreLiener {
        void onLoadMore();
    }
}
