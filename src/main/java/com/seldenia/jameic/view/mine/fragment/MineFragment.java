/*
 * Drives the account screen. It fills the profile header and the order and cart badges from a
 * MineBean fetched by MineTask. It shows recommended goods split between a horizontal strip
 * (mineRv) and a vertical list (mineMlv), both loaded by GoodsRecommendListTask. Pull-down resets
 * paging and reloads goods and profile, pull-up appends further pages, and EventBus messages
 * trigger profile or unread-badge refreshes. Every tappable view routes to onViewClicked, which
 * switches on the view id to open a screen. Network callbacks can outlive the view, so the goods
 * callback checks mScrollview before using any view.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.bean.MineBean;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.bean.VerifyProductBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.GoodsRecommendListTask;
import com.seldenia.jameic.http.task.MineTask;
import com.seldenia.jameic.http.task.VerifyProductTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.CustomerManagement.MineHomepageActivity;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.account.DoctorVerifyActivity;
import com.seldenia.jameic.view.account.IntegralShopActivity;
import com.seldenia.jameic.view.account.WalletActivity;
import com.seldenia.jameic.view.adapter.GoodsListAdapter;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.goods.GoodsListActivity;
import com.seldenia.jameic.view.goods.ShoppingCartActivity;
import com.seldenia.jameic.view.home.MessageActivity;
import com.seldenia.jameic.view.mine.activity.MineBrowseRecordsActivity;
import com.seldenia.jameic.view.mine.activity.MineCollectionActivity;
import com.seldenia.jameic.view.mine.activity.MineLevelActivity;
import com.seldenia.jameic.view.mine.activity.MineRedenvelopesActivity;
import com.seldenia.jameic.view.mine.activity.SettingActivity;
import com.seldenia.jameic.view.mine.activity.TaskCenterActivity;
import com.seldenia.jameic.view.mine.adapter.MineRvAdapter;
import com.seldenia.jameic.view.order.OrderListActivity;
import com.seldenia.jameic.view.order.OrderRefundListActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 账户
 */

