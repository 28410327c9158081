/*
 * Lists items found for a search name taken from the intent and lets the user claim each one.
 * onCreate shows the name, wires both back buttons to finish, sets up the adapter and requests
 * page 1. loadEnvelopeList sends the list task with that name and passes the result to
 * handleEnvelopePage, which clears or appends envelopeList and turns load more on or off. The
 * XListView's refresh and load-more callbacks go back into loadEnvelopeList, and a claim click
 * sends a ReceiveRedTask for the clicked item.
 */
package com.seldenia.jameic.view.receivered;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ReceiveRedBean;
import com.seldenia.jameic.bean.ReceiveRedListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.ReceiveRedEnvelopesListsTask;
import com.seldenia.jameic.http.task.ReceiveRedTask;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.ReceiveRedEnvelopesAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRedSreachActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Holds the last page received. It is null before the first response or after a null one, and
     * onLoadMore checks it before asking for nextPageNumber.
     */
    ReceiveRedBean pageBean;
    @Bind(R.id.receiveredsreach_back_iv)
    ImageView receiveredsreachBackIv;
    @Bind(R.id.receiveredsreach_content_tv)
    TextView receiveredsreachContentTv;
    @Bind(R.id.receiveredsreach_xlv)
    XListView receiveredsreachXlv;
    @Bind(R.id.receiveredenvelopes_back)
    ImageView receiveredenvelopesBack;
    /**
     * One list instance is shared with the adapter. It is cleared on refresh and appended to on
     * load more.
     */
    List<ReceiveRedListBean> envelopeList = new ArrayList<ReceiveRedListBean>();
    ReceiveRedEnvelopesAdapter envelopesAdapter;
    ReceiveRedEnvelopesAdapter.OnReceiveClick receiveClickListener=new ReceiveRedEnvelopesAdapter.OnReceiveClick() {
        @Override
        public void Onclick(ReceiveRedListBean item) {
            // A rapid second tap is ignored, so one click sends one claim.
            if(!Util.isFastDoubleClick()) {
                ReceiveRedTask task = new ReceiveRedTask(ReceiveRedSreachActivity.this,item.id);
                task.setCallBack(true, new AbstractHttpResponseHandler() {
                    public void onReceiveSuccess(String t) {

                        // A successful claim here only shows a toast and posts customer_success.
                        // The item's fields and the list stay as they were.
                        showToastMsg("领取成功");
                        EventBus.getDefault().post(new EventMessage(
                                "customer_success"));
                    }

                    @Override
                    public void onFailure(int retCode, String errMsg) {
                        showToastMsg(errMsg);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // Casts the task result to String and forwards it to onReceiveSuccess.
                        onReceiveSuccess((String) t);
                    }
                });
                task.send();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiveredsearch);
        ButterKnife.bind(this);
        //0 set the search content text display
        receiveredsreachContentTv.setText(getIntent().getStringExtra("name"));
        // This back icon is wired by hand, while the envelopes back icon is wired through the view
        // binder to onViewClicked. Both finish the activity.
        receiveredsreachBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        //1. set list adapter
        envelopesAdapter = new ReceiveRedEnvelopesAdapter(ReceiveRedSreachActivity.this, envelopeList);
        envelopesAdapter.setOnReceiveClick(receiveClickListener);
        receiveredsreachXlv.setAdapter(envelopesAdapter);
        // Load more starts off and is enabled only once a page that is not the last one arrives.
        receiveredsreachXlv.setPullLoadEnable(false);
        receiveredsreachXlv.setXListViewListener(this);
        // 2. load remote envelope page data (first page)
        loadEnvelopeList(XListRefreshType.ON_PULL_REFRESH, 1);

    }

    /**
     * load envelope list data
     */
    private void loadEnvelopeList(final XListRefreshType refreshType, int pageNumber) {

        // The search name is read from the intent on every request, and the second argument is
        // passed as null.
        ReceiveRedEnvelopesListsTask task = new ReceiveRedEnvelopesListsTask(ReceiveRedSreachActivity.this, null,getIntent().getStringExtra("name"), pageNumber);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object t) {
                handleEnvelopePage(refreshType, (ReceiveRedBean) t);
            }

            @Override
            public void onFailure(int retCode,
                                  String retMsg) {
                // A failure stops whichever indicator the request was started for and leaves the
                // list untouched.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    receiveredsreachXlv.onRefreshComplete();
                } else {
                    receiveredsreachXlv.onLoadMoreComplete();
                }
                showToastMsg(retMsg);
            }
        });
        task.send();
    }

    /**
     * handle envelope list page data
     *
     * @param refreshType whether the page came from a refresh or a load more
     * @param page the loaded page, may be null
     */
    private void handleEnvelopePage(XListRefreshType refreshType, ReceiveRedBean page) {
        // The page is assigned before the null check, so a null response clears the stored page
        // and onLoadMore then returns early.
        this.pageBean = page;

        // 1. clear list data and add new page data
        //    1.1 if refresh
        if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
            receiveredsreachXlv.onRefreshComplete();
            // Refresh empties the list so the first page replaces the old rows.
            envelopeList.clear();
        }//    1.2 if load more
        else {
            receiveredsreachXlv.onLoadMoreComplete();
        }

        // For example, pageNumber 2 with lastPageNumber 2 disables load more, while pageNumber 1
        // of 2 enables it. A null page adds nothing and leaves the load-more setting as it was.
        if (page != null) {
            // 2. disable load more on the last page
            if (pageBean.pageNumber == page.lastPageNumber) {
                receiveredsreachXlv.setPullLoadEnable(false);
            } else {
                receiveredsreachXlv.setPullLoadEnable(true);
            }
            // 3. add all envelope data
            envelopeList.addAll(page.result);

            // 4. refresh list data
            envelopesAdapter.setList(envelopeList);
        }
    }

    @Override
    public void onLoadMore() {
        // load more envelope page data
        if (pageBean == null) {
            // Without a stored page there is no next page number, so the load-more indicator is
            // stopped and nothing is requested.
            receiveredsreachXlv.onLoadMoreComplete();
            return;
        }
        loadEnvelopeList(XListRefreshType.ON_LOAD_MORE, (pageBean.nextPageNumber));
    }

    @Override
    public void onRefresh() {
        // refresh the envelope page data
        loadEnvelopeList(XListRefreshType.ON_PULL_REFRESH, 1);
    }


    /**
     * Reached through the binder's debounced listener on receiveredenvelopes_back.
     */
    @OnClick(R.id.receiveredenvelopes_back)
    public void onViewClicked() {
        finish();
    }
}
