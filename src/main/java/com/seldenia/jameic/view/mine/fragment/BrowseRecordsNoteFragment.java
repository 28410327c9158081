/*
 * Shows the user's browse-record notes in a pull-to-refresh list that loads page by page and lets
 * each row be deleted. onViewCreated sets up the list and adapter, then requests page 1. onRefresh
 * asks for page 1 again, and onLoadMore asks for the page after the last one received. Each
 * loadNotes response either replaces or extends the shared notes list and hands it to the adapter,
 * while noteGroup keeps the latest page metadata. The adapter's delete callback runs deleteNote,
 * which drops the row locally once the server confirms.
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
import com.seldenia.jameic.bean.Note;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DeleteBrowseRecordsDiaryNoteTask;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.mine.adapter.CollectionNoteAdapter;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class BrowseRecordsNoteFragment extends BaseFragment implements XListView.IXListViewListener {


    @Bind(R.id.m_listview)
    XListView fragmentRedXlv;
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;

    CollectionNoteAdapter adapter;

    /**
     * Backing list shared by loading and deletion; the adapter is given this same instance, and
     * deleteNote treats an adapter row position as an index into it.
     */
    List<Note> notes = new ArrayList<>();

    /**
     * Page metadata from the latest successful load; it stays null until the first response, and
     * onLoadMore reads its current page number.
     */
    NoteGroup noteGroup;


    /**
     * refreshType decides whether the result replaces or is appended to notes and which list
     * indicator to stop.
     */
    private void loadNotes(final XListRefreshType refreshType, final int page) {
        com.seldenia.jameic.http.task.BrowseRecordsNoteListTask task = new com.seldenia.jameic.http.task.BrowseRecordsNoteListTask(getContext(), page);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                // The response can arrive after onDestroyView has unbound the views, in which case
                // UI work is skipped.
                if (fragmentRedXlv == null) {
                    return;
                }
                NoteGroup group = (NoteGroup) data;
                noteGroup = group;
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                    notes.clear();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }

                // Load-more stays on only while pages remain; for example, page 2 of 5 keeps it
                // on, and page 5 of 5 turns it off.
                if (group.getThisPageNumber() == group.getLastPageNumber()) {
                    fragmentRedXlv.setPullLoadEnable(false);
                } else {
                    fragmentRedXlv.setPullLoadEnable(true);
                }

                notes.addAll(group.getResult());
                adapter.setList(notes);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);
                if (fragmentRedXlv == null) {
                    return;
                }
                // The matching indicator is stopped on failure too, so the list can accept another
                // pull.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }
            }
        });
        task.send();
    }


    private void deleteNote(final int position) {
        com.seldenia.jameic.http.task.DeleteBrowseRecordsDiaryNoteTask task = new DeleteBrowseRecordsDiaryNoteTask(getContext(), notes.get(position).getId());
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onDeleteSuccess(String id) {
                showToastMsg("\u5220\u9664\u6210\u529f!");
                // Removes the row locally on success instead of reloading, which keeps the other
                // loaded pages in place.
                notes.remove(position);
                adapter.setList(notes);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);

            }

            @Override
            public void onSuccess(Object data) {
                onDeleteSuccess((String) data);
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


    @Override
    public void onRefresh() {
        loadNotes(XListRefreshType.ON_PULL_REFRESH, 1);

    }

    @Override
    public void onLoadMore() {
        // For example, after page 3 has loaded, this requests page 4.
        loadNotes(XListRefreshType.ON_LOAD_MORE, noteGroup.getThisPageNumber() + 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Automatic refresh and load-more are off, so loading happens only on explicit pulls and
        // the first request below. Load-more stays off until a response shows that more pages
        // exist.
        fragmentRedXlv.setAutoLoadMoreEnable(false);
        fragmentRedXlv.setAutoRefreshEnable(false);
        fragmentRedXlv.setPullLoadEnable(false);
        fragmentRedXlv.setEmptyView(mLinEmptyView);
        adapter = new CollectionNoteAdapter(getContext(), R.string.delete_record);
        fragmentRedXlv.setAdapter(adapter);
        fragmentRedXlv.setXListViewListener(this);
        adapter.setCollectionNoteAdapterOnClick(new CollectionNoteAdapter.CollectionNoteAdapterOnClick() {
            @Override
            public void onDelete(int position) {
                deleteNote(position);
            }
        });
        // The first fetch runs in refresh mode, so the list is cleared and the refresh indicator
        // completes.
        loadNotes(XListRefreshType.ON_PULL_REFRESH, 1);

    }
}