public class MineFragment extends BaseFragment implements MineRvAdapter.MineRvItemOnClick, PullToRefreshBase.OnRefreshListener2<ScrollView> {
    @Bind(R.id.mine_customerservice_iv)
    ImageView mineCustomerserviceIv;
    @Bind(R.id.mine_setting_iv)
    ImageView mineSettingIv;
    @Bind(R.id.mine_headimage_iv)
    CircleImageView mineHeadimageIv;
    @Bind(R.id.mine_username_tv)
    TextView mineUsernameTv;
    @Bind(R.id.mine_usersex_iv)
    ImageView mineUsersexIv;
    @Bind(R.id.mine_vip_tv)
    ImageView mineVipTv;
    @Bind(R.id.mine_follow_tv)
    TextView mineFollowTv;
    @Bind(R.id.mine_fans_tv)
    TextView mineFansTv;
    @Bind(R.id.mine_dairy_tv)
    TextView mineDairyTv;
    @Bind(R.id.mine_note_tv)
    TextView mineNoteTv;
    @Bind(R.id.mine_allorder_ll)
    LinearLayout mineAllorderLl;
    @Bind(R.id.mine_order_wattingpay)
    TextView mineOrderWattingpay;
    @Bind(R.id.mine_order_notuse)
    TextView mineOrderNotuse;
    @Bind(R.id.mine_order_wattingevaluate)
    TextView mineOrderWattingevaluate;
    @Bind(R.id.mine_order_wattingdiary)
    TextView mineOrderWattingdiary;
    @Bind(R.id.mine_order_wattingrefund)
    TextView mineOrderWattingrefund;
    @Bind(R.id.mine_wallet_tv)
    TextView mineWalletTv;
    @Bind(R.id.mine_wallet_num_tv)
    TextView mineWalletNumTv;
    @Bind(R.id.mine_wallet_ll)
    LinearLayout mineWalletLl;
    @Bind(R.id.mine_envelopes_tv)
    TextView mineEnvelopesTv;
    @Bind(R.id.mine_envelopes_num_tv)
    TextView mineEnvelopesNumTv;
    @Bind(R.id.mine_envelopes_ll)
    LinearLayout mineEnvelopesLl;
    @Bind(R.id.mine_collection_tv)
    TextView mineCollectionTv;
    @Bind(R.id.mine_collection_num_tv)
    TextView mineCollectionNumTv;
    @Bind(R.id.mine_collection_ll)
    LinearLayout mineCollectionLl;
    @Bind(R.id.mine_browse_tv)
    TextView mineBrowseTv;
    @Bind(R.id.mine_browse_num_tv)
    TextView mineBrowseNumTv;
    @Bind(R.id.mine_browse_ll)
    LinearLayout mineBrowseLl;
    @Bind(R.id.mine_order_shoppingcart)
    TextView mineOrderShoppingcart;
    @Bind(R.id.mine_order_task)
    TextView mineOrderTask;
    @Bind(R.id.mine_order_stages)
    TextView mineOrderStages;
    @Bind(R.id.mine_order_integral)
    TextView mineOrderIntegral;
    @Bind(R.id.mine_drugtest_iv)
    ImageView mineDrugtestIv;
    @Bind(R.id.mine_drugtest_rl)
    RelativeLayout mineDrugtestRl;
    @Bind(R.id.mine_doctorcheck_iv)
    ImageView mineDoctorcheckIv;
    @Bind(R.id.mine_doctorcheck_rl)
    RelativeLayout mineDoctorcheckRl;
    @Bind(R.id.mine_invitingfriends_iv)
    ImageView mineInvitingfriendsIv;
    @Bind(R.id.mine_invitingfriends_rl)
    RelativeLayout mineInvitingfriendsRl;
    @Bind(R.id.mine_mlv)
    MyListView mineMlv;
    @Bind(R.id.m_scrollview)
    PullToRefreshScrollView mScrollview;
    @Bind(R.id.mine_vip_ll)
    LinearLayout mineVipLl;
    @Bind(R.id.mine_image_iv)
    ImageView mineImageIv;
    @Bind(R.id.mine_rv)
    RecyclerView mineRv;
    @Bind(R.id.mine_shoppingcart_num)
    TextView mineShoppingcartNum;
    @Bind(R.id.mine_order_wattingpay_num)
    TextView mineOrderWattingpayNum;
    @Bind(R.id.mine_order_notuse_num)
    TextView mineOrderNotuseNum;
    @Bind(R.id.mine_order_wattingevaluate_num)
    TextView mineOrderWattingevaluateNum;
    @Bind(R.id.mine_order_wattingdiary_num)
    TextView mineOrderWattingdiaryNum;
    @Bind(R.id.mine_order_wattingrefund_num)
    TextView mineOrderWattingrefundNum;
    @Bind(R.id.tv_msg_unread_count)
    TextView mTvMsgUnreadCount;

    /**
     * The adapter of the vertical list. After a 20-item load it holds whatever is left once the
     * first ten go to the strip, plus every page appended by pull-up.
     */
    GoodsListAdapter goodsAdapter;
    /**
     * Page number of the latest recommend request, counted in pages of ten: the first 20-item load
     * is page 1, and the first pull-up jumps to page 3. It is reset to 1 by pull-down and read
     * when the task is built, so callers set it first.
     */
    private int page = 1;
    /**
     * The latest profile data. It stays null until the first MineTask success, and updateMineViews
     * reads it with no null check.
     */
    MineBean mineBean;
    /**
     * The strip's adapter. It is created in onViewCreated, and the goods callback calls
     * notifyDataSetChanged on it after refilling recommendGoods.
     */
    MineRvAdapter recommendAdapter;
    /**
     * The backing list of the strip, shared with recommendAdapter. For that reason it is only
     * changed in place and never reassigned. When non-empty it ends with a null entry.
     */
    List<Goods> recommendGoods = new ArrayList<>();

