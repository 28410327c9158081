/*
 * Search screen where the user types a term or taps a past or hot term. Each search is saved in a
 * local store as type "1" and opens ReceiveRedSreachActivity with the term. onCreate binds the
 * views, sets up the grids and the keyboard search action, and requests hot product types from the
 * server. onResume opens the DatabaseService and reloads the history, and onPause and onDestroy
 * close it. databaseService is therefore non-null only between onResume and onPause, and
 * searching, loading history and clearing history rely on the activity being resumed.
 */
package com.seldenia.jameic.view.receivered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.ProductTypeBean;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.bean.Search;
import com.seldenia.jameic.db.DatabaseService;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.ProductTypelistTask;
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

public class RedSearchActivity extends BaseActivity {
    @Bind(R.id.m_et_content)
    EditText mEtContent;
    @Bind(R.id.m_tv_hot)
    TextView mTvHot;
    @Bind(R.id.m_tv_none)
    TextView mTvNone;
    @Bind(R.id.m_gridView_his)
    MyGridView mGridViewHis;
    @Bind(R.id.m_gridView_hot)
    MyGridView mGridViewHot;
    @Bind(R.id.iv_del)
    ImageView mIvDel;

    /**
     * Both adapters get the same cell spacing, a quarter of the screen width.
     */
    private SearchHotAdapter historyAdapter, hotAdapter;
    /**
     * Created on the first clear request and reused afterwards; its text and buttons are set again
     * on each show.
     */
    private CommonAlertDialog alertDialog;
    /**
     * Opened in onResume, then closed and nulled in onPause and onDestroy.
     */
    private DatabaseService databaseService;


