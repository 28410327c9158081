/*
 * Shows the cart grouped by hospital plus a paged grid of recommended goods, and sends each cart
 * change (select, quantity, doctor, delete) to the server as a task whose success response is a
 * new ShopCartGroup handed to showCartData. showCartData replaces the stored group, refills the
 * list, updates total and submit text, and rebuilds the per-hospital map of selected items. Clicks
 * on the select-all box and on views with ids such as cb_goods or btn_delete all arrive in
 * onClick, told apart by id, with the item read from the view's tag. currentDetail keeps the item
 * last acted on for the delete dialog, the doctor picker result and quantity events.
 */
package com.seldenia.jameic.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.bean.ShopCart;
import com.seldenia.jameic.bean.ShopCartDetail;
import com.seldenia.jameic.bean.ShopCartGroup;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.GoodsRecommendListTask;
import com.seldenia.jameic.http.task.ShopCartDelTask;
import com.seldenia.jameic.http.task.ShopCartEditTask;
import com.seldenia.jameic.http.task.ShopCartListTask;
import com.seldenia.jameic.http.task.ShopCartSelectTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.RecommendGoodsAdapter;
import com.seldenia.jameic.view.adapter.ShoppingCartAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.doctor.DoctorRadioListActivity;
import com.seldenia.jameic.view.order.OrderConfirmActivity;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 购物车
 */

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_listview)
    MyListView mListview;
    @Bind(R.id.m_gridView)
    MyGridView mGridView;
    @Bind(R.id.m_scrollview)
    PullToRefreshScrollView mPullScrollview;
    @Bind(R.id.m_cb_all)
    CheckBox mCbAll;
    @Bind(R.id.m_tv_total_money)
    TextView mTvTotalMoney;
    @Bind(R.id.m_tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;
    @Bind(R.id.lin_tj_goods_container)
    LinearLayout mLinTjGoodsContainer;

    private ShoppingCartAdapter shoppingCartAdapter;
    private RecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * Page of recommended goods last requested: starts at 1, pull-down resets it to 1, pull-up
     * increments it before loading, and a failed load-more takes the increment back.
     */
    private int pageNumber = 1;
    /**
     * Last cart returned by the server; onClick, the submit handler and the edit and delete tasks
     * read it, and only showCartData sets it.
     */
    private ShopCartGroup shopCartGroup;
    /**
     * Hospital id mapped to a map of detail id to selected ShopCartDetail, rebuilt on each cart
     * refresh and handed to the list adapter.
     */
    private Map<String, Map<String, Object>> selectedDetailMap;
    /**
     * Cart item the user last acted on; set in onClick and by the quantity event, then read later
     * when the delete is confirmed or the doctor picker returns.
     */
    private ShopCartDetail currentDetail;
    /**
     * Created on first use and reused; title, message and both buttons are set again each time it
     * is shown.
     */
    private CommonAlertDialog deleteDialog;

    private void initActionBar() {
        mActionBar.setActionBarTitle("购物车");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Single path for every cart response: stores the group so later clicks see the server's ids
     * and selection, then updates total, settle count, check boxes and the enabled look of the
     * footer.
     */
    private void showCartData(ShopCartGroup shopCartGroup) {
        this.shopCartGroup = shopCartGroup;
        shoppingCartAdapter.setList(shopCartGroup.getList());

        mTvTotalMoney.setText(String.format(getResources().getString(R.string.txt_money), shopCartGroup.getTotal()));
        mTvSubmit.setText(String.format(getResources().getString(R.string.txt_to_settle), shopCartGroup.getSelectedNum()));

        // Must run after the field is assigned above, because refreshSelectState walks the stored
        // group rather than this parameter.
        refreshSelectState();

        // A missing or empty list greys the total and submit button and disables both submit and
        // select-all; a non-empty one restores the red total and enables them.
        if (shopCartGroup.getList() != null && shopCartGroup.getList().size() != 0) {
            mTvSubmit.setBackgroundResource(R.drawable.bg_ljyy);
            mTvTotalMoney.setTextColor(getResources().getColor(R.color.color_red));
            mTvSubmit.setEnabled(true);
            mCbAll.setEnabled(true);
        } else {
            mTvSubmit.setBackgroundColor(getResources().getColor(R.color.color_bbbbbb));
            mTvTotalMoney.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            mTvSubmit.setEnabled(false);
            mCbAll.setEnabled(false);
        }
    }

    /**
     * Requests page pageNumber of recommended goods, 10 per page, so callers set pageNumber first;
     * refreshType decides whether the result replaces the grid (pull refresh) or is appended to it
     * (load more).
     */
    private void loadRecommendGoods(final XListRefreshType refreshType) {
        GoodsRecommendListTask listTask = new GoodsRecommendListTask(this, pageNumber, 10);
        listTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String msg) {
                // Undoes the increment made in onPullUpToRefresh so the next pull-up asks for the
                // same page again; e.g. a failed page 2 leaves pageNumber at 1.
                if (XListRefreshType.ON_LOAD_MORE == refreshType) {
                    pageNumber--;
                }
                // Hides the section only when nothing has been shown yet, so earlier pages stay
                // visible after a failed load-more.
                if (recommendGoodsAdapter.getCount() == 0) {
                    mLinTjGoodsContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Object response) {
                showGoods((GoodsGroup) response);
            }

            private void showGoods(GoodsGroup goodsGroup) {
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    recommendGoodsAdapter.setList(goodsGroup.getProducts());
                } else {
                    recommendGoodsAdapter.addList(goodsGroup.getProducts());
                }
                // On the last page only pull-down stays active; e.g. with a maximum of 3, reaching
                // page 3 switches to PULL_FROM_START so no page 4 is asked for.
                if (pageNumber >= goodsGroup.getMaxPageNumber()) {
                    mPullScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullScrollview.setMode(PullToRefreshBase.Mode.BOTH);
                }

                // Visibility follows this response alone, so a load-more page with no products
                // hides the container even when earlier pages are in the grid.
                if (goodsGroup.getProducts() != null && goodsGroup.getProducts().size() != 0) {
                    mLinTjGoodsContainer.setVisibility(View.VISIBLE);
                } else {
                    mLinTjGoodsContainer.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull indicator once the task finishes, whichever of the handlers above
                // ran.
                mPullScrollview.onRefreshComplete();
            }
        });
        listTask.send();
    }

    /**
     * Removes one detail from the cart named by the stored group's cart id; on success the
     * returned cart is shown as it is, and on failure only the server message is toasted.
     */
    private void deleteCartItem(String detailId) {
        ShopCartDelTask task = new ShopCartDelTask(this, shopCartGroup.getShopCartId(), detailId);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onSuccess(Object response) {
                showCart((ShopCartGroup) response);
            }

            private void showCart(ShopCartGroup shopCartGroup) {
                showCartData(shopCartGroup);
            }
        });
        task.send();
    }

    /**
     * Changes one item's quantity or doctor; callers pass null for the one they leave alone, e.g.
     * quantity "2" with a null doctor, or a null quantity with a doctor id.
     */
    private void editCartItem(String detailId, String num, String doctorId) {
        ShopCartEditTask task = new ShopCartEditTask(this, shopCartGroup.getShopCartId(), detailId, num, doctorId);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onSuccess(Object response) {
                showCart((ShopCartGroup) response);
            }

            private void showCart(ShopCartGroup shopCartGroup) {
                showCartData(shopCartGroup);
            }
        });
        task.send();
    }

    /**
     * detailIds is one id or a comma-joined list such as "11,12"; the check boxes are then redrawn
     * from the returned cart, so they show the server's state rather than the tapped one.
     */
    private void selectCartItem(String detailIds, boolean selected) {
        ShopCartSelectTask task = new ShopCartSelectTask(this, detailIds, selected);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onSuccess(Object response) {
                showCart((ShopCartGroup) response);
            }

            private void showCart(ShopCartGroup shopCartGroup) {
                showCartData(shopCartGroup);
            }
        });
        task.send();
    }

    private void initViews() {
        shoppingCartAdapter = new ShoppingCartAdapter(this, this);
        mListview.setAdapter(shoppingCartAdapter);
        mListview.setEmptyView(mLinEmptyView);
        // Two columns share the screen width minus 48dp of margins; e.g. a 1080px screen where
        // 48dp is 144px gives (1080 - 144) / 2 = 468px per cell.
        int cellWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 48.0F)) / 2;
        recommendGoodsAdapter = new RecommendGoodsAdapter(this, cellWidth);
        mGridView.setAdapter(recommendGoodsAdapter);

        // Select-all goes through the same onClick as the row views, which dispatches on the view
        // id.
        mCbAll.setOnClickListener(this);

        mPullScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        mPullScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts paging at 1 and reloads both the recommendations and the
                // cart.
                pageNumber = 1;
                loadRecommendGoods(XListRefreshType.ON_PULL_REFRESH);
                loadCartList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Incremented before the request; the failure handler in loadRecommendGoods
                // decrements it again.
                pageNumber++;
                loadRecommendGoods(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    /**
     * Fetches the whole cart and shows it; a failure does nothing, so the previous cart stays on
     * screen.
     */
    private void loadCartList() {
        ShopCartListTask cartListTask = new ShopCartListTask(this);
        cartListTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String msg) {
            }

            @Override
            public void onSuccess(Object response) {
                showCart((ShopCartGroup) response);
            }

            private void showCart(ShopCartGroup shopCartGroup) {
                showCartData(shopCartGroup);
            }
        });
        cartListTask.send();
    }

    /**
     * Rebuilds the selection map from each item's isSelected flag and checks select-all only if
     * every item in every hospital is selected. E.g. hospital A with item 1 selected and item 2
     * not gives {A: {1: item1}} and an unchecked box; a hospital with no selected item still gets
     * an empty inner map.
     */
    private void refreshSelectState() {
        if (selectedDetailMap == null) {
            selectedDetailMap = new HashMap<>();
        }
        selectedDetailMap.clear();
        boolean allChecked = true;
        for (ShopCart shopCart : shopCartGroup.getList()) {
            Map<String, Object> subMap = new HashMap<>();
            for (ShopCartDetail goods : shopCart.getGoods()) {
                if (goods.isSelected()) {
                    subMap.put(goods.getShopCartDetailId(), goods);
                } else {
                    allChecked = false;
                }
            }
            selectedDetailMap.put(shopCart.getHospitalId(), subMap);
        }
        shoppingCartAdapter.setMaps(selectedDetailMap);
        if (allChecked) {
            mCbAll.setChecked(true);
        } else {
            mCbAll.setChecked(false);
        }

        // With an empty list the loop never clears allChecked, so the box was just checked; this
        // branch unchecks and disables it again.
        if (shopCartGroup.getList() != null && shopCartGroup.getList().size() != 0) {
            mCbAll.setEnabled(true);
        } else {
            mCbAll.setChecked(false);
            mCbAll.setEnabled(false);
        }
    }

    /**
     * The positive button reads currentDetail when pressed, not when the dialog opens, so it
     * deletes whatever item currentDetail holds at that moment.
     */
    private void showDeleteConfirm() {
        if (deleteDialog == null) {
            deleteDialog = new CommonAlertDialog(this);
        }
        deleteDialog.setTitle("删除提示");
        deleteDialog.setMessage("确定删除该商品吗?");
        deleteDialog.setPositiveButton(R.string.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCartItem(currentDetail.getShopCartDetailId());
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @OnItemClick(R.id.m_gridView)
    void OnItemClick(int position) {
        if (!Util.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", recommendGoodsAdapter.getList().get(position).getProductId());
            ActivityUtil.next(this, GoodsDetailActivity.class, bundle, -1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // 医生选择返回
                    if (data != null) {
                        DoctorInfo doctorInfo = (DoctorInfo) data.getSerializableExtra("object");
                        editCartItem(currentDetail.getShopCartDetailId(), null, doctorInfo.getId());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.cb_goods:
                CheckBox cb_goods = (CheckBox) v;
                currentDetail = (ShopCartDetail) v.getTag();
                String ids = "";
                // The search only checks that the tapped item is still in the stored cart; if no
                // item matches, ids stays an empty string.
                outer:
                for (ShopCart shopCart : shopCartGroup.getList()) {
                    for (ShopCartDetail goods : shopCart.getGoods()) {
                        if (currentDetail.getShopCartDetailId().equals(goods.getShopCartDetailId())) {
                            ids = ids + goods.getShopCartDetailId();
                            break outer;
                        }
                    }
                }
                // 单个商品选中
                selectCartItem(ids, cb_goods.isChecked());
                break;
            case R.id.m_cb_all:
                CheckBox cb_all = (CheckBox) v;
                // 全选
                if (!Util.isFastDoubleClick()) {
                    // Joins every item id across all hospitals with commas, e.g. items 11, 12 and
                    // 20 give "11,12,20"; isFirst keeps a comma off the front.
                    String all_ids = "";
                    boolean isFirst = true;
                    for (ShopCart shopCart : shopCartGroup.getList()) {
                        for (ShopCartDetail goods : shopCart.getGoods()) {
                            if (!isFirst) {
                                all_ids = all_ids + ",";
                            }
                            all_ids = all_ids + goods.getShopCartDetailId();
                            isFirst = false;
                        }
                    }
                    // Sends the box's new state, so unchecking select-all deselects every item at
                    // once.
                    selectCartItem(all_ids, cb_all.isChecked());
                }
                break;
            case R.id.cb_hospital:
                CheckBox cb_hospital = (CheckBox) v;
                String hospital_id = v.getTag().toString();
                String hospital_ids = "";
                // Only the hospital whose id equals the tag is joined, with the same comma rule,
                // and the break stops the search there.
                for (ShopCart shopCart : shopCartGroup.getList()) {
                    if (hospital_id.equals(shopCart.getHospitalId())) {
                        boolean isFirst = true;
                        for (ShopCartDetail goods : shopCart.getGoods()) {
                            if (!isFirst) {
                                hospital_ids = hospital_ids + ",";
                            }
                            hospital_ids = hospital_ids + goods.getShopCartDetailId();
                            isFirst = false;
                        }
                        break;
                    }
                }
                // 医院下全部商品选中
                selectCartItem(hospital_ids, cb_hospital.isChecked());
                break;
            case R.id.lin_parent_container:
                currentDetail = (ShopCartDetail) v.getTag();
                bundle = new Bundle();
                // Opens goods detail for this row's goods, with the doctor currently assigned to
                // it.
                bundle.putString("id", currentDetail.getGoodsId());
                bundle.putString("doctor_id", currentDetail.getDoctorId());
                ActivityUtil.next(this, GoodsDetailActivity.class, bundle, -1);
                break;
            case R.id.lin_doctor_info:
                if (!Util.isFastDoubleClick()) {
                    // 切换医生
                    currentDetail = (ShopCartDetail) v.getTag();
                    bundle = new Bundle();
                    bundle.putString("id", currentDetail.getGoodsId());
                    bundle.putString("doctor_id", currentDetail.getDoctorId());
                    // Request code 1 sends the picker's result back to onActivityResult, which
                    // changes the doctor of currentDetail.
                    ActivityUtil.next(this, DoctorRadioListActivity.class, bundle, 1);
                }
                break;
            case R.id.iv_goods_jian:
                // 数量减
                currentDetail = (ShopCartDetail) v.getTag();
                Integer jian_num = Integer.valueOf(currentDetail.getNum());
                // The lowest quantity is 1: at 1 the decrement is refused here, otherwise the new
                // count is sent, e.g. 3 is sent as "2".
                if (jian_num == 1) {
                    showToastMsg("不能再少了!");
                } else {
                    jian_num--;
                    editCartItem(currentDetail.getShopCartDetailId(), String.valueOf(jian_num), null);
                }
                break;
            case R.id.iv_goods_add:
                // 数量加
                if (!Util.isFastDoubleClick()) {
                    currentDetail = (ShopCartDetail) v.getTag();
                    Integer add_num = Integer.valueOf(currentDetail.getNum());
                    add_num++;
                    // Stock caps the quantity: with num 5 and stock 5, add_num becomes 6 and is
                    // refused; with stock 6 it is sent as "6".
                    if (add_num > Integer.valueOf(currentDetail.getStock())) {
                        showToastMsg("不能再多了!");
                    } else {
                        editCartItem(currentDetail.getShopCartDetailId(), String.valueOf(add_num), null);
                    }
                }
                break;
            case R.id.btn_delete:
                // 删除商品
                if (!Util.isFastDoubleClick()) {
                    currentDetail = (ShopCartDetail) v.getTag();
                    showDeleteConfirm();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come before initActionBar and initViews, which use the bound
        // fields; the cart itself is loaded in onResume, which follows onCreate.
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        initActionBar();
        initViews();
        loadRecommendGoods(XListRefreshType.ON_PULL_REFRESH);
        // From here until onDestroy unregisters it, onEventMainThread receives posted
        // EventMessages on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectedDetailMap != null) {
            selectedDetailMap.clear();
            selectedDetailMap = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * For "shop_cart_num_change" the item comes under "object" and the count under "number";
     * counts above stock or below 1 are refused, others are sent after the keyboard is hidden,
     * e.g. with stock 4, 4 is sent and 5 is refused.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.getType().equals("shop_cart_num_change")) {
            currentDetail = (ShopCartDetail) eventMessage.getBundle().getSerializable("object");
            int num = eventMessage.getBundle().getInt("number");
            if (num > Integer.valueOf(currentDetail.getStock())) {
                showToastMsg("不能再多了!");
            } else if (num <= 0) {
                showToastMsg("不能再少了!");
            } else {
                hideSoftInput();
                editCartItem(currentDetail.getShopCartDetailId(), String.valueOf(num), null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including right after onCreate, so the
        // cart is fetched again on every return.
        loadCartList();
    }

    @OnClick(R.id.m_tv_submit)
    public void onViewClicked() {
        // Checkout needs a selected count that is present and above zero; e.g. "2" opens order
        // confirmation with the cart id as "id", while "0" shows a hint instead.
        if (!Util.isFastDoubleClick()) {
            if (!TextUtils.isEmpty(shopCartGroup.getSelectedNum()) && Integer.valueOf(shopCartGroup.getSelectedNum()) > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("id", shopCartGroup.getShopCartId());
                ActivityUtil.next(this, OrderConfirmActivity.class, bundle, -1);
            } else {
                showToastMsg("还没有选择商品哦");
            }
        }
    }
}
