/*
 * Shows the user's diary browsing history as a paged, pull-to-refresh list whose rows can be
 * opened or deleted. onViewCreated sets up the list and adapter and fetches page 1. Refresh
 * reloads page 1 and replaces the rows, while load-more appends the next page that the last
 * response named. The diaries list is the one backing store: load and delete callbacks change it
 * and hand it back to the adapter. Load callbacks that arrive after onDestroyView find the list
 * field null and stop.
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
import com.seldenia.jameic.http.task.BrowseRecordsDiaryListTask;
import com.seldenia.jameic.http.task.DeleteBrowseRecordsDiaryNoteTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.mine.adapter.CollectionDiaryAdapter;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录--日记
 */
public class BrowseRecordsDiaryFragment extends BaseFragment implements XListView.IXListViewListener {

    @Bind(R.id.m_listview)
    XListView fragmentRedXlv;
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;

    CollectionDiaryAdapter adapter;

    /**
     * Holds the last successful page response, which onLoadMore reads for the next page number.
     * Pull-to-load is only turned on inside onSuccess after this is set, so load-more never sees
     * it null.
     */
    DiaryGroup diaryGroup;
    /**
     * Holds the rows loaded so far across all pages, and is passed to the adapter again after
     * every change.
     */
    List<Diary> diaries = new ArrayList<>();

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

        // Paging starts switched off; onSuccess turns pull-to-load on only while more pages
        // remain.
        fragmentRedXlv.setAutoLoadMoreEnable(false);
        fragmentRedXlv.setAutoRefreshEnable(false);
        fragmentRedXlv.setPullLoadEnable(false);

        fragmentRedXlv.setEmptyView(mLinEmptyView);

        // Sizes items for two columns that share the screen width minus 50dp. If 50dp comes to
        // 150px on a 1080px-wide screen, each item is (1080 - 150) / 2 = 465px.
        int itemWidth = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getContext(), 50.0F)) / 2;
        adapter = new CollectionDiaryAdapter(getContext(), itemWidth, R.string.delete_record);
        fragmentRedXlv.setAdapter(adapter);
        fragmentRedXlv.setXListViewListener(this);
        adapter.setCollectionDiaryAdapterOnClick(new CollectionDiaryAdapter.CollectionDiaryAdapterOnClick() {
            @Override
            public void onDelete(int position) {
                deleteDiary(position);
            }
        });

        loadDiaries(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    @OnItemClick(R.id.m_listview)
    void onItemClick(int position) {
        // Positions include header rows, so clicks on headers are ignored. The row index is the
        // position minus the header count; with one header, position 1 opens row 0.
        if (position < fragmentRedXlv.getHeaderViewsCount() || position > adapter.getList().size())
            return;

        String id = adapter.getList().get(position - fragmentRedXlv.getHeaderViewsCount()).getId();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("type_isnote", false);
        ActivityUtil.next(this, DocumentDetailsActivity.class, bundle, -1);
    }

    private void loadDiaries(final XListRefreshType refreshType, int page) {
        BrowseRecordsDiaryListTask task = new BrowseRecordsDiaryListTask(getContext(), page);
        task.setCallBack(true, new AbstractHttpResponseHandler<DiaryGroup>() {
            @Override
            public void onSuccess(DiaryGroup response) {
                // The response can arrive after the view is destroyed, when ButterKnife.unbind has
                // already nulled this field.
                if (fragmentRedXlv == null) {
                    return;
                }
                diaryGroup = response;
                // A refresh clears the old rows only once the new page has arrived, so a failed
                // refresh keeps what was shown.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                    diaries.clear();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }

                // Equal page numbers mean this was the last page. Page 3 of 3 turns pull-to-load
                // off, while page 2 of 3 turns it on.
                if (response.getThisPageNumber() == response.getLastPageNumber()) {
                    fragmentRedXlv.setPullLoadEnable(false);
                } else {
                    fragmentRedXlv.setPullLoadEnable(true);
                }

                diaries.addAll(response.getDiaryDetail());
                adapter.setList(diaries);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure the message is shown and the list's indicator ends; loaded rows stay
                // as they were.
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
     * Asks the server to remove the record at this list index and drops it locally only on
     * success, so a failed delete leaves the rows unchanged.
     */
    private void deleteDiary(final int position) {
        DeleteBrowseRecordsDiaryNoteTask task = new DeleteBrowseRecordsDiaryNoteTask(getContext(),
                diaries.get(position).getId());
        task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                showToastMsg("删除成功!");
                diaries.remove(position);
                adapter.setList(diaries);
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
        // Nulls the bound view fields, which the load callbacks test to detect a destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadDiaries(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page number from the latest response and appends it to the current
        // rows.
        loadDiaries(XListRefreshType.ON_LOAD_MORE, diaryGroup.getNextPageNumber());
    }
}
