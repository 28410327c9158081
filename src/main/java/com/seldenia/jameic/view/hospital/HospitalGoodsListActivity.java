/*
 * Lists one hospital's products, filtered by a single product type chosen from a row of
 * radio-button labels and paged ten at a time through a pull-to-refresh scroll view. The intent
 * supplies the hospital id, a HospitalMain whose product types become the labels, and an optional
 * initial selection. selectedLabels, pageNumber and goodsAdapter are shared state. Label clicks,
 * reload and pull-down reset to page 1 and replace the list, while pull-up advances the page and
 * appends. Each of these paths ends in loadGoods, which reads the selection through
 * getSelectedTypeId and sets the scroll view's pull mode from the returned page count.
 */
package com.seldenia.jameic.view.hospital;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HospitalGoodsGroup;
import com.seldenia.jameic.bean.HospitalMain;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.SerializableMap;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HospitalGoodsListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.HospitalGoodsAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某个医院的 - 产品列表
 */
public class HospitalGoodsListActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar     mActionBar;
    @Bind(R.id.m_listview)
    MyListView          mListView;
    @Bind(R.id.m_pull_scrollview)
    PullToRefreshScrollView mPullScrollview;
    @Bind(R.id.m_lin_lable_contaienr)
    LinearLineWrapLayout    mLinLableContaienr;
    @Bind(R.id.m_iv_open)
    ImageView               mIvOpen;
    private String                id;
    /**
     * Page number of the latest request, starting at 1. Pull-up increments it before sending, so a
     * failed load-more has to roll it back.
     */
    private int                   pageNumber = 1;
    /**
     * Maps a label's firstId to whether it is selected, with "-1" standing for the 全部 label. After
     * any label click it holds exactly one entry, set to true.
     */
    private Map<String, Boolean>  selectedLabels;
    private HospitalMain          hospitalMain;
    private HospitalGoodsAdapter  goodsAdapter;

    private void readIntentExtras() {
        id = getIntent().getStringExtra("id");
        if (getIntent().getSerializableExtra("object") != null) {
            hospitalMain = (HospitalMain) getIntent().getSerializableExtra("object");
        }
        // An intent map pre-selects labels. When it is absent or yields null, the fallback below
        // gives an empty map, so nothing is checked and getSelectedTypeId returns null.
        if (getIntent().getSerializableExtra("map") != null) {
            selectedLabels = ((SerializableMap) getIntent().getSerializableExtra("map")).getMapBoolean();
        }
        if (selectedLabels == null) {
            selectedLabels = new HashMap<>();
        }
    }

    private void loadGoods(final XListRefreshType refreshType) {
        // Page size is fixed at 10, and a null type id is sent when 全部 or nothing is selected.
        HospitalGoodsListTask task = new HospitalGoodsListTask(this, id, getSelectedTypeId(), pageNumber, 10);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object t) {
                showGoods((HospitalGoodsGroup) t);
            }

            public void showGoods(HospitalGoodsGroup groups) {
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                // A refresh replaces the rows and shows the empty view if no products came back; a
                // load-more appends to what is already there.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    goodsAdapter.setList(groups.getProductInfos() == null ? null : groups.getProductInfos().getProducts());
                    if (groups.getProductInfos() == null || groups.getProductInfos().getProducts() == null || groups.getProductInfos().getProducts().size() == 0) {
                        mActionBar.getDataLoadingLayout().showDataEmptyView();
                    }
                } else {
                    goodsAdapter.addList(groups.getProductInfos() == null ? null : groups.getProductInfos().getProducts());
                }
                // Pull-up stays enabled only while pages remain. With pageNumber 2 and
                // maxPageNumber 3 the mode is BOTH, and after page 3 loads it drops to
                // PULL_FROM_START. A missing productInfos also ends paging.
                if (groups.getProductInfos() == null || pageNumber >= groups.getProductInfos().getMaxPageNumber()) {
                    mPullScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullScrollview.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // A failed refresh shows the full-page error only when no rows are displayed;
                // otherwise it shows a toast.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    if (goodsAdapter.getCount() == 0) {
                        mActionBar.getDataLoadingLayout().showDataLoadFailed(msg);
                    } else {
                        showToastMsg(msg);
                    }
                } else {
                    // Undoes the increment made in onPullUpToRefresh so the next pull-up asks for
                    // the same page again.
                    pageNumber--;
                    showToastMsg(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mPullScrollview.onRefreshComplete();
            }
        });
        task.send();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("全部产品");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload restarts from page 1 with the current label selection.
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
            }
        });
        mPullScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber++;
                loadGoods(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    private void initListAdapter() {
        goodsAdapter = new HospitalGoodsAdapter(this);
        mListView.setAdapter(goodsAdapter);
        // Tag 0 marks the label panel as collapsed. onViewClicked parses this tag, so it must be
        // set before the icon can be clicked.
        mIvOpen.setTag(0);
        // Labels are built only after readIntentExtras, because they need hospitalMain's product
        // types and selectedLabels.
        refreshTypeLabels();
    }

    /**
     * Returns the first key mapped to true, or null when no key is true or that key is "-1". If
     * several keys are true, as an intent map may allow, the map's iteration order decides which
     * one wins.
     */
    private String getSelectedTypeId() {
        String typeId = null;
        for (String key : selectedLabels.keySet()) {
            if (selectedLabels.get(key)) {
                typeId = key;
                if (key.equals("-1")) {
                    typeId = null;
                }
                break;
            }
        }
        return typeId;
    }

    /**
     * Rebuilds every label on each call. A synthetic 全部 entry with id "-1" comes first, then the
     * hospital's product types in order.
     */
    private void refreshTypeLabels() {
        mLinLableContaienr.removeAllViews();
        List<KeyValue> labels = new ArrayList<>();
        KeyValue value = new KeyValue();
        value.setName("全部");
        value.setFirstId("-1");
        labels.add(value);
        labels.addAll(hospitalMain.getProductTypes());
        for (int i = 0; i < labels.size(); i++) {
            KeyValue keyValue = labels.get(i);
            RadioButton txtLable = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_goods_lable, null);
            LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtil.dip2px(this, 5), 0, 0, DensityUtil.dip2px(this, 5));
            txtLable.setLayoutParams(params);
            txtLable.setText(keyValue.getName());
            // The tag carries the type id that the click listener reads back as the new selection.
            txtLable.setTag(keyValue.getFirstId());
            // A label is checked only when its id maps to true; a missing entry leaves it
            // unchecked.
            if (selectedLabels.get(keyValue.getFirstId()) != null && selectedLabels.get(keyValue.getFirstId())) {
                txtLable.setChecked(true);
            } else {
                txtLable.setChecked(false);
            }
            mLinLableContaienr.addView(txtLable);
            txtLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String objectId =v.getTag().toString();
                    // Clearing first makes the clicked label the only selection. Redrawing then
                    // updates the checked states, and page 1 is reloaded for that type.
                    selectedLabels.clear();
                    selectedLabels.put(objectId, true);
                    refreshTypeLabels();
                    pageNumber = 1;
                    loadGoods(XListRefreshType.ON_PULL_REFRESH);
                }
            });
        }
    }

    @OnItemClick(R.id.m_listview)
    void OnItemClick(int position) {
        // Positions below the header count are header rows and are ignored.
        if (position < mListView.getHeaderViewsCount() || position > goodsAdapter.getList().size()) {
            return;
        }
        // Subtracting the header count turns a list position into an adapter index; e.g. with one
        // header, position 1 maps to the first product.
        String   id     = goodsAdapter.getList().get(position - mListView.getHeaderViewsCount()).getId();
        Bundle   bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtil.next(this, GoodsDetailActivity.class, bundle, -1);
    }
	/*---------------------------------系统方法-------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_goods_list);
        // Views are bound first and the extras read before the init steps that use them; the first
        // page is then requested explicitly.
        ButterKnife.bind(this);
        readIntentExtras();
        initActionBar();
        initListAdapter();
        loadGoods(XListRefreshType.ON_PULL_REFRESH);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick(R.id.m_iv_open)
    public void onViewClicked() {
        // Tag 0 means collapsed, so a click expands the container to wrap all labels and shows the
        // up arrow. Tag 1 shrinks it back to a height of dip2px(50) with the down arrow.
        if (Integer.valueOf(mIvOpen.getTag().toString()) == 0) {
            mIvOpen.setTag(1);
            mIvOpen.setImageResource(R.drawable.icon_jt_top);
            mLinLableContaienr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            mIvOpen.setTag(0);
            mIvOpen.setImageResource(R.drawable.icon_jt_down);
            mLinLableContaienr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 50f)));
        }
    }
}