    /**
     * Must run after ButterKnife.bind, because it uses bound views. The fragment is its own
     * refresh listener, so pull gestures arrive in onPullDownToRefresh and onPullUpToRefresh.
     */
    private void initViews() {
        goodsAdapter = new GoodsListAdapter(getContext());
        mineMlv.setAdapter(goodsAdapter);
        mineMlv.setFocusable(false);
        mScrollview.setOnRefreshListener(this);
        // position indexes goodsAdapter's current list directly. The product id travels under the
        // "id" key, the same key onItem uses for strip taps.
        mineMlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id",goodsAdapter.getList().get(position).getProductId());
                ActivityUtil.next(getActivity(), GoodsDetailActivity.class, bundle, -1);
            }
        });

        // Sets the unread badge once at creation. Later changes come through the message_change
        // event.
        intUnReadMsgCount();
    }

    /**
     * pageSize selects the behaviour. A size of 20 is used for the first load and for pull-down,
     * and it feeds both the strip and the list. A size of 10 is used by pull-up and only adds to
     * the list. The request reads the page field as it stands when the task is built.
     */
    private void loadRecommendGoods(final XListRefreshType refreshType, final int pageSize) {
        final GoodsRecommendListTask goodsRecommendListTask = new GoodsRecommendListTask(getActivity(), page, pageSize);
        goodsRecommendListTask.setCallBack(true, new AbstractHttpResponseHandler() {
            private void handleGoodsGroup(GoodsGroup result) {
                List<Goods> goodsGroup = result.getProducts();
                // Only the 20-item load refills the strip. A 10-item pull-up leaves recommendGoods
                // untouched.
                if (pageSize == 20) {
                    recommendGoods.clear();
                    // subList is a view of goodsGroup, so clearing it removes those ten items from
                    // goodsGroup itself. Example: if 20 products arrive, ten are copied to the
                    // strip and removed, and the list receives the other ten. If 7 arrive, all
                    // seven go to the strip, goodsGroup is emptied, and the list receives nothing.
                    if (goodsGroup.size() >= 10) {
                        List<Goods> groups = goodsGroup.subList(0, 10);
                        recommendGoods.addAll(groups);
                        groups.clear();
                    } else {
                        recommendGoods.addAll(goodsGroup);
                        goodsGroup.clear();
                    }
                    // The trailing null is appended only when the strip has goods, so ten goods
                    // give a strip list of size 11, while zero goods leave it empty.
                    if (recommendGoods.size() > 0) {
                        recommendGoods.add(null);
                    }
                    recommendAdapter.notifyDataSetChanged();
                }
                // A pull-down or first load replaces the list; a pull-up appends to it.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    goodsAdapter.setList(goodsGroup);
                } else {
                    goodsAdapter.addList(goodsGroup);
                }
                // Once page reaches the server's maxPageNumber, only pull-from-start stays
                // enabled, which turns off further pull-up; otherwise both directions are allowed.
                // Example: with maxPageNumber 3, the first pull-up sets page to 3 and loading more
                // stops.
                if (page >= result.getMaxPageNumber()) {
                    mScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mScrollview.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            // Stops the pull-to-refresh indicator. The null check covers a response that arrives
            // after onDestroyView, when unbind has already set mScrollview to null.
            @Override
            public void onFinish() {
                super.onFinish();
                if (mScrollview != null) {
                    mScrollview.onRefreshComplete();
                }
            }

            // Returns early once the bound views are gone, so no adapter or view is touched after
            // unbind.
            @Override
            public void onSuccess(Object result) {
                if (mScrollview == null) {
                    return;
                }
                handleGoodsGroup((GoodsGroup) result);
            }

            // Only a failed pull-up steps page back by one, so the next pull-up asks again. A
            // failed first load or pull-down leaves page unchanged.
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (XListRefreshType.ON_LOAD_MORE == refreshType) {
                    page--;
                }
            }
        });
        goodsRecommendListTask.send();
    }

    /**
     * 获取我的页面数据
     */
    private void loadMineData() {
        // Fetches the profile and redraws the header and badges. An empty onFailure leaves
        // mineBean and the current views as they were.
        MineTask task = new MineTask(getContext());
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            private void handleMineBean(MineBean mineBean) {
                // The bean is stored before updateMineViews runs, because that method reads the
                // field rather than taking a parameter.
                MineFragment.this.mineBean = mineBean;
                updateMineViews();

                // Copies timNoticeOpen onto the application's current user and hands the user back
                // to setUser. getCurrentUser must return a user here, or the setter call throws.
                User user = MyApplication.getInstance().getCurrentUser();
                user.setUserTimNoticeOpen(mineBean.timNoticeOpen);
                MyApplication.getInstance().setUser(user);
            }

            @Override
            public void onSuccess(Object result) {
                handleMineBean((MineBean) result);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
            }
        });

        task.send();
    }

    /**
     * 更新我的页面UI
     */
    private void updateMineViews() {
        // icon_head is the avatar placeholder. A sex value of true picks the male icon and false
        // the female one, and the level image is drawn centre-inside into mineVipTv.
        ImageUtil.displayImage(mineBean.avatar, mineHeadimageIv, R.drawable.icon_head);
        mineUsernameTv.setText(mineBean.name);
        mineUsersexIv.setImageResource(mineBean.sex ? R.drawable.icon_sex_man : R.drawable.icon_sex_girl);
        ImageUtil.displayImageCenterInside(mineBean.userLevel, mineVipTv);
        // The four counters are inserted into format strings from resources with String.format, so
        // each resource must hold exactly the placeholder its count needs.
        mineFollowTv.setText(String.format(getResources().getString(R.string.txt_customerment_customerfollow), mineBean.attentionNum));
        mineFansTv.setText(String.format(getResources().getString(R.string.txt_customerment_customerfans), mineBean.fansNum));
        mineDairyTv.setText(String.format(getResources().getString(R.string.txt_customerment_diary), mineBean.diaryNum));
        mineNoteTv.setText(String.format(getResources().getString(R.string.txt_customerment_note), mineBean.articlNum));

        // balance is turned into a string with +"" and then formatted for display by
        // Util.addMoneyRmdBigAndSmall.
        mineWalletNumTv.setText(Util.addMoneyRmdBigAndSmall(mineBean.balance+""));
        mineEnvelopesNumTv.setText(mineBean.redPackage + "个");
        mineCollectionNumTv.setText(mineBean.favNum + "");
        mineBrowseNumTv.setText(mineBean.viewNum + "");

        // Each count badge is hidden at zero and shown otherwise, and its text is set in both
        // cases. Example: shopCartNum 3 shows "3", while 0 hides the badge, which still holds "0".
        if (mineBean.shopCartNum == 0) {
            mineShoppingcartNum.setVisibility(View.GONE);
        } else {
            mineShoppingcartNum.setVisibility(View.VISIBLE);
        }
        mineShoppingcartNum.setText(mineBean.shopCartNum + "");

        if (mineBean.orderNoPayNum == 0) {
            mineOrderWattingpayNum.setVisibility(View.GONE);
        } else {
            mineOrderWattingpayNum.setVisibility(View.VISIBLE);
        }
        mineOrderWattingpayNum.setText(mineBean.orderNoPayNum + "");

        if (mineBean.orderNoUseNum == 0) {
            mineOrderNotuseNum.setVisibility(View.GONE);
        } else {
            mineOrderNotuseNum.setVisibility(View.VISIBLE);
        }
        mineOrderNotuseNum.setText(mineBean.orderNoUseNum + "");

        if (mineBean.orderNoEvaluateNum == 0) {
            mineOrderWattingevaluateNum.setVisibility(View.GONE);
        } else {
            mineOrderWattingevaluateNum.setVisibility(View.VISIBLE);
        }
        mineOrderWattingevaluateNum.setText(mineBean.orderNoEvaluateNum + "");

        if (mineBean.orderNoDiaryNum == 0) {
            mineOrderWattingdiaryNum.setVisibility(View.GONE);
        } else {
            mineOrderWattingdiaryNum.setVisibility(View.VISIBLE);
        }
        mineOrderWattingdiaryNum.setText(mineBean.orderNoDiaryNum + "");

        // Refunds follow the same hide-at-zero rule. Unlike the unread-message badge, these counts
        // are never capped.
        if (mineBean.orderRefundNum == 0) {
            mineOrderWattingrefundNum.setVisibility(View.GONE);
        } else {
            mineOrderWattingrefundNum.setVisibility(View.VISIBLE);
        }
        mineOrderWattingrefundNum.setText(mineBean.orderRefundNum + "");
    }

    /**
     * Reads the application-wide unread count. Above zero the badge is shown with the number,
     * capped as "99+" from 100 upward; zero or below hides it. Example: 42 shows "42", 150 shows
     * "99+".
     */
    public void intUnReadMsgCount() {
        int unReadMsgCount = MyApplication.getInstance().getUnReadMsgCount();
        mTvMsgUnreadCount.setText(String.valueOf(unReadMsgCount));
        if (unReadMsgCount > 0) {
            mTvMsgUnreadCount.setVisibility(View.VISIBLE);
            if (unReadMsgCount > 99) {
                mTvMsgUnreadCount.setText("99+");
            }
        } else {
            mTvMsgUnreadCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, binds the @Bind fields to this root, and
        // then calls initViews, which needs those fields. The EventBus registration here is undone
        // in onDestroyView, so events arrive only while the view exists.
        final View root = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, root);
        initViews();
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        // unbind sets every bound field to null. Any pending callback that touches a view has to
        // check for that.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this method by its name and delivers events on the main thread, which is why
     * the unused warning is suppressed. The type strings must match the senders exactly. Customer
     * and login events reload the profile, message_change only refreshes the badge, and other
     * types are ignored.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.getType().equals("customer_success") || eventMessage.getType().equals("login_sucess")) {
            loadMineData();
        } else if (eventMessage.getType().equals("message_change")) {
            intUnReadMsgCount();
        }
    }

    /**
     * Handles strip taps from MineRvAdapter. A non-empty code is used as the product id and opens
     * its detail page. A null or empty code opens the goods list in recommend mode with a
     * recommendation title.
     */
    @Override
    public void onItem(int position, String code) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(code)) {
            bundle.putString("id", code);
            ActivityUtil.next(getContext(), GoodsDetailActivity.class, bundle, -1);
        } else {
            bundle.putBoolean("is_recommend", true);
            bundle.putString("name", "为你推荐");
            ActivityUtil.next(getContext(), GoodsListActivity.class, bundle, -1);
        }

    }

    /**
     * Resets to page 1 and reloads 20 goods, which refills the strip and replaces the list, and
     * also reloads the profile.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        page = 1;
        loadRecommendGoods(XListRefreshType.ON_PULL_REFRESH, 20);
        loadMineData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // page is advanced before the request so that it asks for the next page. pageSize 10
        // leaves the strip alone and only appends. Page 1 of size 20 covers pages 1 and 2 of
        // size 10, so the first load-more skips to page 3.
        page += (page == 1) ? 2 : 1;
        loadRecommendGoods(XListRefreshType.ON_LOAD_MORE, 10);
    }

    /**
     * Reloads the profile only when the account button of the host's bottom bar is checked, so the
     * data refreshes only while this tab is the selected one. The cast requires the host activity
     * to be MainActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (((MainActivity) getActivity()).mMbbBottomBar.getCheckedRadioButtonId() == R.id.btn_account) {
            loadMineData();
        }
    }

    /**
     * Every listener set by the view binder ends here, and the id picks the target. The "type" int
     * tells MineHomepageActivity which list to show: 1 diary, 2 note, 3 follow, 4 fans. It tells
     * OrderListActivity which order state to show, from 0 for all through 4. Refunds open a
     * separate activity with no type.
     */
    @OnClick({R.id.mine_customerservice_iv, R.id.mine_setting_iv, R.id.mine_follow_tv, R.id.mine_fans_tv,
            R.id.mine_dairy_tv, R.id.mine_note_tv, R.id.mine_allorder_ll, R.id.mine_order_wattingpay_rl,
            R.id.mine_order_notuse_rl, R.id.mine_order_wattingevaluate_rl, R.id.mine_order_wattingdiary_rl,
            R.id.mine_order_wattingrefund_rl, R.id.mine_wallet_ll, R.id.mine_envelopes_ll, R.id.mine_collection_ll,
            R.id.mine_browse_ll, R.id.mine_order_shoppingcart, R.id.mine_order_task, R.id.mine_order_stages,
            R.id.mine_order_integral, R.id.mine_drugtest_rl, R.id.mine_doctorcheck_rl, R.id.mine_invitingfriends_rl,
            R.id.mine_vip_ll})
    public void onViewClicked(View view) {
        // One bundle is shared by every case that needs extras. The invite case builds its own
        // bundle2 instead.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens a fixed help page in WebActivity, passing its address under the web_url key.
            case R.id.mine_customerservice_iv:
                // 跳转到客服中心
                bundle.putString("web_url", "https://api.example/app/article/index?userType=0");
                ActivityUtil.next(getActivity(),WebActivity.class,bundle, -1);
                break;
            case R.id.mine_setting_iv:
                ActivityUtil.next(getActivity(), SettingActivity.class);
                break;
            case R.id.mine_follow_tv://关注
                bundle.putInt("type", 3);
                ActivityUtil.next(getActivity(), MineHomepageActivity.class, bundle, -1);
                break;
            case R.id.mine_fans_tv://粉丝
                bundle.putInt("type", 4);
                ActivityUtil.next(getActivity(), MineHomepageActivity.class, bundle, -1);
                break;
            case R.id.mine_dairy_tv://日记
                bundle.putInt("type", 1);
                ActivityUtil.next(getActivity(), MineHomepageActivity.class, bundle, -1);
                break;
            case R.id.mine_note_tv://文章
                bundle.putInt("type", 2);
                ActivityUtil.next(getActivity(), MineHomepageActivity.class, bundle, -1);
                break;
            case R.id.mine_allorder_ll:// 我的所有订单
                bundle.putInt("type", 0);
                ActivityUtil.next(getActivity(), OrderListActivity.class, bundle, -1);
                break;
            case R.id.mine_order_wattingpay_rl:// 我的待支付
                bundle.putInt("type", 1);
                ActivityUtil.next(getActivity(), OrderListActivity.class, bundle, -1);
                break;
            case R.id.mine_order_notuse_rl:// 我的待使用
                bundle.putInt("type", 2);
                ActivityUtil.next(getActivity(), OrderListActivity.class, bundle, -1);
                break;
            case R.id.mine_order_wattingevaluate_rl:// 我的待评价
                bundle.putInt("type", 3);
                ActivityUtil.next(getActivity(), OrderListActivity.class, bundle, -1);
                break;
            case R.id.mine_order_wattingdiary_rl:// 我的待日志
                bundle.putInt("type", 4);
                ActivityUtil.next(getActivity(), OrderListActivity.class, bundle, -1);
                break;
            case R.id.mine_order_wattingrefund_rl:// 我的待退款
                ActivityUtil.next(getActivity(), OrderRefundListActivity.class);
                break;
            case R.id.mine_wallet_ll:// 我的钱包
                ActivityUtil.next(getActivity(), WalletActivity.class);
                break;
            case R.id.mine_envelopes_ll:// 我的红包
                ActivityUtil.next(getActivity(), MineRedenvelopesActivity.class);
                break;
            case R.id.mine_collection_ll:// 我的收藏
                ActivityUtil.next(getActivity(), MineCollectionActivity.class);
                break;
            case R.id.mine_browse_ll:// 浏览记录
                ActivityUtil.next(getActivity(), MineBrowseRecordsActivity.class);
                break;
            case R.id.mine_order_shoppingcart://我的购物车
                ActivityUtil.next(getActivity(), ShoppingCartActivity.class);
                break;
            case R.id.mine_order_task://任务中心
                ActivityUtil.next(getActivity(), TaskCenterActivity.class);
                break;
            // This entry opens no screen; it only shows a short toast.
            case R.id.mine_order_stages://分期购
                Toast.makeText(getActivity(), "该功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.mine_order_integral://积分商城
                ActivityUtil.next(getActivity(), IntegralShopActivity.class);
                break;
            // Requests camera permission first. When it is granted, the scanner opens with the
            // application's QR config, and the decoded text is sent to VerifyProductTask. On
            // success, the returned code is opened as a web_url page; on failure, the server
            // message is shown as a toast. When permission is denied, a toast explains where to
            // grant it.
            case R.id.mine_drugtest_rl:// 扫码验真
                requestPermission(1, new String[]{"android.permission.CAMERA"}, "android:camera", new Runnable() {
                    @Override
                    public void run() {
                        QrManager.getInstance().init(MyApplication.getInstance().getQrConfig()).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                            @Override
                            public void onScanSuccess(final String result) {
                                VerifyProductTask task = new VerifyProductTask(getContext(), result);
                                task.setCallBack(true, new AbstractHttpResponseHandler() {
                                    private void handleVerifyProduct(VerifyProductBean result) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("web_url", result.code);
                                        bundle.putString("title", "正品验真");
                                        ActivityUtil.next(getActivity(), WebActivity.class, bundle, -1);
                                    }

                                    @Override
                                    public void onSuccess(Object result) {
                                        handleVerifyProduct((VerifyProductBean) result);
                                    }

                                    @Override
                                    public void onFailure(int errorNo, String strMsg) {
                                        showToastMsg(strMsg);
                                    }
                                });
                                task.send();
                            }
                        });
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        showToastMsg("您已拒绝应用所需相关权限，为了您更好的体验，请到应用权限管理中心设置相关权限");
                    }
                });
                break;
            case R.id.mine_doctorcheck_rl:// 医生验证
                ActivityUtil.next(getActivity(), DoctorVerifyActivity.class);
                break;
            // Uses its own bundle with is_right_btn set and calls the ActivityUtil.next overload
            // that takes a boolean, unlike the -1 form the other cases use.
            case R.id.mine_invitingfriends_rl:// 邀请好友
                Bundle bundle2 = new Bundle();
                bundle2.putString("web_url", "https://api.example/app/user/invite");
                bundle2.putString("title", "邀请好友");
                bundle2.putBoolean("is_right_btn", true);
                ActivityUtil.next(getActivity(), WebActivity.class, bundle2,false);
                break;
            case R.id.mine_vip_ll://会员等级
                ActivityUtil.next(getActivity(), MineLevelActivity.class);
                break;

            case R.id.iv_message://消息
                ActivityUtil.next(getActivity(), MessageActivity.class);
                break;
        }
    }

    /**
     * Runs after onCreateView, so the bound fields and initViews are ready. The banner is sized to
     * the full screen width and half that height, then centre-cropped. Example: a screen 1080 px
     * wide gives a 1080 x 540 banner.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 大图
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = width / 2;
        LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(width, height);
        mineImageIv.setLayoutParams(parmas);
        mineImageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The strip scrolls horizontally. recommendAdapter is created before the first
        // loadRecommendGoods because the goods callback calls notifyDataSetChanged on it.
        mineRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new MineRvAdapter(recommendGoods, getActivity());
        mineRv.setAdapter(recommendAdapter);
        recommendAdapter.setMineRvItemOnClick(this);

        // The banner image comes from the application's base data. After it, the same two loads a
        // pull-down makes are started: 20 goods at the current page, and the profile.
        ImageUtil.displayImageNotFit(MyApplication.getInstance().getBaseData().recommendImg, mineImageIv);
        loadRecommendGoods(XListRefreshType.ON_PULL_REFRESH, 20);
        loadMineData();
    }
}
