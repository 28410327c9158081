/*
 * Shows the user's collected notes in a pull-to-refresh list and lets each note be removed from
 * the collection. onViewCreated sets up the list and adapter, then requests page 1. loadNotes
 * sends a paged request; its callback either replaces the shared notes list (refresh) or appends
 * to it (load more), then hands the list to the adapter. noteGroup keeps the last page received so
 * onLoadMore can ask for the following page. Cancelling a collection sends a removal request for
 * the tapped note and, on success, reloads from page 1.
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
import com.seldenia.jameic.bean.Note;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.CollectionNoteListTask;
import com.seldenia.jameic.http.task.DiaryNoteCleanFavTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.mine.adapter.CollectionNoteAdapter;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionNoteFragment extends BaseFragment implements XListView.IXListViewListener{

    @Bind(R.id.m_listview)
    XListView fragmentRedXlv;
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;

    /**
     * Last page response received. onLoadMore reads its page number, so it stays null until the
     * first load succeeds.
     */
    NoteGroup noteGroup;

    /**
     * Accumulates every page loaded since the last refresh, and the adapter is given this same
     * list instance.
     */
    List<Note> notes = new ArrayList<>();
    CollectionNoteAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sideslip_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Automatic loading and pull-to-load-more start off. showNotePage turns pull-to-load-more
        // on only when more pages remain.
        fragmentRedXlv.setAutoLoadMoreEnable(false);
        fragmentRedXlv.setAutoRefreshEnable(false);
        fragmentRedXlv.setPullLoadEnable(false);
        // The list shows mLinEmptyView whenever the adapter has no rows.
        fragmentRedXlv.setEmptyView(mLinEmptyView);
        adapter = new CollectionNoteAdapter(getContext(), R.string.cancel_collection);
        fragmentRedXlv.setAdapter(adapter);
        fragmentRedXlv.setXListViewListener(this);
        adapter.setCollectionNoteAdapterOnClick(new CollectionNoteAdapter.CollectionNoteAdapterOnClick() {
            @Override
            public void onDelete(int position) {
                cancelCollection(position);
            }
        });
        // The first load is treated as a pull refresh, so it clears notes and completes the
        // refresh state.
        loadNotes(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    /**
     * 取消收藏
     */
    private void cancelCollection(final int position) {
        // The adapter's position indexes notes directly; this works because the adapter was handed
        // this same notes list.
        DiaryNoteCleanFavTask task = new DiaryNoteCleanFavTask(getContext(), notes.get(position).getId());

        task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String response) {
                showCancelResult(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            void showCancelResult(String result) {
                showToastMsg("取消收藏成功!");
                // Instead of removing the row locally, the whole list is refetched from page 1,
                // which also resets paging.
                loadNotes(XListRefreshType.ON_PULL_REFRESH, 1);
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
        // Row positions include header rows, so the note index is the position minus the header
        // count. For example, with one header and 3 notes, positions 1 to 3 open notes 0 to 2, and
        // position 0 is ignored.
        if (position >= fragmentRedXlv.getHeaderViewsCount() && position <= adapter.getList().size()) {
            String noteid = adapter.getList().get(position - fragmentRedXlv.getHeaderViewsCount()).getId();
            Bundle b = new Bundle();
            b.putString("id", noteid);
            /* 详情 */
            b.putBoolean("type_isnote", true);
            ActivityUtil.next(getActivity(), DocumentDetailsActivity.class,b, -1);
        }
    }

    /**
     * Requests one page. refreshType decides whether the callback replaces or extends notes, and
     * which loading state of the list it completes.
     */
    private void loadNotes(final XListRefreshType refreshType, int pageNumber) {
        CollectionNoteListTask task = new CollectionNoteListTask(getContext(), pageNumber);
        task.setCallBack(true, new AbstractHttpResponseHandler<NoteGroup>() {
            @Override
            public void onSuccess(NoteGroup response) {
                showNotePage(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
                // The response can arrive after onDestroyView has cleared the binding, so the
                // callback stops before touching the list.
                if (fragmentRedXlv == null) {
                    return;
                }
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }
            }

            void showNotePage(NoteGroup result) {
                if (fragmentRedXlv == null) {
                    return;
                }
                noteGroup = result;
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                    // A refresh discards earlier pages before the new page is appended.
                    notes.clear();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }
                // Pull-to-load-more is disabled once the last page has arrived. For example, page
                // 2 of 2 disables it and page 1 of 3 enables it.
                if (result.getThisPageNumber() == result.getLastPageNumber()) {
                    fragmentRedXlv.setPullLoadEnable(false);
                } else {
                    fragmentRedXlv.setPullLoadEnable(true);
                }
                notes.addAll(result.getResult());
                adapter.setList(notes);
            }
        });
        task.send();
    }

    @Override
    public void onRefresh() {
        loadNotes(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one received. For example, after page 2 this requests
        // page 3.
        loadNotes(XListRefreshType.ON_LOAD_MORE, noteGroup.getThisPageNumber() + 1);
    }
}
