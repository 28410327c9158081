/*
 * Shows the user's favorited goods in a pull-to-refresh list with paged loading. Tapping a row
 * opens the product detail screen, and the row action removes the favorite. loadGoods fetches one
 * page and either replaces or extends the shared goods list before passing it to the adapter,
 * while goodsGroup records the latest page metadata for onLoadMore. cancelFavorite sends the
 * product id to the server and, on success, reloads from page 1. Async callbacks check
 * fragmentRedXlv because onDestroyView unbinds and nulls it.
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
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.GoodsFavTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.mine.adapter.CollectionGoodsListAdapter;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodsFragment extends BaseFragment implements XListView.IXListViewListener {


    @Bind(R.id.m_listview)
    XListView fragmentRedXlv;
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;

    CollectionGoodsListAdapter adapter;

    /**
     * Backing list shared with the adapter; cancelFavorite indexes it with the row position the
     * adapter reports.
     */
    List<Goods> goods = new ArrayList<>();

    /**
     * Latest page metadata; it stays null until the first successful load, and onLoadMore needs
     * it.
     */
    GoodsGroup goodsGroup;

    private void loadGoods(final XListRefreshType refreshType, final int page) {
        com.seldenia.jameic.http.task.CollectionGoodsListTask task = new com.seldenia.jameic.http.task.CollectionGoodsListTask(getContext(), page);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                // Ignores responses that arrive after the views have been unbound.
                if (fragmentRedXlv == null) {
                    return;
                }
                GoodsGroup group = (GoodsGroup) data;
                goodsGroup = group;

                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                    goods.clear();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }

                // Here the page fields are getPageNumber and getMaxPageNumber; for example, page 3
                // of 3 disables load-more, and page 1 of 3 enables it.
                if (group.getPageNumber() == group.getMaxPageNumber()) {
                    fragmentRedXlv.setPullLoadEnable(false);
                } else {
                    fragmentRedXlv.setPullLoadEnable(true);
                }

                // This page's items come from getProducts and are appended after whatever the
                // refresh branch kept.
                goods.addAll(group.getProducts());
                adapter.setList(goods);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);

            }
        });
        task.send();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sideslip_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void cancelFavorite(final int position) {
        // The request is keyed by the product id, the same value the item click passes to the
        // detail screen.
        GoodsFavTask task = new GoodsFavTask(getContext(), goods.get(position).getProductId());
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onCancelSuccess(String id) {
                showToastMsg("\u53d6\u6d88\u6536\u85cf\u6210\u529f!");
                // A full reload from page 1 makes the list and goodsGroup match the server after
                // the removal.
                loadGoods(XListRefreshType.ON_PULL_REFRESH, 1);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);

            }

            @Override
            public void onSuccess(Object data) {
                onCancelSuccess((String) data);
            }
        });
        task.send();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnItemClick(R.id.m_listview)
    void onItemClick(int position) {
        // The tapped position includes header rows; for example, with one header, position 1 maps
        // to list item 0.
        if (position >= fragmentRedXlv.getHeaderViewsCount() && position <= adapter.getList().size()) {
            String productId = adapter.getList().get(position - fragmentRedXlv.getHeaderViewsCount()).getProductId();
            Bundle bundle = new Bundle();
            bundle.putString("id", productId);
            ActivityUtil.next(this, GoodsDetailActivity.class, bundle, -1);
        }
    }


    @Override
    public void onRefresh() {
        loadGoods(XListRefreshType.ON_PULL_REFRESH, 1);

    }

    @Override
    public void onLoadMore() {
        // Requests the page after the one last received; for example, after page 2 it asks for
        // page 3.
        loadGoods(XListRefreshType.ON_LOAD_MORE, goodsGroup.getPageNumber() + 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentRedXlv.setAutoLoadMoreEnable(false);
        fragmentRedXlv.setAutoRefreshEnable(false);
        fragmentRedXlv.setPullLoadEnable(false);
        fragmentRedXlv.setEmptyView(mLinEmptyView);
        // The adapter must exist before the first request, because every successful response calls
        // setList on it.
        adapter = new CollectionGoodsListAdapter(getContext(), R.string.cancel_collection);
        fragmentRedXlv.setAdapter(adapter);
        fragmentRedXlv.setXListViewListener(this);
        adapter.setCollectionGoodsAdapterOnClick(new CollectionGoodsListAdapter.CollectionGoodsAdapterOnClick() {
            @Override
            public void onDelete(int position) {
                cancelFavorite(position);
            }
        });
        // The first fetch runs in refresh mode, so the list is cleared and the refresh indicator
        // completes.
        loadGoods(XListRefreshType.ON_PULL_REFRESH, 1);

    }
}
