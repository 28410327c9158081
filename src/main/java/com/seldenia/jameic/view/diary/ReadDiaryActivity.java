/*
 * Shows a paged list of diaries filtered by city, product and hot label, with pull-to-refresh and
 * load-more. Each filter lives in the tag of its TextView: the city tag holds a City, or "" before
 * one is chosen, and the other two hold ids, or "" when unset. Every request reads all three tags
 * back. loadDiaries sends one page request, and its callback passes the result to handleDiaryList,
 * which replaces or extends the shared diaries list and feeds it to the adapter. Product and label
 * changes arrive through onActivityResult and city changes through an EventBus city_change event;
 * each reloads from page 1.
 */
package com.seldenia.jameic.view.diary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.bean.Diary;
import com.seldenia.jameic.bean.DiaryListGroup;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BeautifulSaidDiaryListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.DiaryAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.beautifulsaid.BeautfulSaidDariySelectActivity;
import com.seldenia.jameic.view.diary.activity.DiaryProductAcitivity;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.view.diary.constant.WriteDiaryConstant;
import com.seldenia.jameic.view.home.CityListActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReadDiaryActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.readdiary_select_city)
    TextView readdiarySelectCity;
    @Bind(R.id.readdiary_select_project)
    TextView readdiarySelectProject;
    @Bind(R.id.readdiary_select_hotdairy)
    TextView readdiarySelectHotdairy;
    @Bind(R.id.readdiary_select_ll)
    LinearLayout readdiarySelectLl;
    @Bind(R.id.readdiary_lv)
    XListView readdiaryLv;
    /**
     * Holds the last page received. onLoadMore reads its next page number, so it is only usable
     * after a successful load.
     */
    DiaryListGroup diaryGroup;
    DiaryAdapter diaryAdapter;

    /**
     * Collects diaries across pages. A pull refresh clears it, load-more appends to it, and the
     * whole list goes to the adapter each time.
     */
    List<Diary> diaries = new ArrayList<>();

    private void initActionBar() {
        mActionBar.setActionBarTitle("全部日记");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ReadDiaryActivity.this.finish();
            }
        });
    }

    /**
     * obj is the city tag. Anything other than a City, such as the initial "", sends an empty city
     * name. current is the page number, starting at 1 here, and the page size is fixed at 10.
     * refreshType decides whether the result replaces or extends the list.
     */
    private void loadDiaries(Object obj, String typeid, String hotid, final int current, final XListRefreshType refreshType) {
        String cityname = "";
        if (obj instanceof City) {
            cityname = ((City) obj).getName();
        }
        BeautifulSaidDiaryListTask task = new BeautifulSaidDiaryListTask(ReadDiaryActivity.this, cityname, typeid, hotid, current, 10);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode,
                                  String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onSuccess(Object result) {
                handleDiaryList((DiaryListGroup) result, refreshType);
            }

            @Override
            public void onFinish() {
                // Ends the list view's refresh or load-more state according to refreshType, so the
                // list leaves the state the gesture started.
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
     * On a pull refresh the old items are dropped before the new page is appended; on load-more
     * the page is added to the end. Load-more is turned off when this page number equals the last
     * one, for example page 3 of 3, and back on otherwise. When getDiaryDetail() is null nothing
     * is appended and the adapter is not updated, even though a refresh has already cleared the
     * list.
     */
    private void handleDiaryList(DiaryListGroup data, XListRefreshType refreshType) {
        // Stored even when the page has no details, so the next load-more uses this response's
        // next page number.
        diaryGroup = data;
        if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
            diaries.clear();
        }
        if (data.getDiaryDetail() != null) {
            if (diaryGroup.getThisPageNumber() == diaryGroup.getLastPageNumber()) {
                readdiaryLv.setPullLoadEnable(false);
            } else {
                readdiaryLv.setPullLoadEnable(true);
            }
            diaries.addAll(data.getDiaryDetail());

            diaryAdapter.setList(diaries);
        }

    }


    /**
     * Result codes are compared with -1, the platform's RESULT_OK, so a cancelled picker leaves
     * the filters unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("onActivityResult", "onActivityResult: " + requestCode + "__" + resultCode + "__" + data);
        switch (requestCode) {
            case WriteDiaryConstant.REQ_PRODUCT_CODE:

                if (resultCode == -1) {
                    if (data != null) {
                        // The product picker returns a list. Only the first entry is used,
                        // matching the maxselect of 1 sent when it was opened, and a null or empty
                        // list returns without reloading.
                        List<ProductTypeListBean> mProducts = (List<ProductTypeListBean>) data.getSerializableExtra("products");
                        if (mProducts == null || mProducts.size() == 0) {
                            return;
                        }
                        ProductTypeListBean productBean = mProducts.get(0);

                        readdiarySelectProject.setText(productBean.name);
                        // The product id goes into the tag, where each load calls toString() on it
                        // to get the typeid filter.
                        readdiarySelectProject.setTag(productBean.id);
                        loadDiaries(readdiarySelectCity.getTag(), readdiarySelectProject.getTag().toString(), readdiarySelectHotdairy.getTag().toString(), 1, XListRefreshType.ON_PULL_REFRESH);
                    }
                }
                break;

            case WriteDiaryConstant.REQ_TYPE_CODE:
                if (resultCode == -1) {
                    if (data != null) {
                        // The label picker returns a single LabelBean; its name is shown and its
                        // id becomes the hot filter.
                        LabelBean labelBean = (LabelBean) data.getSerializableExtra("label");

                        readdiarySelectHotdairy.setText(labelBean.name);
                        readdiarySelectHotdairy.setTag(labelBean.id);
                        loadDiaries(readdiarySelectCity.getTag(), readdiarySelectProject.getTag().toString(), readdiarySelectHotdairy.getTag().toString(), 1, XListRefreshType.ON_PULL_REFRESH);
                    }
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readdiary);
        // Binding must follow setContentView so the ids resolve. Registering with EventBus here
        // pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Every request calls getTag().toString() on the project and hot labels, so these tags
        // must be non-null before the first load below. "" marks no selection.
        readdiarySelectCity.setTag("");
        readdiarySelectProject.setTag("");
        readdiarySelectHotdairy.setTag("");

        // Half the screen width after subtracting 50dp is passed to the adapter. For example, on a
        // 1080px screen where 50dp is 150px, width is (1080 - 150) / 2 = 465.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 50.0F)) / 2;
        // readdiarySelectLl is hidden on creation, and this class never makes it visible again.
        readdiarySelectLl.setVisibility(View.GONE);

        diaryAdapter = new DiaryAdapter(this, width, DensityUtil.dip2px(this, 20.0F));
        readdiaryLv.setAdapter(diaryAdapter);
        readdiaryLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadDiaries(readdiarySelectCity.getTag(), readdiarySelectProject.getTag().toString(), readdiarySelectHotdairy.getTag().toString(), 1, XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Continues from the page after the last one received, re-reading the current
                // filters from the tags.
                loadDiaries(readdiarySelectCity.getTag(), readdiarySelectProject.getTag().toString(), readdiarySelectHotdairy.getTag().toString(), diaryGroup.getNextPageNumber(), XListRefreshType.ON_LOAD_MORE);
            }
        });
        // Initial load of page 1 with the empty filters set above.
        loadDiaries(readdiarySelectCity.getTag(), readdiarySelectProject.getTag().toString(), readdiarySelectHotdairy.getTag().toString(), 1, XListRefreshType.ON_PULL_REFRESH);
        initActionBar();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, so views can be updated directly. city_change
     * carries the chosen City under "city"; it becomes both the label text and the tag, and the
     * list reloads from page 1.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType().equals("city_change")) {
            Bundle data = event.getBundle();
            City city = (City) data.getSerializable("city");
            readdiarySelectCity.setText(city.getName());
            readdiarySelectCity.setTag(city);
            loadDiaries(readdiarySelectCity.getTag(), readdiarySelectProject.getTag().toString(), readdiarySelectHotdairy.getTag().toString(), 1, XListRefreshType.ON_PULL_REFRESH);
        } else if (event.getType().equals("pull_black")) {
            if (!diaryAdapter.isIsRemove()) {
                loadDiaries(readdiarySelectCity.getTag(), readdiarySelectProject.getTag().toString(), readdiarySelectHotdairy.getTag().toString(), 1, XListRefreshType.ON_PULL_REFRESH);
            }
            diaryAdapter.setIsRemove(false);
        }
    }

    /**
     * Opens the picker for the tapped label. The city picker gets the current City, or null if
     * none is set, with read_only true. onActivityResult has no city case, so city updates are
     * applied in onEventMainThread. The product and label pickers start with the request codes
     * that onActivityResult switches on.
     */
    @OnClick({R.id.readdiary_select_city, R.id.readdiary_select_project, R.id.readdiary_select_hotdairy})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.readdiary_select_city:

                City city = readdiarySelectCity.getTag() instanceof City ? (City) readdiarySelectCity.getTag() : null;
                bundle.putBoolean("read_only", true);
                bundle.putSerializable("city", city);
                ActivityUtil.next(this, CityListActivity.class, bundle, -1);
                break;
            case R.id.readdiary_select_hotdairy:
                ActivityUtil.next(ReadDiaryActivity.this, BeautfulSaidDariySelectActivity.class, bundle, WriteDiaryConstant.REQ_TYPE_CODE);
                break;
            case R.id.readdiary_select_project:
                // Limits the product picker to one choice, the only one onActivityResult reads.
                bundle.putInt("maxselect", 1);
                ActivityUtil.next(ReadDiaryActivity.this, DiaryProductAcitivity.class, bundle, WriteDiaryConstant.REQ_PRODUCT_CODE);
                break;
        }
    }
}
