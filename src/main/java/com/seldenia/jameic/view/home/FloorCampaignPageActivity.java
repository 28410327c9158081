/*
 * Shows a scrollable campaign page of floors with a fixed title and a back button. onCreate binds
 * the views, sets up the list and a header container, and shows a page at once from the stored
 * copy or a bundled asset. It then requests the page over the network. Every page is drawn through
 * showPage, which passes the page's items to one reused FloorUtil. A successful response is drawn,
 * renames the title and is saved under campaign_page. A failure redraws the stored or bundled
 * page, and pull-to-refresh sends the request again.
 */
package com.seldenia.jameic.view.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.FloorPage;
import com.seldenia.jameic.bean.floor.HomeDynamicTypeItem;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.FloorCampaignPageTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.FileUtil;
import com.seldenia.jameic.util.FloorUtil;
import com.seldenia.jameic.util.PrefersUtil;
import com.seldenia.jameic.view.adapter.FloorAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FloorCampaignPageActivity extends BaseActivity implements XListView.OnXScrollListener{
    @Bind(R.id.xlistview)
    XListView mXListView;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private FloorAdapter adapter;
    /**
     * Vertical container added as the list's header view; each showPage passes it to FloorUtil
     * together with the page items.
     */
    private LinearLayout headerLayout;
    /**
     * Created by the first showPage and reused afterwards. The load-more callback dereferences it,
     * and the showPage call at the end of initViews creates it first.
     */
    private FloorUtil floorUtil;

    /**
     * Must run after ButterKnife.bind, because it uses the bound list and title directly.
     */
    private void initViews(){
        tvTitle.setText("美人团");

        adapter = new FloorAdapter(DensityUtil.getScreenWidth(this), this);
        mXListView.setAdapter(adapter);
        mXListView.setHeaderDividersEnabled(false);
        mXListView.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled, and each pull sends a new loadCampaignPage request.
        mXListView.setPullLoadEnable(false);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadCampaignPage();
            }

            @Override
            public void onLoadMore() {
                floorUtil.onLoadMore(mXListView);
            }
        });

        headerLayout = new LinearLayout(this);
        // The header uses AbsListView.LayoutParams because the list lays it out as one of its own
        // children. It fills the width and wraps its height, so it grows with whatever FloorUtil
        // puts in it.
        AbsListView.LayoutParams lp_header = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundResource(R.color.white);
        headerLayout.setLayoutParams(lp_header);
        mXListView.addHeaderView(headerLayout);
        mXListView.setOnScrollListener(this);
        // Draws a page before the network request starts, so the screen is not empty while it
        // runs. This relies on headerLayout already being set up above.
        showPage(null);

    }

    // Without a page, falls back to the cached one, then to the layout bundled in the assets.
    private void showPage(FloorPage page) {
        if (floorUtil == null) {
            floorUtil = new FloorUtil();
        }
        if(page == null){
            // A successful load writes this key, so after one success the stored page takes
            // priority over the bundled asset.
            if(PrefersUtil.getInstance().readObject("campaign_page") != null ) {
                page = (FloorPage) PrefersUtil.getInstance().readObject("campaign_page");
            }else{
                try {
                    // The bundled otherdynamic asset is parsed as a JSON array of
                    // HomeDynamicTypeItem and wrapped in a new FloorPage.
                    String json = FileUtil.getFromAssets(this, "otherdynamic");
                    List<HomeDynamicTypeItem> dynamicTypeItemList = JSON.parseArray(json, HomeDynamicTypeItem.class);
                    page = new FloorPage();
                    page.setPageJson(dynamicTypeItemList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Network, stored and bundled pages all take this same path: the items, the header, the
        // list, this activity and the screen width go to FloorUtil, and then onLoadrefresh is
        // called on the list.
        floorUtil.setupFloorView(headerLayout, page.getPageJson(), mXListView, this, DensityUtil.getScreenWidth(this));
        floorUtil.onLoadrefresh(mXListView);
    }

    private void loadCampaignPage(){
        FloorCampaignPageTask campaignPageTask = new FloorCampaignPageTask(this);
        // A response can arrive after onDestroy, when unbind has already set mXListView to null.
        // Each callback below checks that field before touching any view.
        campaignPageTask.setCallBack(true, new AbstractHttpResponseHandler(){
            // Not an override; it is reached only through onSuccess below, which casts the result
            // to FloorPage. The page is drawn first, then the title takes the page name, and
            // finally the page is saved for later fallbacks.
            public void onPageLoaded(FloorPage page){
                if (mXListView == null) {
                    return;
                }
                showPage(page);
                tvTitle.setText(page.getName());

                PrefersUtil.getInstance().saveObject("campaign_page", page);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mXListView == null) {
                    return;
                }
                // The error text is shown, and the screen is then redrawn from the stored copy or
                // the asset.
                showToastMsg(error_msg);
                showPage(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the list's refresh state once the request is over, unless the screen has
                // already been torn down.
                if (mXListView != null) {
                    mXListView.onRefreshComplete();
                }
            }

            @Override
            public void onSuccess(Object result) {
                onPageLoaded((FloorPage) result);
            }
        });
        campaignPageTask.send();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floor_campaign_page);
        // Binding has to come before initViews, which reads the bound fields.
        ButterKnife.bind(this);

        initViews();

        // EventBus 2 finds handlers by the onEvent name prefix and refuses to register a class
        // that has none, so the empty onEventMainThread below lets this registration succeed.
        EventBus.getDefault().register(this);

        // The first network load starts only after the offline page has been drawn in initViews.
        loadCampaignPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the bound fields here is what the null checks in the request callbacks depend
        // on.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives EventMessage posts on the main thread and ignores them.
     */
    public void onEventMainThread(EventMessage event){
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * This activity is the list's scroll listener, but all three scroll callbacks do nothing.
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

    /**
     * Closes the screen; the binder wires this method to a debounced click listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