    /**
     * Must run after ButterKnife.bind because it uses the bound grids and field. For example, a
     * 1080 px wide screen gives each adapter a spacing of 270.
     */
    private void initViews() {
        int spacing = DensityUtil.getScreenWidth(this) / 4;
        historyAdapter = new SearchHotAdapter(this, spacing);
        mGridViewHis.setAdapter(historyAdapter);
        hotAdapter = new SearchHotAdapter(this, spacing);
        mGridViewHot.setAdapter(hotAdapter);
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true); any other action
                // returns false so default handling continues. An all-blank entry only shows a
                // toast, otherwise the raw untrimmed text goes to doSearch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                        showToastMsg("请输入搜索内容!");
                    } else {
                        hideSoftInput(mEtContent);
                        doSearch(mEtContent.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Removes every space, not just those at the ends, so " red  bag " becomes "redbag". Emoji or
     * special symbols are rejected with a toast. Otherwise the term is stored with a timestamp and
     * type "1", then passed under key "name" to the result screen. A null value skips the replace
     * and goes straight to the checks.
     */
    private void doSearch(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = value.replaceAll(" ", "");
        }
        if (EmojiUtil.hasEmoji(value)) {
            showToastMsg("请勿输入表情!");
        } else if (Util.isSpecialSymbol(value)) {
            showToastMsg("请勿输入特殊字符!");
        } else {
            Search search = new Search();
            search.setContent(value);
            search.setOpTime(DateUtil.getTimestamp());
            search.setType("1");
            databaseService.insertSearch(search);
            LogUtil.e("insert:sucess");
            Bundle bundle = new Bundle();
            bundle.putSerializable("name", value);
            ActivityUtil.next(this, ReceiveRedSreachActivity.class, bundle, -1);
            // The field now shows the space-free term when the user comes back, and onResume moves
            // the cursor to its end.
            mEtContent.setText(value);
        }
    }

    /**
     * Reads the type "1" records. With none, it shows the placeholder text and hides the delete
     * icon and grid. Otherwise it shows both and fills the grid with each record's content as a
     * KeyValue name, in the order findType returns them.
     */
    private void loadHistory() {
        List<Search> searchHistory = databaseService.findType("1");
        LogUtil.e("size:" + searchHistory.size());
        if (searchHistory.size() == 0) {
            mTvNone.setVisibility(View.VISIBLE);
            mIvDel.setVisibility(View.GONE);
            mGridViewHis.setVisibility(View.GONE);
        } else {
            mTvNone.setVisibility(View.GONE);
            mIvDel.setVisibility(View.VISIBLE);
            mGridViewHis.setVisibility(View.VISIBLE);
            List<KeyValue> list = new ArrayList<>();
            for (int i = 0; i < searchHistory.size(); i++) {
                KeyValue keyValue = new KeyValue();
                keyValue.setName(searchHistory.get(i).getContent());
                list.add(keyValue);
            }
            historyAdapter.setList(list);
        }
    }

    private void showClearHistoryDialog() {
        if (alertDialog == null) {
            alertDialog = new CommonAlertDialog(this);
        }

        alertDialog.setTitle("删除提示");
        alertDialog.setMessage("确认清除历史搜索记录?");
        alertDialog.setNegativeButton(R.string.cancel,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
        // Confirming deletes the stored history and then reloads it, so the screen switches to the
        // empty-history state.
        alertDialog.setPositiveButton(R.string.ensure,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        databaseService.deleteHistory();
                        loadHistory();
                    }
                });
        alertDialog.show();
    }

    /**
     * The server request's result arrives in onSuccess as a ProductTypeBean. onFailure does
     * nothing, so on failure the hot title and grid keep the visibility the layout gave them.
     */
    private void loadHotTypes() {
        ProductTypelistTask task = new ProductTypelistTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object result) {
                onHotTypesLoaded((ProductTypeBean) result);
            }

            @Override
            public void onFailure(int error, String msg) {
            }

            public void onHotTypesLoaded(ProductTypeBean bean) {
                // A null bean, a null list or an empty list all hide the hot title and grid.
                if (bean != null && bean.productTypes != null && bean.productTypes.size() > 0) {
                    mTvHot.setVisibility(View.VISIBLE);
                    mGridViewHot.setVisibility(View.VISIBLE);
                    List<KeyValue> values = new ArrayList<>();
                    for (ProductTypeListBean i : bean.productTypes) {
                        KeyValue value = new KeyValue();
                        value.setName(i.name);
                        // The id is copied, but item clicks read only the name.
                        value.setId(i.id);
                        values.add(value);
                    }
                    hotAdapter.setList(values);
                } else {
                    mTvHot.setVisibility(View.GONE);
                    mGridViewHot.setVisibility(View.GONE);
                }
            }
        });
        task.send();
    }

    /**
     * position indexes the adapter's current list, so the term searched is the one shown in the
     * tapped cell.
     */
    @OnItemClick(R.id.m_gridView_his)
    void OnItemClickHis(int position) {
        doSearch(historyAdapter.getList().get(position).getName());
    }

    @OnItemClick(R.id.m_gridView_hot)
    void OnItemClickHot(int position) {
        doSearch(hotAdapter.getList().get(position).getName());
    }


    /**
     * setContentView must come before bind, and bind before initViews. History is not loaded here
     * because it needs the database, which onResume opens right after.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_search);
        ButterKnife.bind(this);
        initViews();
        loadHotTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseService != null) {
            databaseService.closeDB();
            databaseService = null;
        }
    }

    /**
     * Closing here means each return to the screen reopens the database in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (databaseService != null) {
            databaseService.closeDB();
            databaseService = null;
        }
    }

    /**
     * Creates the service on first start or after onPause nulled it, then refreshes the history so
     * the screen reflects any searches just made.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (databaseService == null) {
            databaseService = new DatabaseService(this);
        }
        loadHistory();
        if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
            // Moves the cursor to the end, using the full text length, since the field may still
            // hold unsearched text with spaces.
            mEtContent.setSelection(mEtContent.getText().length());
        }
    }

    /**
     * iv_del asks to confirm clearing the history; tv_cancel closes the screen.
     */
    @OnClick({R.id.iv_del, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                showClearHistoryDialog();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
