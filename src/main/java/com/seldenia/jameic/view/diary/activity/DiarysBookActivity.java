/*
 * Shows the user's diary books as a paged two-column grid loaded with DiarysBookTask, and opens
 * either the write screen for a tapped book or the product screen to start a new one. onCreate
 * binds the views and wires the grid, load-more and pull-to-refresh. onStart and refresh request
 * page 1, while load-more requests diaryBook.nextPageNumber. Each reply goes through handleBook,
 * which keeps the page bean, decides whether more pages remain and appends rows to diarys before
 * notifying the adapter.
 */
package com.seldenia.jameic.view.diary.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DiarysBookTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.adapter.DiarysAdapter;
import com.seldenia.jameic.view.diary.bean.DiaryBooKBean;
import com.seldenia.jameic.view.diary.bean.DiarysBean;
import com.seldenia.jameic.widget.EmptyRecyclerView;
import com.seldenia.jameic.widget.LoadRecyclerView;
import com.seldenia.jameic.widget.RecyclerviewGridItemDecoration;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

public class DiarysBookActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.creatdiary_diarys_ercv)
    EmptyRecyclerView creatdiaryDiarysErcv;
    @Bind(R.id.creatdiary_empty_ll)
    LinearLayout creatdiaryEmptyLl;
    @Bind(R.id.creatdiary_addnew_LL)
    LinearLayout creatdiaryAddnewLL;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Rows the grid shows; handleBook is the only place that fills or clears it.
     */
    List<DiarysBean> diarys = new ArrayList<>();
    DiarysAdapter adapter;
    /**
     * Most recent page reply; load-more reads its nextPageNumber, so it holds no value until the
     * first reply arrives.
     */
    DiaryBooKBean diaryBook;

    /**
     * Sets up a two-column grid with 10dp item spacing, gives the empty layout to the recycler,
     * and sends item taps to ItemClickListener.
     */
    private void initRecyclerView() {
        adapter = new DiarysAdapter(diarys, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        creatdiaryDiarysErcv.setLayoutManager(manager);
        creatdiaryDiarysErcv.addItemDecoration(new RecyclerviewGridItemDecoration((int) (getResources().getDimension(R.dimen.dp_10))));
        creatdiaryDiarysErcv.setEmptyView(creatdiaryEmptyLl);
        creatdiaryDiarysErcv.setAdapter(adapter);
        adapter.setDiarysItemOnClickLiener(new ItemClickListener());
    }

    private void loadDiarys(final int pageNumber){
        DiarysBookTask task = new DiarysBookTask(this,pageNumber);
        task.setCallBack(true,new AbstractHttpResponseHandler(){

            @Override
            public void onSuccess(Object result) {
                handleBook((DiaryBooKBean)result);
            }

            private void handleBook(DiaryBooKBean result) {
                diaryBook = result;
                // Load-more stays enabled until the page just received is the last one: page 2 of
                // 5 leaves it on, and page 5 of 5 turns it off.
                creatdiaryDiarysErcv.setNeedLoading(diaryBook.thisPageNumber != diaryBook.lastPageNumber);
                // A first-page reply replaces the list instead of appending to it, so reloading
                // from onStart or pull-to-refresh does not duplicate rows.
                if(result.thisPageNumber == 1){
                    diarys.clear();
                }
                // The loading and refresh indicators are stopped on success and on failure alike,
                // so neither stays visible after the request ends.
                creatdiaryDiarysErcv.loadingFinsh();
                if(refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
                // A page with a null result adds no rows, but the adapter is still notified.
                if(result.result != null){
                    diarys.addAll(result.result);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
                // On failure the list keeps its current rows; only the indicators are stopped.
                creatdiaryDiarysErcv.loadingFinsh();
                if(refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        task.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diarysbook);
        ButterKnife.bind(this);
        initActionBar();
        initRecyclerView();
        creatdiaryDiarysErcv.setOnLoadMoreLiener(new LoadRecyclerView.OnLoadMoreLiener() {
            @Override
            public void onLoadMore() {
                // Continues from the page after the last one received.
                loadDiarys(diaryBook.nextPageNumber);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDiarys(1);
            }
        });
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("选择日记本");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including when the user comes back from the screens opened here, so
        // the list is reloaded from page 1 each time.
        loadDiarys(1);
    }

    @OnClick(R.id.creatdiary_addnew_LL)
    public void onViewClicked() {
        // Opens the diary-product screen with a true "type" flag and request code 22.
        Bundle bundle  =new Bundle();
        bundle.putBoolean("type",true);
        ActivityUtil.next(this,
                DiaryProductAcitivity.class,bundle,22);
    }

    private class ItemClickListener implements DiarysAdapter.DiarysItemOnClickLiener{
        @Override
        public void itemClick(int position) {
            Bundle bundle = new Bundle();
            // Passes the tapped diary-book bean to the write screen under "diarysbooks", with -1
            // as the request code.
            bundle.putSerializable("diarysbooks",diarys.get(position));
            ActivityUtil.next(DiarysBookActivity.this, WirteDiaryActivity.class, bundle,-1);
        }
    }


}
