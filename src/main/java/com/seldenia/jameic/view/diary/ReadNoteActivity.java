/*
 * Shows a paged list of notes with pull-to-refresh and load-more, using the diary screen's layout
 * without filters. loadNotes requests one page of 10, and its callback passes the result to
 * handleNoteGroup, which replaces or extends the shared notes list and hands it to the adapter. A
 * pull_black event from EventBus can trigger a reload from page 1.
 */
package com.seldenia.jameic.view.diary;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Note;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.NoteGroupTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.NoteAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReadNoteActivity extends BaseActivity {


    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.readdiary_lv)
    XListView readdiaryLv;

    /**
     * Holds the most recent page received. onLoadMore asks it for the next page number, so a
     * successful load must set it first.
     */
    NoteGroup noteGroup;
    NoteAdapter noteAdapter;


    List<Note> notes = new ArrayList<>();

    private void initActionBar() {
        mActionBar.setActionBarTitle("帖子");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ReadNoteActivity.this.finish();
            }
        });
    }

    private void loadNotes(final int current, final XListRefreshType refreshType) {
        // Both middle arguments are null. Pages start at 1 and hold 10 notes.
        NoteGroupTask task = new NoteGroupTask(ReadNoteActivity.this, null, null, current, 10);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode,
                                  String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onSuccess(Object result) {
                handleNoteGroup((NoteGroup) result, refreshType);
            }

            @Override
            public void onFinish() {
                // Ends whichever list state, refresh or load-more, started this request.
                super.onFinish();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    readdiaryLv.onRefreshComplete();
                } else {
                    readdiaryLv.onLoadMoreComplete();
                }
            }
        });
        task.send();
    }

    /**
     * A pull refresh clears notes before appending; load-more appends. Load-more is disabled when
     * this page number equals the last page number, for example page 2 of 2, and enabled
     * otherwise. A null result leaves the list state and the adapter unchanged, apart from the
     * clear on refresh.
     */
    private void handleNoteGroup(NoteGroup data, XListRefreshType refreshType) {
        noteGroup = data;
        if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
            notes.clear();
        }
        if (data.getResult() != null) {
            if (noteGroup.getThisPageNumber() == noteGroup.getLastPageNumber()) {
                readdiaryLv.setPullLoadEnable(false);
            } else {
                readdiaryLv.setPullLoadEnable(true);
            }
            notes.addAll(data.getResult());

            noteAdapter.setList(notes);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readdiary);
        ButterKnife.bind(this);
        // Half the screen after removing 50dp. For example, (720 - 100) / 2 = 310 on a 720px
        // screen where 50dp is 100px.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 50.0F)) / 2;
        noteAdapter = new NoteAdapter(this, width, DensityUtil.dip2px(this, 20.0F));
        readdiaryLv.setAdapter(noteAdapter);
        readdiaryLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadNotes(1, XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadNotes(noteGroup.getNextPageNumber(), XListRefreshType.ON_LOAD_MORE);
            }
        });
        loadNotes(1, XListRefreshType.ON_PULL_REFRESH);
        initActionBar();
        // Paired with the unregister in onDestroy; pull_black events are not received before this
        // point.
        EventBus.getDefault().register(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread under EventBus. For pull_black it reloads page 1 only when the
     * adapter's isRemove flag is false, then resets the flag so it applies to a single event.
     */
    public void onEventMainThread(EventMessage event) {
          if (event.getType().equals("pull_black")) {
            if (!noteAdapter.isIsRemove()) {
                loadNotes(1, XListRefreshType.ON_PULL_REFRESH);
            }
            noteAdapter.setIsRemove(false);
        }
    }

}
