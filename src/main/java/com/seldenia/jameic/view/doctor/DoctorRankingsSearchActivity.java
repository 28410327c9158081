/*
 * A search screen that prefills the query from the starting intent and lists up to six past
 * searches of type "2" read from a local database. It returns the typed or chosen query to the
 * caller as a RESULT_OK bundle under "content". The database service is opened in onResume and
 * closed in onPause and onDestroy, so refreshHistory and submitSearch depend on the screen being
 * resumed. Both the keyboard search key and a tap on a history item go through submitSearch, which
 * checks the query, stores it and finishes with the result.
 */
package com.seldenia.jameic.view.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.Search;
import com.seldenia.jameic.db.DatabaseService;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.EmojiUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.SearchHotAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class DoctorRankingsSearchActivity extends BaseActivity {
    @Bind(R.id.m_et_content)
    EditText mEtContent;
    @Bind(R.id.m_tv_none)
    TextView mTvNone;
    @Bind(R.id.m_gridView_his)
    MyGridView mGridViewHis;
    @Bind(R.id.m_gridView_hot)
    MyGridView mGridViewHot;
    @Bind(R.id.iv_del)
    ImageView mIvDel;
    @Bind(R.id.lin_hot_container)
    LinearLayout mLinHotContainer;
    /**
     * Holds the trimmed list shown in the history grid. OnItemClickHis reads this list back by
     * position, so it must match what the grid shows.
     */
    private SearchHotAdapter historyAdapter;
    /**
     * Only non-null between onResume and the next onPause or onDestroy, and recreated on each
     * resume.
     */
    private DatabaseService dbService;
    private CommonAlertDialog clearDialog;
    /**
     * The query the caller passed under "content". It is null when the extra is absent.
     */
    private String initialContent;

    private void readIntentContent(){
        initialContent = getIntent().getStringExtra("content");
    }

    /**
     * Removes every space, then rejects emoji or special symbols with a toast and stays on the
     * screen. A non-empty query is stored as a type "2" search with the current timestamp. An
     * empty query is still returned as the result but is not stored. For " a b " the stored and
     * returned text is "ab".
     */
    private void submitSearch(String content){
        if(!TextUtils.isEmpty(content)){
            content = content.replaceAll(" ", "");
        }
        if(EmojiUtil.hasEmoji(content)){
            showToastMsg("请勿输入表情!");  return;
        }
        if(Util.isSpecialSymbol(content)){
            showToastMsg("请勿输入特殊字符!");  return;
        }
        if(!TextUtils.isEmpty(content)){
            Search search = new Search();
            search.setContent(content);
            search.setOpTime(DateUtil.getTimestamp());
            search.setType("2");
            dbService.insertSearch(search);
        }
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        ActivityUtil.backWithResult(DoctorRankingsSearchActivity.this, Activity.RESULT_OK, bundle);
    }

    private void setupViews() {
        mEtContent.setText(initialContent);
        //设置光标位置
        if(!TextUtils.isEmpty(initialContent)){
            //设置光标位置
            mEtContent.setSelection(initialContent.length() - 1);
        }
        // Both the hot-search container and its grid are hidden, so only the history section is
        // shown.
        mLinHotContainer.setVisibility(View.GONE);
        mGridViewHot.setVisibility(View.GONE);
        // Each history cell gets a quarter of the screen width. For example, a width of 1080 gives
        // cells 270 wide.
        int screenWidth = DensityUtil.getScreenWidth(this);
        int hotWidth = screenWidth / 4;
        historyAdapter = new SearchHotAdapter(this, hotWidth);
        mGridViewHis.setAdapter(historyAdapter);
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(mEtContent);
                    submitSearch(mEtContent.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before setupViews, which uses the bound fields.
        ButterKnife.bind(this);
        readIntentContent();
        setupViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause has normally already closed and cleared the service, so the null check keeps it
        // from being closed twice.
        if(dbService != null){
            dbService.closeDB();
            dbService = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(dbService != null){
            dbService.closeDB();
            dbService = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service must exist before refreshHistory queries it, because onPause discarded it.
        if(dbService == null){
            dbService = new DatabaseService(this);
        }
        refreshHistory();
        String content = mEtContent.getText().toString();
        if(!TextUtils.isEmpty(content)){
            // Spaces are counted, so for "a b" the cursor goes to 3. The index never exceeds
            // the text length.
            int len = content.length();
            mEtContent.setSelection(len);
        }
    }

    private void refreshHistory(){
        // Reads rows of type "2", the same type that submitSearch writes.
        List<Search> listHis = dbService.findType("2");
        LogUtil.e("size:" + listHis.size());
        // An empty history shows the placeholder text and hides both the grid and the delete icon.
        if(listHis.size() == 0){
            mTvNone.setVisibility(View.VISIBLE);
            mIvDel.setVisibility(View.GONE);
            mGridViewHis.setVisibility(View.GONE);
        }else{
            mTvNone.setVisibility(View.GONE);
            mIvDel.setVisibility(View.VISIBLE);
            mGridViewHis.setVisibility(View.VISIBLE);
            List<KeyValue> listTempHis = new ArrayList<>();
            // Keeps only the first six rows as returned by findType. With ten rows, the grid shows
            // rows 0 to 5.
            for (int i = 0; i < listHis.size(); i++) {
                if (i < 6) {
                    KeyValue temp = new KeyValue();
                    Search search = listHis.get(i);
                    temp.setName(search.getContent());
                    listTempHis.add(temp);
                }
            }
            historyAdapter.setList(listTempHis);
        }
    }

    @OnItemClick({R.id.m_gridView_his})
    void OnItemClickHis(int position){
        // The name here is the content copied in refreshHistory, so a tap resubmits that exact
        // past query, and submitSearch inserts it again.
        String content = historyAdapter.getList().get(position).getName();
        submitSearch(content);
    }

    @OnClick({R.id.tv_cancel, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_del://清除历史记录
                showClearHistoryDialog();
                break;
        }
    }
    /**
     * The dialog is created once and reused, but its title, message and button listeners are set
     * again on each show. Confirming deletes the history through dbService and then refreshes,
     * which switches to the empty state when no rows remain.
     */
    private void showClearHistoryDialog(){
        if (clearDialog == null) {
            clearDialog = new CommonAlertDialog(this);
        }
        clearDialog.setTitle("删除提示");
        clearDialog.setMessage("确认清除历史搜索记录?");
        clearDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
            }
        });
        clearDialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
                dbService.deleteHistory();
                refreshHistory();
            }
        });
        clearDialog.show();
    }
}
