/*
 * Runs the search screen: a text field that searches on the keyboard's search action, a grid of
 * past searches read from the local database, and a paged grid of hot terms fetched over HTTP.
 * Every search, typed or tapped, goes through performSearch, which cleans and checks the term,
 * records it as a type "0" row and opens GoodsListActivity. The database is opened in onResume and
 * closed in onPause and onDestroy, so history reads and writes work only while the screen is
 * resumed. onCreate loads the first hot page once, and the switch row loads each next one.
 */
package com.seldenia.jameic.view;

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
import com.seldenia.jameic.bean.HotSearch;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.Search;
import com.seldenia.jameic.db.DatabaseService;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.SearchHotTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.EmojiUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.SearchHotAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.goods.GoodsListActivity;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {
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
     * Both grids use SearchHotAdapter, and a tap searches for getName() of the item at the tapped
     * position.
     */
    private SearchHotAdapter hisAdapter;
    private SearchHotAdapter hotAdapter;

    /**
     * Starts at 1. The switch button increments it before loading, a failed load steps it back,
     * and reaching the last page resets it to 0 so the next switch loads page 1.
     */
    private int page = 1;//热搜页码
    private CommonAlertDialog alertDialog;

    private void initView() {

        // A quarter of the screen width is handed to both adapters; on a 1080-pixel screen that is
        // 270.
        int width = DensityUtil.getScreenWidth(this) / 4;//屏幕宽/4

        hisAdapter = new SearchHotAdapter(this, width);
        mGridViewHis.setAdapter(hisAdapter);

        hotAdapter = new SearchHotAdapter(this, width);
        mGridViewHot.setAdapter(hotAdapter);

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the field is blank, which only shows a
                // toast; other actions return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                        showToastMsg("请输入搜索内容!");
                    } else {
                        hideSoftInput(mEtContent);//收起键盘
                        // The untrimmed text is passed on, because performSearch removes every
                        // space itself.
                        performSearch(mEtContent.getText().toString());
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Null except between onResume and onPause, so performSearch and the clear-history dialog rely
     * on the screen being resumed.
     */
    private DatabaseService databaseService;

    /**
     * 执行搜索
     */
    private void performSearch(String param) {
        if (!TextUtils.isEmpty(param)) {
            // Removes every space, not only the ends, so " red  shoes " becomes "redshoes"; a null
            // or empty term skips this step.
            param = param.replaceAll(" ", "");
        }
        if (EmojiUtil.hasEmoji(param)) {
            showToastMsg("请勿输入表情!");
        } else if (Util.isSpecialSymbol(param)) {
            showToastMsg("请勿输入特殊字符!");
        } else {
            // Each accepted term is stored as a type "0" row with the current timestamp, the same
            // type loadHistory reads back.
            Search search = new Search();
            search.setContent(param);
            search.setOpTime(DateUtil.getTimestamp());
            search.setType("0");
            databaseService.insertSearch(search);

            Bundle bundle = new Bundle();
            bundle.putString("name", param);
            bundle.putString("content", param);
            ActivityUtil.next(SearchActivity.this, GoodsListActivity.class, bundle, -1);

            // Writing the cleaned term back keeps the field in step with what was searched,
            // including terms tapped from a grid.
            mEtContent.setText(param);
        }
    }

    /**
     * 加载历史搜索记录
     */
    private void loadHistory() {
        // An empty result shows the "none" text and hides both the delete icon and the grid, so
        // the grid's old items are not refreshed but are also not visible.
        List<Search> list = databaseService.findType("0");
        LogUtil.e("size:" + list.size());
        if (list.size() == 0) {
            mTvNone.setVisibility(View.VISIBLE);
            mIvDel.setVisibility(View.GONE);
            mGridViewHis.setVisibility(View.GONE);
        } else {
            mTvNone.setVisibility(View.GONE);
            mIvDel.setVisibility(View.VISIBLE);
            mGridViewHis.setVisibility(View.VISIBLE);

            List<KeyValue> list2 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Search search = list.get(i);
                KeyValue t = new KeyValue();
                t.setName(search.getContent());
                list2.add(t);
            }
            hisAdapter.setList(list2);
        }
    }

    /**
     * 清除历史记录确认
     */
    private void confirmClearHistory() {
        // One dialog is created lazily and reused; both buttons are set again on each call.
        if (alertDialog == null) alertDialog = new CommonAlertDialog(this);
        alertDialog.setTitle("删除提示");
        alertDialog.setMessage("确认清除历史搜索记录?");
        alertDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                databaseService.deleteHistory();
                // Reloading after the delete switches the screen to its empty-history state.
                loadHistory();
            }
        });
        alertDialog.show();
    }

    /**
     * 热搜
     */
    private void loadHotSearch() {
        // Asks for 12 hot terms on the current page; the callbacks read and change the same page
        // field, so a failure steps back to the page still shown.
        SearchHotTask task = new SearchHotTask(this, page, 12);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object resp) {
                handleHotSearch((HotSearch) resp);
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {
                if(page > 0) {
                    page--;
                }
            }
            public void handleHotSearch(HotSearch result) {
                hotAdapter.setList(result.getHotSearchs());
                // Once the shown page is at or past the last page, paging wraps so the next switch loads page 1.
                if(page >= result.getMaxPageNumber()){
                    page = 0;
                }
            }
        });

        task.send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // ButterKnife.bind must follow setContentView and come before initView, which uses the
        // bound grids and field.
        ButterKnife.bind(this);

        initView();
        loadHotSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseService != null) {
            databaseService.closeDB();
            databaseService = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (databaseService != null) {
            databaseService.closeDB();
            databaseService = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the database closed in onPause and reloads history, so a term searched before
        // leaving for the goods list shows up on return.
        if (databaseService == null) databaseService = new DatabaseService(this);

        loadHistory();

        // The cursor goes to the end of the text.
        if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
            mEtContent.setSelection(mEtContent.getText().length());
        }
    }

    @OnClick({R.id.tv_cancel, R.id.iv_del, R.id.lin_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_del:
                confirmClearHistory();
                break;
            case R.id.lin_switch:
                // Example with a last page of 3: showing page 3 wrapped page to 0, so this
                // increment asks for page 1.
                page ++;
                loadHotSearch();
                break;
        }
    }

    @OnItemClick(R.id.m_gridView_his)
    void OnItemClickHis(int position) {
        performSearch(hisAdapter.getList().get(position).getName());
    }

    @OnItemClick(R.id.m_gridView_hot)
    void OnItemClickHot(int position) {
        performSearch(hotAdapter.getList().get(position).getName());
    }
}
