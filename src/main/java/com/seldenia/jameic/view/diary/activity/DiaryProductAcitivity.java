/*
 * Lets the user pick up to maxSelect products for a diary, either by browsing categories or by
 * typing a search, and then passes the picks on. Product types load once through
 * ProductTypelistTask: top-level entries fill the category list, the first entry's children fill
 * the details list, and the children of every second-level entry form allProducts, which the
 * search scans. Every pick or unpick changes selectedProducts and the tag row
 * diaryproductSelectedLlwl together, so tag i stays at index i of the list, and the details
 * adapter is refreshed afterwards. The next button either forwards the selection to
 * CreatDiarysBookActivity or returns it to the caller.
 */
package com.seldenia.jameic.view.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ProductTypeBean;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.ProductTypelistTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.adapter.DiaryPuoductClassificationAdapter;
import com.seldenia.jameic.view.diary.adapter.DiaryPuoductDetailsAdapter;
import com.seldenia.jameic.view.diary.adapter.DiarySreachPuoductAdapter;
import com.seldenia.jameic.widget.ClearEditText;
import com.seldenia.jameic.widget.LableLinearLayot;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiaryProductAcitivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.diaryproduct_sreach_cet)
    ClearEditText diaryproductSreachCet;

    @Bind(R.id.diaryproduct_sreach_lv)
    ListView diaryproductSreachLv;
    @Bind(R.id.diaryproduct_selected_llwl)
    LinearLineWrapLayout diaryproductSelectedLlwl;
    @Bind(R.id.diaryproduct_classification_lv)
    ListView diaryproductClassificationLv;
    @Bind(R.id.diaryproduct_detailed_lv)
    ListView diaryproductDetailedLv;
    @Bind(R.id.diaryproduct_select_ll)
    LinearLayout diaryproductSelectLl;

    /**
     * Top-level categories, filled when the type list arrives and shared with
     * classificationAdapter.
     */
    List<ProductTypeListBean> classificationList = new ArrayList<>();
    /**
     * Children of the category last clicked, shared with detailsAdapter; cleared and refilled on
     * each category click.
     */
    List<ProductTypeListBean> detailsList = new ArrayList<>();
    /**
     * Current picks in tag order: while the list is not empty, item i matches child i of
     * diaryproductSelectedLlwl. detailsAdapter is also given this list.
     */
    List<ProductTypeListBean> selectedProducts = new ArrayList<>();
    /**
     * Third-level entries collected from the loaded tree; the search matches only these.
     */
    List<ProductTypeListBean> allProducts = new ArrayList<>();
    /**
     * Matches for the current search text, shared with searchAdapter.
     */
    List<ProductTypeListBean> searchResults = new ArrayList<>();


    DiarySreachPuoductAdapter searchAdapter;
    DiaryPuoductClassificationAdapter classificationAdapter;
    DiaryPuoductDetailsAdapter detailsAdapter;
    /**
     * Upper limit on picks; onCreate replaces it with the "maxselect" extra, which falls back to
     * 10 when absent.
     */
    private int maxSelect=10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when forwarding to CreatDiarysBookActivity, so a
        // RESULT_OK from that screen closes this one too.
        if (requestCode == 1 && resultCode==RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaryproduct);
        ButterKnife.bind(this);
        maxSelect=getIntent().getIntExtra("maxselect",10);
        setupActionBar();
        // setupListeners creates the adapters, so it must run before loadProductTypes, whose
        // response handler calls setList on them.
        setupListeners();
        loadProductTypes();
    }

    private void loadProductTypes() {
        //获取分类列表
        ProductTypelistTask productTypelistTask = new ProductTypelistTask(this);
        // On success the response is cast to ProductTypeBean; on failure the handler only logs and
        // shows the error message, leaving every list empty.
        productTypelistTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object t) {
                handleProductTypeBean((ProductTypeBean) t);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                Log.i("onFailure", "onFailure: "+error_msg);
                showToastMsg(error_msg);
            }
        });
        productTypelistTask.send();
    }

    private void handleProductTypeBean(ProductTypeBean t) {
        // A null productTypes leaves classificationList empty; the loop then does nothing and both
        // adapters receive empty lists.
        if (t.productTypes != null) classificationList.addAll(t.productTypes);
        //更新一级分类列表
        for (ProductTypeListBean parentProductTypeListBean: classificationList){
            // Walks three levels: for a category A whose child B holds products P1 and P2, P1 and
            // P2 go into allProducts. Entries with null children at either level are skipped.
            if (parentProductTypeListBean.children == null) continue;
            for (ProductTypeListBean childProductTypeListBean: parentProductTypeListBean.children){
                if (childProductTypeListBean.children!=null) allProducts.addAll(childProductTypeListBean.children);//更新搜索列表数据
            }
        }
        classificationAdapter.setList(classificationList);
        //更新二级项目列表
        if (!classificationList.isEmpty() && classificationList.get(0).children != null)
            detailsList.addAll(classificationList.get(0).children);
        detailsAdapter.setList(detailsList);
    }

    private void setupListeners() {

        // Each adapter is built on the list objects the activity itself changes; setList or
        // notifyDataSetChanged is called after each change so the views follow.
        searchAdapter = new DiarySreachPuoductAdapter(this, searchResults);
        diaryproductSreachLv.setAdapter(searchAdapter);
        //搜索列表
        classificationAdapter = new DiaryPuoductClassificationAdapter(this, classificationList);
        diaryproductClassificationLv.setAdapter(classificationAdapter);
        //产品分类列表
        detailsAdapter = new DiaryPuoductDetailsAdapter(this, detailsList, selectedProducts);
        diaryproductDetailedLv.setAdapter(detailsAdapter);
        //产品详情列表
        classificationAdapter.setOnProDuctItemClick(new DiaryPuoductClassificationAdapter.OnProDuctClassificationItemClick() {
            @Override
            public void onProDuctClassificationItemClick(ProductTypeListBean productTypeListBean) {
                //分类列表点击
                detailsList.clear();
                // The details list is replaced, not added to, so only the clicked category's
                // children show; null children leave it empty.
                if (productTypeListBean.children != null)
                    detailsList.addAll(productTypeListBean.children);
                detailsAdapter.setList(detailsList);
            }
        });

        detailsAdapter.setOnProDuctItemClick(new DiaryPuoductDetailsAdapter.OnProDuctItemClick() {
            @Override
            public void onProDuctItemClick(ProductTypeListBean productTypeListBean) {
                //详情列表点击
                if (selectedProducts.contains(productTypeListBean)) {
                    //已选择
                    diaryproductSelectedLlwl.removeViewAt(selectedProducts.indexOf(productTypeListBean));
                    // Runs after the tag was removed at indexOf, because removing the item first
                    // would lose the index that finds its tag; contains and indexOf compare with
                    // equals.
                    selectedProducts.remove(productTypeListBean);
                    // Emptying the selection puts the hint text back as the row's only child.
                    if (selectedProducts.size() == 0) showNoSelectionHint();
                } else {
                    // At the limit a new pick is refused with a toast and nothing changes: with
                    // maxSelect 10 and ten picks, an eleventh tap only shows the message.
                    // Unpicking is allowed at any size.
                    if (selectedProducts.size() >= maxSelect) {
                        showToastMsg("项目最多选择"+maxSelect+"个");
                        return;
                    }
                    else if (selectedProducts.size() == 0) {
                        // The first pick clears whatever the row holds, such as the hint, so tags
                        // start at index 0 and line up with selectedProducts.
                        diaryproductSelectedLlwl.removeAllViews();
                    }
                    selectedProducts.add(productTypeListBean);
                    LableLinearLayot lableLinearLayot = new LableLinearLayot(DiaryProductAcitivity.this);
                    lableLinearLayot.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                    lableLinearLayot.setNameTextColor(R.color.color_333333);
                    lableLinearLayot.setName(productTypeListBean.name);
                    lableLinearLayot.setDeleteAble(true);
                    // Tapping a tag unpicks its product through SelectedTagClickListener, which
                    // finds it by the tag's position.
                    lableLinearLayot.setOnClickListener(new SelectedTagClickListener());
                    diaryproductSelectedLlwl.addView(lableLinearLayot);
                }
                // Redraws the detail rows, whose adapter holds selectedProducts, after the
                // selection has changed.
                detailsAdapter.notifyDataSetChanged();

            }
        });
        //搜索结果列表点击
        diaryproductSreachLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes searchResults, the list searchAdapter shows; the pick and
                // unpick steps below repeat those of the details handler.
                ProductTypeListBean productTypeListBean=searchResults.get(i);
                if (selectedProducts.contains(productTypeListBean)) {
                    //已选择
                    diaryproductSelectedLlwl.removeViewAt(selectedProducts.indexOf(productTypeListBean));
                    selectedProducts.remove(productTypeListBean);
                    if (selectedProducts.size() == 0) showNoSelectionHint();
                } else {
                    if (selectedProducts.size() >= maxSelect) {
                        showToastMsg("项目最多选择"+maxSelect+"个");
                        return;
                    }
                    else if (selectedProducts.size() == 0) {
                        diaryproductSelectedLlwl.removeAllViews();
                    }
                    selectedProducts.add(productTypeListBean);
                    LableLinearLayot lableLinearLayot = new LableLinearLayot(DiaryProductAcitivity.this);
                    lableLinearLayot.setLabelLlBackgroundResource(R.drawable.bg_gray_180_radius);
                    lableLinearLayot.setNameTextColor(R.color.color_333333);
                    lableLinearLayot.setName(productTypeListBean.name);
                    lableLinearLayot.setDeleteAble(true);
                    lableLinearLayot.setOnClickListener(new SelectedTagClickListener());
                    diaryproductSelectedLlwl.addView(lableLinearLayot);
                }
                detailsAdapter.notifyDataSetChanged();
                // Any tap on a result that gets past the limit check closes the search: results
                // are hidden, the text is cleared and the selection area returns. At the limit the
                // early return skips this, so the search stays open.
                diaryproductSreachLv.setVisibility(View.GONE);
                diaryproductSreachCet.getText().clear();
                diaryproductSelectLl.setVisibility(View.VISIBLE);
                // Clearing the text above has already fired afterTextChanged with empty text; the
                // results are emptied here and handed to the adapter so no old matches remain.
                searchResults.clear();
                searchAdapter.setList(searchResults);
            }
        });
        //监听搜索内容变化
        diaryproductSreachCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // drop results of the previous query before matching again
                searchResults.clear();
                // Non-empty text runs a new search; empty text only hides the result list and
                // shows the selection area again.
                if (editable.toString().length() > 0) {
                    for (ProductTypeListBean temp : allProducts) {
                        // Case-sensitive substring match on the name: for the text "ab", the name
                        // "Cab" matches and "AB" does not.
                        if (temp.name.contains(editable)) {
                            searchResults.add(temp);
                        }
                    }
                    searchAdapter.setList(searchResults);
                    // The result list and the selection area take turns, so showing matches hides
                    // diaryproductSelectLl.
                    diaryproductSelectLl.setVisibility(View.GONE);
                    diaryproductSreachLv.setVisibility(View.VISIBLE);
                } else {
                    diaryproductSreachLv.setVisibility(View.GONE);
                    diaryproductSelectLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Adds the hint instead of replacing the row's content; callers use it only once the last tag
     * has been removed and the row is empty.
     */
    private void showNoSelectionHint() {
        TextView tv = new TextView(DiaryProductAcitivity.this);
        tv.setText(R.string.txt_diaryprodut_notselect_hint);
        tv.setTextColor(getResources().getColor(R.color.color_d9d9d9));
        // 10 dp converted to pixels for this screen's density, used on all four sides.
        int padding = DensityUtil.dip2px(DiaryProductAcitivity.this, 10.0F);
        tv.setPadding(padding, padding, padding, padding);
        diaryproductSelectedLlwl.addView(tv);
    }

    //初始化actionBar
    private void setupActionBar() {
        mActionBar.setActionBarTitle("选择项目");
        mActionBar.setRightTxtBtn(R.string.btn_next, getResources().getColor(R.color.color_1d7dd1), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the "type" flag the selection goes on to CreatDiarysBookActivity under
                // request code 1; otherwise the screen closes with RESULT_OK and the selection.
                Bundle bundle=new Bundle();
                // The cast holds because selectedProducts is an ArrayList, which is Serializable;
                // an empty list is sent when nothing is picked.
                bundle.putSerializable("products", (Serializable) selectedProducts);
                if (getIntent().getBooleanExtra("type",false)) {
                    ActivityUtil.next(DiaryProductAcitivity.this, CreatDiarysBookActivity.class,bundle,1);
                }else {
                    ActivityUtil.backWithResult(DiaryProductAcitivity.this, RESULT_OK,bundle);
                }

            }
        });
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Unpicks by position: a tag's index among the row's children equals the index of its product
     * in selectedProducts.
     */
    private class SelectedTagClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // indexOfChild returns an int, so this calls List.remove(int) and removes by position,
            // not by object. It has to run before removeView, since after that the view is no
            // longer a child and has no index.
            selectedProducts.remove(diaryproductSelectedLlwl.indexOfChild(view));
            diaryproductSelectedLlwl.removeView(view);
            if (selectedProducts.size() == 0) {
                showNoSelectionHint();
            }
            detailsAdapter.notifyDataSetChanged();
        }
    }
}
