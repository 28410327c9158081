/*
 * Lists the notes of the user given by the "id" extra in a pull-to-refresh list. loadNotePage
 * sends a NoteGroupTask with that id, a null second argument, the page number and 10. Its callback
 * replaces noteList on a refresh or appends to it on load-more, passes the list to noteAdapter and
 * ends the matching indicator. noteGroup keeps the last response for the next page number. A
 * "pull_black" EventBus message reloads page one unless the adapter's remove flag is set.
 */
package com.seldenia.jameic.view.diary;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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

/**
 * 查询个人帖子列表
 */
public class UserNoteActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.readdiary_select_ll)
    LinearLayout readdiarySelectLl;

    @Bind(R.id.readdiary_lv)
    XListView readdiaryLv;

    /**
     * onLoadMore reads getNextPageNumber from this last response.
     */
    NoteGroup noteGroup;

    NoteAdapter noteAdapter;

    List<Note> noteList = new ArrayList<>();

    private void initActionBar() {
        mActionBar.setActionBarTitle("帖子");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadNotePage(int pageNumber, final XListRefreshType refreshType) {
        NoteGroupTask noteGroupTask = new NoteGroupTask(UserNoteActivity.this, getIntent().getStringExtra("id"), null, pageNumber, 10);
        noteGroupTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleNoteGroup(NoteGroup t) {
                noteGroup = t;
                // A refresh drops the old notes before adding the new page; load-more keeps them.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    noteList.clear();
                }
                if (t.getResult() != null) {
                    // thisPageNumber 4 equal to lastPageNumber 4 turns load-more off; any earlier
                    // page turns it on.
                    if (noteGroup.getThisPageNumber() == noteGroup.getLastPageNumber()) {
                        readdiaryLv.setPullLoadEnable(false);
                    } else {
                        readdiaryLv.setPullLoadEnable(true);
                    }
                    noteList.addAll(t.getResult());
                    noteAdapter.setList(noteList);
                }

            }

            @Override
            public void onFailure(int msgCode, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onFinish() {
                // Stops the indicator that matches this request's refresh type, after the base
                // handler's finish step.
                super.onFinish();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    readdiaryLv.onRefreshComplete();
                } else {
                    readdiaryLv.onLoadMoreComplete();
                }
            }

            @Override
            public void onSuccess(Object o) {
                handleNoteGroup((NoteGroup) o);
            }
        });
        noteGroupTask.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readdiary);
        ButterKnife.bind(this);

        // Same sizing as the diary list, half of the screen width minus 50dp with a 20dp margin;
        // for example, if 50dp is 100px on a 720px screen, (720 - 100) / 2 = 310px.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 50.0F)) / 2;
        int margin = DensityUtil.dip2px(this, 20.0F);
        // Created and attached before the first load so the response handler can fill it.
        noteAdapter = new NoteAdapter(this, width, margin);
        readdiaryLv.setAdapter(noteAdapter);
        readdiaryLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadNotePage(1, XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadNotePage(noteGroup.getNextPageNumber(), XListRefreshType.ON_LOAD_MORE);
            }
        });
        // The first load is a refresh of page 1; the title set afterwards does not depend on the
        // response.
        loadNotePage(1, XListRefreshType.ON_PULL_REFRESH);
        initActionBar();

        // Paired with the unregister in onDestroy, so events stop once the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventMessage msg) {
        if (msg.getType().equals("pull_black")) {
            // EventBus calls this on the main thread; a set remove flag skips one reload and is
            // then cleared.
            if (noteAdapter.isIsRemove() == false) loadNotePage(1, XListRefreshType.ON_PULL_REFRESH);
            noteAdapter.setIsRemove(false);
        }
    }
}
