/*
 * Shows a preview page of floors under a fixed title with a back button. onCreate binds views from
 * the other-page layout, sets up the list and a header container, and draws a stored or bundled
 * page immediately. It then requests the preview over the network. All drawing goes through
 * showPage and one reused FloorUtil. A successful response is drawn and saved under preview_page
 * while the title stays unchanged. A failure redraws the fallback, and pull-to-refresh repeats the
 * request.
 */
package com.seldenia.jameic.view.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.FloorPage;
import com.seldenia.jameic.bean.floor.HomeDynamicTypeItem;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.FloorPreviewPageTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.FileUtil;
import com.seldenia.jameic.util.FloorUtil;
import com.seldenia.jameic.util.PrefersUtil;
import com.seldenia.jameic.view.adapter.FloorAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FloorPreviewPageActivity extends BaseActivity implements XListView.OnXScrollListener{
    @Bind(R.id.xlistview)
    XListView mXListView;

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    private FloorAdapter adapter;
    /**
     * Header container handed to FloorUtil on every showPage.
     */
    private LinearLayout headerLayout;
    /**
     * Created by the first showPage and reused; the load-more callback dereferences it.
     */
    private FloorUtil floorUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the other-page layout, which supplies the xlistview and m_action_bar ids that the
        // binder requires.
        setContentView(R.layout.activity_floor_other_page);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since it uses the bound action bar.
        setupActionBar();

        initViews();

        // EventBus 2 rejects registration of a class with no onEvent method; the empty
        // onEventMainThread below satisfies that.
        EventBus.getDefault().register(this);

        // Starts the network load after initViews has already drawn an offline page.
        loadPreviewPage();
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle("APP预览页面");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields, which the request callbacks check for.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventMessage event){
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void initViews(){
        adapter = new FloorAdapter(DensityUtil.getScreenWidth(this), this);
        mXListView.setAdapter(adapter);
        mXListView.setHeaderDividersEnabled(false);
        // Only pull-to-refresh is enabled, and each pull calls loadPreviewPage again.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadPreviewPage();
            }

            @Override
            public void onLoadMore() {
                floorUtil.onLoadMore(mXListView);
            }
        });

        headerLayout = new LinearLayout(this);
        // AbsListView.LayoutParams are required for a view the list lays out as its own child. The
        // header fills the width and wraps its height.
        AbsListView.LayoutParams lp_header = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundResource(R.color.white);
        headerLayout.setLayoutParams(lp_header);
        mXListView.addHeaderView(headerLayout);
        mXListView.setOnScrollListener(this);
        // Draws something before the request runs; this needs headerLayout to be set up above.
        showPage(null);

    }

    // Without a page, falls back to the cached one, then to the layout bundled in the assets.
    private void showPage(FloorPage page) {
        if (floorUtil == null) {
            floorUtil = new FloorUtil();
        }
        if(page == null){
            // A successful load writes this key, so after one success it takes priority over the
            // asset.
            if(PrefersUtil.getInstance().readObject("preview_page") != null ) {
                page = (FloorPage) PrefersUtil.getInstance().readObject("preview_page");
            }else{
                try {
                    // The bundled homedynamic asset is parsed as a JSON array of
                    // HomeDynamicTypeItem and wrapped in a new FloorPage.
                    String json = FileUtil.getFromAssets(this, "homedynamic");
                    List<HomeDynamicTypeItem> dynamicTypeItemList = JSON.parseArray(json, HomeDynamicTypeItem.class);
                    page = new FloorPage();
                    page.setPageJson(dynamicTypeItemList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // All three sources end here: the items go to FloorUtil with the header, the list and the
        // screen width, followed by onLoadrefresh on the list.
        floorUtil.setupFloorView(headerLayout, page.getPageJson(), mXListView, this, DensityUtil.getScreenWidth(this));
        floorUtil.onLoadrefresh(mXListView);
    }

    private void loadPreviewPage(){
        FloorPreviewPageTask task = new FloorPreviewPageTask(this);
        // Each callback first checks mXListView, which unbind nulls once the screen is destroyed.
        task.setCallBack(true, new AbstractHttpResponseHandler(){
            // Reached only via onSuccess; it draws the page and saves it, leaving the fixed title
            // in place.
            public void onPageLoaded(FloorPage page){
                if (mXListView == null) {
                    return;
                }
                showPage(page);
                PrefersUtil.getInstance().saveObject("preview_page", page);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mXListView == null) {
                    return;
                }
                // Shows the error and falls back to the stored or bundled page.
                showToastMsg(error_msg);
                showPage(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the list's refresh state once the request is over, unless the views are
                // already gone.
                if (mXListView != null) {
                    mXListView.onRefreshComplete();
                }
            }

            @Override
            public void onSuccess(Object result) {
                onPageLoaded((FloorPage) result);
            }
        });
        task.send();
    }

    /**
     * Registered as the scroll listener, but all three scroll callbacks are empty.
     */
    @Override
    public void onXScrolling(View view) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
