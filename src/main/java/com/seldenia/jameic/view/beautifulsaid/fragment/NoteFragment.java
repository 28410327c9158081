/*
 * Shows a paged list of notes in a recycler view and keeps it in step with the server.
 * onCreateView inflates the layout, binds views and registers on the default EventBus, and
 * onViewCreated wires the adapter, item clicks and load-more and then asks for page 1.
 * onDestroyView undoes both the binding and the registration. Every request goes through
 * loadNotes, whose callback merges the reply into the shared notes list that the adapter reads and
 * stores the NoteGroup so onLoadMore knows the next page. Item clicks open detail, profile or tag
 * screens, or send a praise and raise the local count when the reply arrives.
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
import com.seldenia.jameic.widget.EmptyRecyclerView;
import com.seldenia.jameic.widget.LoadRecyclerView;
import com.seldenia.jameic.widget.RecyclerviewItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own load-more listener, and onLoadMore reads noteGroup, which is only set by
 * a successful load.
 */
public class NoteFragment extends BaseFragment implements LoadRecyclerView.OnLoadMoreLiener {
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;
    NoteRlvAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so loads change it in place and then notify
     * the adapter instead of replacing it.
     */
    List<Note> notes =new ArrayList<>();
    /**
     * Most recent page returned by the server; it is null until the first successful reply.
     */
    NoteGroup noteGroup;
    EmptyRecyclerView recyclerView;
    /**
     * Optional; called after each request ends, on success and on failure alike.
     */
    private OnRefreshFinish refreshFinishListener;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beautfulsaid_layout, null);
        // Binding has to happen before setEmptyView, or mLinEmptyView would still be null there.
        ButterKnife.bind(this,view);
        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.beautifulsaid_lrcv);
        recyclerView.setFocusable(false);
        // Load-more starts enabled; each reply then switches it on or off from its page numbers.
        recyclerView.setNeedLoading(true);
        recyclerView.setEmptyView(mLinEmptyView);
        // Paired with the unregister in onDestroyView; registered events arrive in
        // onEventMainThread.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NoteRlvAdapter(notes,getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerviewItemDecoration((int)getResources().getDimension(R.dimen.dp_10)));
        recyclerView.setAdapter(adapter);
        adapter.setCustomerDiaryOnItemClickLiener(new NoteItemListener());
        recyclerView.setOnLoadMoreLiener(this);
        // A reply for page 1 clears the list before its items are added.
        loadNotes(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * On an EventMessage of type "pull_black" the list reloads from page 1 unless the adapter's
     * remove flag is set; the flag is reset in both cases, so it holds back at most one reload.
     */
    public void onEventMainThread(EventMessage msg) {
        if (msg.getType().equals("pull_black")) {

            if(!adapter.isIsRemove()){
                onRefresh();
            }
            adapter.setIsRemove(false);
        }
    }

    public void onRefresh() {
        loadNotes(1);
    }

    private void loadNotes(int pageNumber) {
        // Each request asks for pageNumber with 10 items per page.
        NoteGroupTask task = new NoteGroupTask(getContext(), null, null, pageNumber, 10);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onNoteGroupLoaded((NoteGroup) object);
            }

            public void onNoteGroupLoaded(NoteGroup noteGroup) {
                NoteFragment.this.noteGroup = noteGroup;
                // More pages are offered while this page differs from the last one: page 2 of 3
                // keeps loading on, page 3 of 3 turns it off.
                recyclerView.setNeedLoading(noteGroup.getThisPageNumber()!=noteGroup.getLastPageNumber());

                // the first page replaces whatever was shown before
                if (noteGroup.getThisPageNumber() == 1) {
                    notes.clear();
                }
                // A page with a null result adds nothing but still notifies the adapter and ends
                // the load.
                if (noteGroup.getResult()!=null) {
                    notes.addAll(noteGroup.getResult());
                }
                adapter.notifyDataSetChanged();
                if (refreshFinishListener != null) {
                    refreshFinishListener.onRefreshFinish();
                }
                // Called on both the success and the failure path.
                recyclerView.loadingFinsh();

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (refreshFinishListener != null) {
                    refreshFinishListener.onRefreshFinish();
                }
                recyclerView.loadingFinsh();
                // A failure leaves the current list as it was and shows the server's message.
                showToastMsg(strMsg);
            }
        });
        task.send();
    }
    /**
     * Asks for the page after the one last loaded, as reported in noteGroup.
     */
    @Override
    public void onLoadMore() {
        loadNotes(noteGroup.getNextPageNumber());

    }

    public void setOnRefreshFinish(OnRefreshFinish listener) {
        refreshFinishListener = listener;
    }

    /**
     * Receives clicks from the adapter as positions into notes and turns them into requests or
     * screen changes.
     */
    private class NoteItemListener implements NoteRlvAdapter.CustomerDiaryOnItemClickLiener {
        @Override
        public void onFabulous(int pos) {
            // The position travels with the request and comes back as msg.arg1, so the handler
            // updates the note that was tapped; praise_num is a string, so "4" is parsed,
            // increased and stored as "5".
            HttpUtil.httpRequestPraise(getActivity(), notes.get(pos).getId(), LikedTask.LIKED_TYPE_NOTE, pos, new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int position = msg.arg1;
                    int c = Integer.valueOf(notes.get(position).getPraise_num()) + 1;
                    notes.get(position).setPraise_num(String.valueOf(c));
                    adapter.notifyDataSetChanged();
                }
            });
        }
        /**
         * Opens the detail screen with the note id and type_isnote set to true, the same as
         * onItem.
         */
        @Override
        public void onComment(int pos) {
            Bundle bundle = new Bundle();
            bundle.putString("id", notes.get(pos).getId());
            bundle.putBoolean("type_isnote",true);
            ActivityUtil.next(getActivity(), DocumentDetailsActivity.class, bundle, -1);
        }

        @Override
        public void onHeadImage(int pos) {
            Bundle bundle = new Bundle();
            // The current user's own avatar opens the mine page with no extras; any other author's
            // id is passed to the customer page.
            if (notes.get(pos).userId.equals(MyApplication.getInstance().getCurrentUser().getUid())) {
                ActivityUtil.next(getActivity(), MineHomepageActivity.class);
            } else {
                bundle.putString("id", notes.get(pos).userId);
                ActivityUtil.next(getActivity(), CustomerHomepageActivity.class, bundle, -1);
            }
        }
        @Override
        public void onItem(int pos) {
            Bundle bundle = new Bundle();
            bundle.putString("id", notes.get(pos).getId());
            bundle.putBoolean("type_isnote",true);
            ActivityUtil.next(getActivity(), DocumentDetailsActivity.class, bundle, -1);
        }

        /**
         * Opens the tag's note list, passing the tag id and title.
         */
        @Override
        public void onLable(int position, String title, String tagId) {
            Bundle bundle = new Bundle();
            bundle.putString("id", tagId);
            bundle.putString("title", title);
            ActivityUtil.next(getActivity(), TagNoteActivity.class, bundle, -1);
        }
    }
}
