/*
 * Lets the user pick up to five labels for a diary and returns them to the caller. The selected
 * row holds one view per entry of selectedLabels, in the same order, or a single placeholder when
 * nothing is chosen. The hot row holds one view per hotLabels entry, and the list view shows
 * searchResults. Taps on hot labels, search results and selected labels all change the one
 * selectedLabels list and recolour the matching hot view. Confirm sends that list back as the
 * "labels" extra. Hot labels load once in onCreate, and typing starts searches whose stale replies
 * are discarded.
 */
package com.seldenia.jameic.view.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DiaryTagListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DiaryTagListTask;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.adapter.LableSreachAdapter;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.widget.LableLinearLayot;
import com.seldenia.jameic.widget.LinearLineWrapLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LableSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.labelselect_search_et)
    EditText labelselectSearchEt;
    @Bind(R.id.label_search_confirm)
    TextView labelSearchConfirm;
    @Bind(R.id.label_selected_llwl)
    LinearLineWrapLayout labelSelectedLlwl;
    @Bind(R.id.label_select_hot_llwl)
    LinearLineWrapLayout labelSelectHotLlwl;
    @Bind(R.id.label_select_hot_lv)
    ListView labelSelectHotLv;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.label_select_hot_ll)
    LinearLayout labelSelectHotLl;

    /**
     * Whenever this list is non-empty, its order matches the children of labelSelectedLlwl, which
     * lets a toggle remove a view with removeViewAt(indexOf). contains and indexOf compare entries
     * with LabelBean.equals.
     */
    List<LabelBean> selectedLabels = new ArrayList<>();
    /**
     * Entry i here is child i of labelSelectHotLlwl, because showHotLabels adds the views in list
     * order.
     */
    List<LabelBean> hotLabels = new ArrayList<>();
    OnSelectedLabelCancel selectedCancelListener = new OnSelectedLabelCancel();
    OnHotLabelClick hotClickListener = new OnHotLabelClick();

    LableSreachAdapter searchAdapter;
    List<LabelBean> searchResults = new ArrayList<>();


    /**
     * Builds one view per hot label. Each starts grey and switches to the blue background with
     * white text when a selected label has the same id, so labels passed in by the caller start
     * highlighted. Each view carries its bean under key_selected for the click handler.
     */
    private void showHotLabels() {
        for (int i=0;i< hotLabels.size();i++){
            LableLinearLayot labelView = new LableLinearLayot(this);
            labelView.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
            labelView.setNameTextColor(R.color.color_333333);
            for(LabelBean bean : selectedLabels){
                // Matching is by id rather than by object, so a selected bean that is a different
                // object with the same id still matches.
                if(bean.id.equals(hotLabels.get(i).id)){
                    labelView.setLabelLlBackgroundResource(R.drawable.bg_3dbeff_180_round);
                    labelView.setNameTextColor(R.color.white);
                }
            }
            labelView.setName(hotLabels.get(i).name);
            labelView.setDeleteAble(false);
            labelView.setTag(R.id.key_selected,hotLabels.get(i));
            labelView.setOnClickListener(hotClickListener);
            labelSelectHotLlwl.addView(labelView);
        }
    }

    /**
     * Toggles the tapped hot label in or out of the selection and recolours the tapped view to
     * match.
     */
    public class OnHotLabelClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            LabelBean label = (LabelBean) v.getTag(R.id.key_selected);
            if(selectedLabels.contains(label)){//取消选中
                // The view is removed before the bean so that indexOf still gives the view's
                // position. For example, with the selection [A, B, C] and B tapped, child 1 leaves
                // the row and then B leaves the list.
                labelSelectedLlwl.removeViewAt(selectedLabels.indexOf(label));
                selectedLabels.remove(label);
                LableLinearLayot view = (LableLinearLayot) v;
                view.setNameTextColor(R.color.color_333333);
                view.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);

                if(selectedLabels.size() == 0){//若全部取消则显示未选择标签的提示
                    LableLinearLayot layot = new LableLinearLayot(LableSelectActivity.this);
                    layot.setDeleteAble(false);
                    layot.setName(getResources().getString(R.string.txt_notselect_lable));
                    labelSelectedLlwl.addView(layot);
                }

            }else {
                // The first selection replaces the placeholder, so the row is emptied before the
                // new view is added.
                if(selectedLabels.size() == 0){
                    labelSelectedLlwl.removeAllViews();
                }
                // With five labels already chosen, the tap only shows a toast and the selection
                // stays at five.
                if(selectedLabels.size() == 5){
                    showToastMsg("最多可选择5个标签");
                    return;
                }
                selectedLabels.add(label);
                LableLinearLayot labelView = new LableLinearLayot(LableSelectActivity.this);
                labelView.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                labelView.setNameTextColor(R.color.color_333333);
                labelView.setName(label.name);
                labelView.setDeleteAble(true);
                // Views in the selected row get the cancel listener, so tapping one removes that
                // label.
                labelView.setTag(R.id.key_selected,label);
                labelView.setOnClickListener(selectedCancelListener);
                labelSelectedLlwl.addView(labelView);

                LableLinearLayot view = (LableLinearLayot) v;
                view.setLabelLlBackgroundResource(R.drawable.bg_3dbeff_180_round);
                view.setNameTextColor(R.color.white);
            }
        }
    }

    /**
     * Removes a label when its view in the selected row is tapped, and resets the hot view for
     * that label.
     */
    public class OnSelectedLabelCancel implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            LabelBean label = (LabelBean) view.getTag(R.id.key_selected);
            selectedLabels.remove(label);
            labelSelectedLlwl.removeView(view);
            // Finds the hot view by the label's index in hotLabels, which relies on the hot row's
            // child order. A label that is not among the hot labels has no hot view to reset.
            if(hotLabels.contains(label)){
                int index = hotLabels.indexOf(label);
                LableLinearLayot layot = (LableLinearLayot) labelSelectHotLlwl.getChildAt(index);
                layot.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                layot.setNameTextColor(R.color.color_333333);
            }

            // Removing the last label puts the placeholder text back into the empty row, restoring
            // the one-placeholder state that the next selection clears.
            if(selectedLabels.size() == 0){
                LableLinearLayot layot = new LableLinearLayot(LableSelectActivity.this);
                layot.setDeleteAble(false);
                layot.setName(getResources().getString(R.string.txt_notselect_lable));
                labelSelectedLlwl.addView(layot);
            }
        }
    }

    /**
     * Type 1 fills the hot labels and type 2 fills the search results. Each request sends the
     * current search text and the "id" extra (the diary book's id).
     */
    private void loadTags(final int type){
        // The search text is captured when the request is sent, so that the reply can be compared
        // with what the box holds when it arrives.
        final String query = labelselectSearchEt.getText().toString();
        DiaryTagListTask task = new DiaryTagListTask(this,getIntent().getStringExtra("id"),query);
        task.setCallBack(false,new AbstractHttpResponseHandler(){
            @Override
            public void onSuccess(Object result) {

                handleResult((DiaryTagListBean)result);
            }

            private void handleResult(DiaryTagListBean result) {
                if(type == 1){//默认标签
                    hotLabels.clear();
                    // A null tag list leaves hotLabels empty, and showHotLabels then adds no
                    // views.
                    if(result.diaryTag != null){
                        hotLabels.addAll(result.diaryTag);
                    }
                    showHotLabels();
                }else if(type == 2 && query.equals(labelselectSearchEt.getText().toString())){//搜索结果
                    searchResults.clear();
                    if(result.diaryTag == null || result.diaryTag.size() <= 0){
                        // An empty result becomes a single message row with id "-1", which
                        // onItemClick ignores, so the list shows a message instead of staying
                        // blank.
                        LabelBean labelBean = new LabelBean();
                        labelBean.id = "-1";
                        labelBean.name = "没有搜索到内容呢";
                        searchResults.add(labelBean);
                    }else {
                        searchResults.addAll(result.diaryTag);
                    }
                    searchAdapter.setList(searchResults);
                    // The hot section stays hidden while search results are shown; clearing the
                    // text shows it again.
                    labelSelectHotLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lableselect);
        ButterKnife.bind(this);

        // Non-deletable placeholder view, added to the selected row only when the caller passes no
        // labels.
        LableLinearLayot hotTag = new LableLinearLayot(this);
        hotTag.setDeleteAble(false);

        searchAdapter = new LableSreachAdapter(this,searchResults);
        labelSelectHotLv.setAdapter(searchAdapter);
        labelSelectHotLv.setOnItemClickListener(this);


        // The caller may pass the current selection as a serializable list under "labels"; a null
        // or empty list starts the row with the placeholder.
        if(getIntent().getSerializableExtra("labels") == null || ((List)getIntent().getSerializableExtra("labels")).size() <=0 ){

            labelSelectedLlwl.addView(hotTag);
        }else {
            // Incoming labels become deletable views in list order, which keeps the row aligned
            // with selectedLabels.
            selectedLabels.addAll((List)getIntent().getSerializableExtra("labels"));
            for(LabelBean labelBean : selectedLabels){
                LableLinearLayot labelView = new LableLinearLayot(this);
                labelView.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                labelView.setNameTextColor(R.color.color_333333);
                labelView.setName(labelBean.name);
                labelView.setDeleteAble(true);
                labelView.setTag(R.id.key_selected,labelBean);
                labelView.setOnClickListener(selectedCancelListener);

                labelSelectedLlwl.addView(labelView);
            }

        }
        // Hot labels are requested after selectedLabels is filled, so that showHotLabels can
        // highlight the labels already chosen.
        loadTags(1);

        labelselectSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit that leaves text in the box sends a new search. Clearing the box
                // empties the results and brings back the hot section without a request.
                if(charSequence.length() > 0){
                    loadTags(2);
                }else {
                    searchResults.clear();
                    searchAdapter.setList(searchResults);
                    labelSelectHotLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.label_search_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.label_search_confirm:
                // Confirm finishes only when at least one label is chosen, returning the list as
                // the "labels" extra with RESULT_OK; otherwise a toast asks for a selection.
                if(selectedLabels.size() > 0){
                    Intent intent = new Intent();
                    intent.putExtra("labels", (Serializable) selectedLabels);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    showToastMsg("请选择标签");
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if(searchResults.get(position).id.equals("-1")){//若是无搜索内容，点击不响应
            return;
        }

        // Works like a hot-label tap, but the hot row is searched by id, because the search result
        // and the hot label come from separate replies and can be different objects.
        LabelBean label = searchResults.get(position);
        if( selectedLabels.contains(label)){//取消选中
            // The row index is taken from the list before the bean is removed, which keeps the
            // views and the list in step.
            labelSelectedLlwl.removeViewAt(selectedLabels.indexOf(label));
            selectedLabels.remove(label);


            // Every hot view with the same id goes back to grey; if none matches, nothing is
            // recoloured.
            for(int i=0;i<labelSelectHotLlwl.getChildCount();i++){
                LableLinearLayot child = (LableLinearLayot) labelSelectHotLlwl.getChildAt(i);
                LabelBean hotLabel = (LabelBean) child.getTag(R.id.key_selected);
                Log.i("LableSelectActivity", "onItemClick: " + hotLabel.id.equals(label.id));
                if(hotLabel.id.equals(label.id)){
                    child.setNameTextColor(R.color.color_333333);
                    child.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                }
            }
            if(selectedLabels.size() == 0){//若全部取消则显示未选择标签的提示
                LableLinearLayot layot = new LableLinearLayot(LableSelectActivity.this);
                layot.setDeleteAble(false);
                layot.setName(getResources().getString(R.string.txt_notselect_lable));
                labelSelectedLlwl.addView(layot);
            }

        }else {
            // The first selection clears the placeholder, and with five labels already chosen the
            // tap only shows a toast.
            if(selectedLabels.size() == 0){
                labelSelectedLlwl.removeAllViews();
            }
            if(selectedLabels.size() == 5){
                showToastMsg("最多可选择5个标签");
                return;
            }
            selectedLabels.add(label);
            LableLinearLayot labelView = new LableLinearLayot(LableSelectActivity.this);
            labelView.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
            labelView.setNameTextColor(R.color.color_333333);
            labelView.setName(label.name);
            labelView.setDeleteAble(true);
            labelView.setTag(R.id.key_selected,label);
            labelView.setOnClickListener(selectedCancelListener);
            labelSelectedLlwl.addView(labelView);

            // Highlights the hot view with the same id, if the chosen result is also a hot label.
            for(int i=0;i<labelSelectHotLlwl.getChildCount();i++){
                LableLinearLayot child = (LableLinearLayot) labelSelectHotLlwl.getChildAt(i);
                LabelBean hotLabel = (LabelBean) child.getTag(R.id.key_selected);
                if(hotLabel.id.equals(label.id)){
                    child.setLabelLlBackgroundResource(R.drawable.bg_3dbeff_180_round);
                    child.setNameTextColor(R.color.white);
                }
            }


        }

    }
}
