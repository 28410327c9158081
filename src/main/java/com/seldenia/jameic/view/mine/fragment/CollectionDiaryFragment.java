/*
 * Lists the user's favorited diaries in a pull-to-refresh list with paged loading. Tapping a row
 * opens the diary's details, and the row action removes the favorite. loadDiaries fetches one page
 * and either replaces or extends the shared diaries list, then hands it to the adapter. diaryGroup
 * keeps the latest page metadata, which onLoadMore uses for the next request. cancelFavorite asks
 * the server to drop the favorite and, on success, reloads from page 1 instead of editing the list
 * in place.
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
import com.seldenia.jameic.bean.Diary;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DiaryNoteCleanFavTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.mine.adapter.CollectionDiaryAdapter;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionDiaryFragment extends BaseFragment implements XListView.IXListViewListener {


    @Bind(R.id.m_listview)
    XListView fragmentRedXlv;
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;


    CollectionDiaryAdapter adapter;

    /**
     * Shared backing list; the adapter is given this instance, and cancelFavorite indexes it by
     * the row position the adapter reports.
     */
    List<Diary> diaries = new ArrayList<>();

    /**
     * Null until the first successful load; onLoadMore reads the next page number from it.
     */
    DiaryGroup diaryGroup;

    private void loadDiaries(final XListRefreshType refreshType, final int page) {
        com.seldenia.jameic.http.task.CollectionDiaryListTask task = new com.seldenia.jameic.http.task.CollectionDiaryListTask(getContext(), page);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                // Skips UI work if the views were unbound in onDestroyView while the request was
                // in flight.
                if (fragmentRedXlv == null) {
                    return;
                }
                DiaryGroup group = (DiaryGroup) data;
                diaryGroup = group;
                // A refresh clears the old entries before this page is added, while load-more
                // keeps them and appends.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                    diaries.clear();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }

                // Load-more is offered only while the page just received is not the last one.
                if (group.getThisPageNumber() == group.getLastPageNumber()) {
                    fragmentRedXlv.setPullLoadEnable(false);
                } else {
                    fragmentRedXlv.setPullLoadEnable(true);
                }

                // This page's entries come from getDiaryDetail and are appended after any entries
                // that were kept.
                diaries.addAll(group.getDiaryDetail());
                adapter.setList(diaries);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);

            }
        });
        task.send();
    }


    private void cancelFavorite(final int position) {
        com.seldenia.jameic.http.task.DiaryNoteCleanFavTask task = new DiaryNoteCleanFavTask(getContext(), diaries.get(position).getId());
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onCancelSuccess(String id) {
                showToastMsg("\u53d6\u6d88\u6536\u85cf\u6210\u529f!");
                // Reloading page 1 brings both the list and diaryGroup back in line with the
                // server after the removal, dropping any later pages loaded before.
                loadDiaries(XListRefreshType.ON_PULL_REFRESH, 1);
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sideslip_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnItemClick(R.id.m_listview)
    void onItemClick(int position) {
        // position counts header rows, and the check keeps it past them before they are
        // subtracted; for example, with one header, tapping position 3 reads list item 2.
        if (position >= fragmentRedXlv.getHeaderViewsCount() && position <= adapter.getList().size()) {
            String id = adapter.getList().get(position - fragmentRedXlv.getHeaderViewsCount()).getId();
            Bundle bundle = new Bundle();
            // The detail screen receives the diary id under the key "id".
            bundle.putString("id", id);
            ActivityUtil.next(this, DocumentDetailsActivity.class, bundle, -1);
        }
    }


    @Override
    public void onRefresh() {
        loadDiaries(XListRefreshType.ON_PULL_REFRESH, 1);

    }

    @Override
    public void onLoadMore() {
        // The next page number comes from the server's metadata rather than being computed here.
        loadDiaries(XListRefreshType.ON_LOAD_MORE, diaryGroup.getNextPageNumber());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentRedXlv.setAutoLoadMoreEnable(false);
        fragmentRedXlv.setAutoRefreshEnable(false);
        fragmentRedXlv.setPullLoadEnable(false);
        fragmentRedXlv.setEmptyView(mLinEmptyView);
        // The screen width minus 50dp is halved and passed to the adapter; for example, if 50dp
        // becomes 150px on a 1080px screen, the result is (1080 - 150) / 2 = 465px.
        int width = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getContext(), 50)) / 2;
        adapter = new CollectionDiaryAdapter(getContext(), width, R.string.cancel_collection);
        fragmentRedXlv.setAdapter(adapter);
        fragmentRedXlv.setXListViewListener(this);
        adapter.setCollectionDiaryAdapterOnClick(new CollectionDiaryAdapter.CollectionDiaryAdapterOnClick() {
            @Override
            public void onDelete(int position) {
                cancelFavorite(position);
            }
        });
        // The first fetch runs in refresh mode, so the list starts empty and the refresh indicator
        // completes.
        loadDiaries(XListRefreshType.ON_PULL_REFRESH, 1);

    }
}
