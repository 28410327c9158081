/*
 * Shows the user's goods browsing history as a paged list with pull-to-refresh, load-more and
 * per-row delete. onViewCreated wires the list and adapter and loads page 1. Refresh reloads page
 * 1 and replaces the rows, and load-more asks for one past the page of the last response and
 * appends. goodsGroup and the goods list hold the state shared between callbacks, and load
 * callbacks stop if the view has been destroyed.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BrowseRecordsGoodsListTask;
import com.seldenia.jameic.http.task.DeleteBrowseRecordsGoodsTask;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.mine.adapter.CollectionGoodsListAdapter;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录 商品
 */
public class BrowseRecordsGoodsFragment extends BaseFragment implements XListView.IXListViewListener {

    @Bind(R.id.m_listview)
    XListView fragmentRedXlv;
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;

    CollectionGoodsListAdapter adapter;

    /**
     * Holds the last successful page response; onLoadMore adds one to its page number.
     * Pull-to-load is enabled only after this is stored.
     */
    GoodsGroup goodsGroup;
    /**
     * Holds the rows loaded so far across pages, and is passed back to the adapter after each
     * change.
     */
    List<Goods> goods = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sideslip_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paging is off until onSuccess finds more pages remaining.
        fragmentRedXlv.setAutoLoadMoreEnable(false);
        fragmentRedXlv.setAutoRefreshEnable(false);
        fragmentRedXlv.setPullLoadEnable(false);

        fragmentRedXlv.setEmptyView(mLinEmptyView);

        adapter = new CollectionGoodsListAdapter(getContext(), R.string.delete_record);
        fragmentRedXlv.setAdapter(adapter);
        fragmentRedXlv.setXListViewListener(this);
        adapter.setCollectionGoodsAdapterOnClick(new CollectionGoodsListAdapter.CollectionGoodsAdapterOnClick() {
            @Override
            public void onDelete(int position) {
                deleteGoods(position);
            }
        });

        loadGoods(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    private void loadGoods(final XListRefreshType refreshType, int page) {
        BrowseRecordsGoodsListTask task = new BrowseRecordsGoodsListTask(getContext(), page);
        task.setCallBack(true, new AbstractHttpResponseHandler<GoodsGroup>() {
            @Override
            public void onSuccess(GoodsGroup response) {
                // The view may already be unbound when the response arrives, which leaves this
                // field null.
                if (fragmentRedXlv == null) {
                    return;
                }
                goodsGroup = response;
                // A refresh clears the old rows only after the new page has arrived, so a failed
                // refresh keeps them.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                    goods.clear();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }

                // A returned page equal to the maximum means nothing more to load. For example, 4
                // of 4 disables load-more, while 2 of 4 enables it.
                if (response.getPageNumber() == response.getMaxPageNumber()) {
                    fragmentRedXlv.setPullLoadEnable(false);
                } else {
                    fragmentRedXlv.setPullLoadEnable(true);
                }

                goods.addAll(response.getProducts());
                adapter.setList(goods);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Failures show the message and end the list's indicator; the list keeps its rows.
                showToastMsg(errorMsg);
                if (fragmentRedXlv == null) {
                    return;
                }
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }
            }
        });
        task.send();
    }

    /**
     * Deletes by the row's product id, and removes the local row only after the server reports
     * success.
     */
    private void deleteGoods(final int position) {
        DeleteBrowseRecordsGoodsTask task = new DeleteBrowseRecordsGoodsTask(getContext(),
                goods.get(position).getProductId());
        task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                showToastMsg("删除成功!");
                goods.remove(position);
                adapter.setList(goods);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; loadGoods callbacks check the list field for null
        // afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadGoods(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the one the latest response reported. For example, a last page
        // of 2 requests 3.
        loadGoods(XListRefreshType.ON_LOAD_MORE, goodsGroup.getPageNumber() + 1);
    }
}
