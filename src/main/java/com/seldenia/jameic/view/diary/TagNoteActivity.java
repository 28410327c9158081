/*
 * Lists the notes for one label in pages of 10, with pull-to-refresh and load-more. The label
 * comes from the starting intent as "id", with "title" for the action bar. loadNotes sends a
 * request whose callback feeds handleNoteGroup, which replaces or extends the shared notes list
 * and gives it to the adapter. Tapping a row opens that note's details, and a pull_black event can
 * reload page 1.
 */
package com.seldenia.jameic.view.diary;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Note;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.LableNoteGroupTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.NoteAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TagNoteActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.readdiary_lv)
    XListView readdiaryLv;
    NoteGroup noteGroup;
    NoteAdapter noteAdapter;

    List<Note> notes = new ArrayList<>();

    private void initActionBar() {
        // The title comes from the "title" intent extra; if the extra is missing, null is passed
        // to the action bar.
        mActionBar.setActionBarTitle(getIntent().getStringExtra("title"));
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                TagNoteActivity.this.finish();
            }
        });
    }

    private void loadNotes(final int current, final XListRefreshType refreshType) {
        // The label id is read from the intent on every request, so refresh and load-more stay on
        // the same label.
        LableNoteGroupTask task = new LableNoteGroupTask(TagNoteActivity.this, getIntent().getStringExtra("id"), current, 10);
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
                super.onFinish();
                // Ends the refresh or load-more state that matches the gesture that sent this
                // request.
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
     * A pull refresh clears notes before appending; load-more appends. Load-more turns off when
     * this page number equals the last one, for example page 5 of 5, and on otherwise. A null
     * result skips the adapter update.
     */
    private void handleNoteGroup(NoteGroup data, XListRefreshType refreshType) {
        // Kept even when the result is null, so the next load-more reads this response's next page
        // number.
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
        // Half the screen width minus 50dp. For example, on a 1080px screen where 50dp is 150px,
        // width is 465.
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
        readdiaryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as an index into the adapter's list. The
                // note's id is sent with type_isnote set to true and a request code of -1.
                Note note = noteAdapter.getList().get(position);

                String noteId = note.getId();
                Bundle data = new Bundle();
                data.putString("id", noteId);
                data.putBoolean("type_isnote", true);
                ActivityUtil.next(TagNoteActivity.this, DocumentDetailsActivity.class, data, -1);

            }
        });
        loadNotes(1, XListRefreshType.ON_PULL_REFRESH);
        initActionBar();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

  @Override
  protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread by EventBus. For pull_black it reloads page 1 only when the
   * adapter's isRemove flag is false, then clears the flag so it covers a single event.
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
