/*
 * Lists red envelopes of one type in a paged pull-to-refresh list. The type is read from the
 * "type" argument, with 1 as the default. loadEnvelopes requests a page of that type. On success
 * the page replaces or extends envelopes, is kept in page for the next request, and its total
 * count is reported to the hosting MineRedenvelopesActivity. The fragment therefore needs
 * arguments set and must be hosted by that activity.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.RedEnvelopesBean;
import com.seldenia.jameic.bean.RedEnvelopesListBaen;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.RedEnvelopesListsTask;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.mine.activity.MineRedenvelopesActivity;
import com.seldenia.jameic.view.mine.adapter.RedAdapter;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopesFragment extends BaseFragment implements XListView.IXListViewListener {

    @Bind(R.id.fragment_red_xlv)
    XListView fragmentRedXlv;

    /**
     * Holds all pages loaded since the last refresh, and the adapter is given this same list.
     */
    List<RedEnvelopesListBaen> envelopes = new ArrayList<>();
    /**
     * Last page response. onLoadMore takes nextPageNumber from it, so it is null before the first
     * success.
     */
    RedEnvelopesBean page;
    RedAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentRedXlv.setAutoLoadMoreEnable(false);
        fragmentRedXlv.setAutoRefreshEnable(false);
        fragmentRedXlv.setPullLoadEnable(false);

        // The same type value drives both the adapter and every request.
        adapter = new RedAdapter(getContext(), getArguments().getInt("type", 1));
        fragmentRedXlv.setAdapter(adapter);
        fragmentRedXlv.setXListViewListener(this);

        loadEnvelopes(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * refreshType chooses between replacing and appending, and between completing the refresh
     * state and the load-more state.
     */
    private void loadEnvelopes(final XListRefreshType refreshType, int pageNumber) {
        RedEnvelopesListsTask task = new RedEnvelopesListsTask(getContext(), getArguments().getInt("type", 1), pageNumber);
        task.setCallBack(true, new AbstractHttpResponseHandler<RedEnvelopesBean>() {

            @Override
            public void onSuccess(RedEnvelopesBean response) {
                showEnvelopesPage(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            void showEnvelopesPage(RedEnvelopesBean result) {
                // The page is stored for onLoadMore, then this type's total count is passed to the
                // host activity.
                page = result;
                ((MineRedenvelopesActivity)getActivity()).setSubFragments(getArguments().getInt("type", 1), result.totalCount);
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                    // A refresh drops earlier pages before appending the new one.
                    envelopes.clear();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }
                // Paging stops when the page number equals the last page number, for example on
                // page 3 of 3.
                if (result.pageNumber == result.lastPageNumber) {
                    fragmentRedXlv.setPullLoadEnable(false);
                } else {
                    fragmentRedXlv.setPullLoadEnable(true);
                }
                envelopes.addAll(result.result);
                adapter.setList(envelopes);
            }
        });
        task.send();
    }

    @Override
    public void onRefresh() {
        loadEnvelopes(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    @Override
    public void onLoadMore() {
        // Uses the next page number reported in the response rather than counting up locally.
        loadEnvelopes(XListRefreshType.ON_LOAD_MORE, page.nextPageNumber);
    }

}
