/*
 * Shows a paged list of notes for the user whose id is passed in the fragment arguments under
 * "id", loading ten notes per page through NoteGroupTask into a notes list that NoteRlvAdapter
 * renders. Page 1 is requested once the view is created and again from onRefresh, and later pages
 * come from the LoadRecyclerView load-more callback, using the next page number from the last
 * response. Success and failure both notify the optional OnRefreshFinish listener and end the
 * recycler's loading state. Item callbacks open note details, tag lists or homepages, and a like
 * raises the local count.
 */
package com.seldenia.jameic.view.CustomerManagement.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Note;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.http.task.NoteGroupTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.MineHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.OnRefreshFinish;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.beautifulsaid.adapter.NoteRlvAdapter;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.diary.TagNoteActivity;
import com.seldenia.jameic.widget.LoadRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CustomerNoteFragment extends BaseFragment implements LoadRecyclerView.OnLoadMoreLiener{
    LoadRecyclerView recyclerView;
    /**
     * Most recent page response; onLoadMore takes the next page number from it.
     */
    NoteGroup noteGroup;
    NoteRlvAdapter adapter;
    /**
     * The same list is handed to the adapter in onViewCreated, is cleared and extended in place by
     * loadNotes, and is indexed by adapter position in the click handlers.
     */
    List<Note> notes = new ArrayList<Note>();
    private OnRefreshFinish refreshFinishListener;

    /**
     * Requests page pageNum, with a page size of 10, for the id argument; the response replaces
     * the list when it is page 1 and appends to it otherwise.
     */
    private void loadNotes(final int pageNum) {
        NoteGroupTask task = new NoteGroupTask(getContext(), getArguments().getString("id"), null, pageNum, 10);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void showNoteGroup(NoteGroup result) {
                noteGroup = result;
                // Load-more stays on while the current page is not the last one; for example, page
                // 3 of 3 turns it off, and page 2 of 3 keeps it on.
                recyclerView.setNeedLoading(result.getThisPageNumber() != result.getLastPageNumber());
                // Clearing only on page 1 is what makes a refresh replace the list while later
                // pages add to it.
                if (result.getThisPageNumber() == 1) {
                    notes.clear();
                }
                // A page with a null result still finishes the refresh and loading steps below,
                // without changing the list.
                if (result.getResult() != null ) {
                    notes.addAll(result.getResult());
                }
                adapter.notifyDataSetChanged();
                if(refreshFinishListener != null){
                    refreshFinishListener.onRefreshFinish();
                }
                recyclerView.loadingFinsh();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                if(refreshFinishListener != null){
                    refreshFinishListener.onRefreshFinish();
                }
                showToastMsg(msg);
                recyclerView.loadingFinsh();
            }

            @Override
            public void onSuccess(Object result) {
                this.showNoteGroup((NoteGroup) result);
            }
        });
        task.send();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customerdiary, container, false);
        recyclerView = (LoadRecyclerView) view.findViewById(R.id.customerdiary_rcv);
        recyclerView.setFocusable(false);
        // Registration here is paired with unregistering in onDestroyView, so each created view
        // registers exactly once.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to "pull_black" messages: page 1 is reloaded unless the adapter's remove flag is
     * set, and the flag is cleared either way so the next event is judged afresh.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        if(eventMessage.getType().equals("pull_black")){
            if(!adapter.isIsRemove()){
                onRefresh();
            }
            adapter.setIsRemove(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Continues paging from the page number the previous response reported as next.
        loadNotes(noteGroup.getNextPageNumber());
    }

    /**
     * Public so a containing screen can reset the list to page 1; completion is reported through
     * the OnRefreshFinish listener.
     */
    public void onRefresh() {
        loadNotes(1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, after onCreateView has assigned recyclerView, and before
        // the first load that notifies it.
        adapter = new NoteRlvAdapter(notes,getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOnLoadMoreLiener(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadNotes(1);
        adapter.setCustomerDiaryOnItemClickLiener(new NoteRlvAdapter.CustomerDiaryOnItemClickLiener() {
            @Override
            public void onComment(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", notes.get(position).getId());
                bundle.putBoolean("type_isnote", true);
                ActivityUtil.next(getActivity(), DocumentDetailsActivity.class, bundle, -1);
            }

            @Override
            public void onFabulous(int position) {
                // The position is sent along with the request and comes back in msg.arg1 of the
                // handler's message.
                HttpUtil.httpRequestPraise(getActivity(), notes.get(position).getId(), LikedTask.LIKED_TYPE_NOTE, position, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        int position = msg.arg1;
                        // praise_num is held as a string, so it is parsed, incremented and stored
                        // back; for example "7" becomes "8".
                        notes.get(position).setPraise_num(String.valueOf(Integer.valueOf(notes.get(position).getPraise_num()) + 1));
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onHeadImage(int position) {
                Bundle bundle = new Bundle();
                // The note author is compared with the current user's uid: your own notes open
                // MineHomepageActivity with no extras, and anyone else's open
                // CustomerHomepageActivity with their id.
                if (notes.get(position).userId.equals(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(getActivity(), MineHomepageActivity.class);
                } else {
                    bundle.putString("id", notes.get(position).userId);
                    ActivityUtil.next(getActivity(), CustomerHomepageActivity.class, bundle, -1);
                }
            }

            @Override
            public void onItem(int position) {
                // Opens the same note details screen as onComment, with the same extras.
                Bundle bundle = new Bundle();
                bundle.putString("id", notes.get(position).getId());
                bundle.putBoolean("type_isnote", true);
                ActivityUtil.next(getActivity(), DocumentDetailsActivity.class, bundle, -1);
            }

            @Override
            public void onLable(int position, String name, String id) {
               // The tag's id and display name from the adapter become the "id" and "title" extras
               // for TagNoteActivity.
               Bundle bundle=new Bundle();
                bundle.putString("id",id);
                bundle.putString("title",name);
                ActivityUtil.next(getActivity(), TagNoteActivity.class,bundle, -1);

            }
        });
    }

    /**
     * Optional; when it is null, loads finish without notifying anyone.
     */
    public void setOnRefreshFinish(OnRefreshFinish onRefreshFinish) {
        this.refreshFinishListener = onRefreshFinish;
    }
}
