/*
 * Lets the user pick up to ten interests from a list passed in the launching intent, then submit
 * them. The activity owns two lists that the adapter reads by reference: interestList holds every
 * choice and selectedList holds the picked ones. Each tap changes selectedList in the click
 * callback and then asks the adapter to redraw, which is how the highlighting changes. Submitting
 * joins the picked twoId values and sends them with SaveHoppyTask, and the screen closes on
 * success.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HoppyListsBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.SaveHoppyTask;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.LoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectInterestActivity extends BaseActivity {

    @Bind(R.id.selectinterest_rv)
    LoadRecyclerView selectinterestRv;
    @Bind(R.id.selectinterest_submint_tv)
    TextView selectinterestSubmintTv;
    /**
     * Both lists are handed to the adapter by reference, not copied, so edits here appear once
     * notifyDataSetChanged runs.
     */
    List<HoppyListsBean> interestList = new ArrayList<>();
    List<HoppyListsBean> selectedList = new ArrayList<>();
    SelectInterestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectinterest);
        ButterKnife.bind(this);

        // Three tags per row, and loading more is turned off because the whole list arrives with
        // the intent.
        selectinterestRv.setLayoutManager(new GridLayoutManager(this, 3));
        selectinterestRv.setNeedLoading(false);
        //加载数据
        if(getIntent().getSerializableExtra("listhoppylistsbean")!=null){
            // If the extra is absent, the list stays empty and the grid shows nothing.
            interestList.addAll((List<HoppyListsBean>)getIntent().getSerializableExtra("listhoppylistsbean"));
        }
        adapter = new SelectInterestAdapter(interestList, selectedList, this);
        selectinterestRv.setAdapter(adapter);
        adapter.setSelectInterestItemOnClickLiener(new SelectInterestAdapter.SelectInterestItemOnClickLiener() {
            @Override
            public void itemClick(int position) {
                //处理点击事件
                if (!selectedList.contains(interestList.get(position))) {
                    // The limit is checked only when adding. With ten picked, an eleventh tap
                    // shows a toast and returns before any redraw, while tapping a picked item
                    // still removes it.
                    if (selectedList.size() >= 10) {
                        showToastMsg("最多选择10项");
                        return;
                    }
                    selectedList.add(interestList.get(position));
                } else {
                    selectedList.remove(interestList.get(position));
                }
                // The submit view is enabled only while at least one item is picked, matching the
                // early return in onViewClicked.
                if (selectedList.size() > 0) {
                    selectinterestSubmintTv.setBackgroundColor(getResources().getColor(R.color.color_f74f83));
                    selectinterestSubmintTv.setEnabled(true);
                } else {
                    selectinterestSubmintTv.setBackgroundColor(getResources().getColor(R.color.color_fddce6));
                    selectinterestSubmintTv.setEnabled(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns false without calling super, so the superclass's default back
        // handling does not run on this screen.
        if(keyCode==KeyEvent.KEYCODE_BACK) return false;
        return super.onKeyDown(keyCode, event);
    }
    @OnClick(R.id.selectinterest_submint_tv)
    public void onViewClicked() {
        if (selectedList.size()==0) return;
        StringBuilder ids = new StringBuilder();
        for (HoppyListsBean listsBean:selectedList){
            ids.append(listsBean.twoId);
            ids.append(",");
        }
        // Drops the trailing comma, so twoId values 3 and 7 give "3,7," and then "3,7". The empty
        // check above keeps this from running on an empty builder.
        ids.delete(ids.length()-1, ids.length() );
        SaveHoppyTask saveHoppyTask = new SaveHoppyTask(this, ids.toString());
        saveHoppyTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((String) response);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToastMsg( strMsg );
            }

            public void handleSuccess(String data) {
                // Only a success closes the screen. A failure shows the server message and leaves
                // the selection as it was.
                finish();
            }
        });
        saveHoppyTask.send();
    }
}
