/*
 * Shows small-class items in a RecyclerView with an empty view, loading ten items per request.
 * Page 1 loads when the view is created or refreshed. Later pages load when the list asks for
 * more, using the next page number kept from the last response. A page-1 response replaces the
 * list and later pages append to it. Item clicks open a web page, and praise clicks send a request
 * whose reply raises that item's count by one.
 */
package com.seldenia.jameic.view.beautifulsaid.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ClassBean;
import com.seldenia.jameic.bean.ClassListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BeautifulSaidClassListTask;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.view.CustomerManagement.OnRefreshFinish;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.beautifulsaid.adapter.ClassRlvAdapter;
import com.seldenia.jameic.widget.EmptyRecyclerView;
import com.seldenia.jameic.widget.LoadRecyclerView;
import com.seldenia.jameic.widget.RecyclerviewItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明 小课堂
 */

public class ClassFragment extends BaseFragment implements LoadRecyclerView.OnLoadMoreLiener {

    /**
     * ButterKnife.bind fills this in onCreateView, and the list then uses it as its empty view.
     */
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;
    EmptyRecyclerView recyclerView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beautfulsaid_layout, null);
        // Binding must run before setEmptyView below, because it is what fills mLinEmptyView;
        // otherwise the empty view passed there would be null.
        ButterKnife.bind(this, view);
        recyclerView=(EmptyRecyclerView) view.findViewById(R.id.beautifulsaid_lrcv);
        recyclerView.setFocusable(false);
        // Load-more starts enabled; each response then keeps it on only while pages remain.
        recyclerView.setNeedLoading(true);
        recyclerView.setEmptyView(mLinEmptyView);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built here, before the first load, because the load callback calls
        // notifyDataSetChanged on it.
        adapter = new ClassRlvAdapter(getContext(), classList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerviewItemDecoration((int) getResources().getDimension(R.dimen.dp_1)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLiener(new ClassItemClickListener());
        recyclerView.setOnLoadMoreLiener(this);
        loadClassList(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // Reads the next page number from the last successful response.
        // Before the first response there is no next page number; that response ends loading.
        if (classBean != null)
            loadClassList(classBean.nextPageNumber);
    }

    /**
     * Reloads from page 1, so when the response arrives the list is cleared and paging starts
     * over.
     */
    public void onRefresh() {
        loadClassList(1);
    }

    // -----------------------------------------------------------------------------------classList全局变量

    ClassRlvAdapter adapter;

    /**
     * Last successful response; onLoadMore reads its nextPageNumber. It stays null until the first
     * load succeeds.
     */
    ClassBean classBean;

    /**
     * Rows from every page loaded since the last page-1 response, in arrival order; item callbacks
     * index into it by position.
     */
    List<ClassListBean> classList=new ArrayList<>();

    private void loadClassList(final int pageindex){
        // Asks for page pageindex, ten items per page; the handler below runs when the request
        // completes.
        final BeautifulSaidClassListTask task=new BeautifulSaidClassListTask(getContext(),pageindex,10);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            /**
             * http 请求成功回调
             *
             * @param content 成功后数据
             */
            @Override
            public void onSuccess(Object content) {
                onClassBeanLoaded((ClassBean) content);
            }

            private void onClassBeanLoaded(ClassBean content) {
                classBean=content;
                // Load-more stays on only while this page is before the last one: page 2 of 3
                // keeps it on, and page 3 of 3 turns it off.
                recyclerView.setNeedLoading(classBean.thisPageNumber < classBean.lastPageNumber);
                // Page 1 means a fresh list, so old rows are dropped; later pages are appended
                // after the rows already shown.
                if (classBean.thisPageNumber == 1)
                    classList.clear();
                // A response without smallClass adds nothing, so a page-1 response of that kind
                // leaves the list empty.
                if (null != classBean.smallClass)
                    classList.addAll(classBean.smallClass);
                adapter.notifyDataSetChanged();
                if (refreshFinish != null) {
                    refreshFinish.onRefreshFinish();
                }
                recyclerView.loadingFinsh();
            }

            /**
             * http 请求失败回调
             *
             * @param errorNo
             * @param strMsg
             */
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the list and paging state are left as they were. The listener and a
                // toast react, and the loading state ends.
                if (refreshFinish != null) {
                    refreshFinish.onRefreshFinish();
                }
                recyclerView.loadingFinsh();
                showToastMsg(strMsg);
            }
        });
        task.send();
    }

    private class ClassItemClickListener implements ClassRlvAdapter.OnItemClickLiener {
        @Override
        public void onItem(int position) {
            Bundle bundle = new Bundle();
            // detailUrl is appended to the API base URL (a setting) to form the full page URL.
            bundle.putString("web_url", getString(R.string.api_base_url) + classList.get(position).detailUrl);
            bundle.putString("title", "小课堂");
            ActivityUtil.next(getActivity(), WebActivity.class, bundle, -1);
        }

        @Override
        public void onFabulous(final int position) {
            // The position goes out with the praise request and comes back in msg.arg1, so the
            // handler updates the index it was called for.
            HttpUtil.httpRequestPraise(getActivity(), classList.get(position).id, LikedTask.LIKED_TYPE_CLASS, position, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int pos = msg.arg1;
                    // praise_num is kept as a string, so it is parsed, raised by one and written
                    // back: "12" becomes "13".
                    classList.get(pos).praise_num = String.valueOf(Integer.valueOf(classList.get(pos).praise_num) + 1);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }



    /**
     * Optional listener, told after each load ends, whether it succeeded or failed; when null, no
     * one is told.
     */
    private OnRefreshFinish refreshFinish;
    public void setOnRefreshFinish(OnRefreshFinish refreshFinish) {
        this.refreshFinish=refreshFinish;
    }


}
