/*
 * Shows the wallet balance, a withdrawal note and a paged list of wallet entries inside a
 * pull-to-refresh scroll view. onCreate binds the views, sets up the list and requests page 1.
 * Pulling down reloads from page 1 and replaces the list, and pulling up asks for the next page
 * and appends it. pageNumber and loadedPageNumber are shared by the refresh listener, the response
 * handler and the event handler. Each response stores the wallet, updates the header texts and
 * decides whether pull-up stays enabled. Tapping an entry opens a detail screen chosen by its
 * type.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Wallet;
import com.seldenia.jameic.bean.WalletDetail;
import com.seldenia.jameic.bean.WithdrawalsInfo;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.WalletInfoTask;
import com.seldenia.jameic.http.task.WithdrawalsInfoTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.WalletAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

public class WalletActivity extends BaseActivity {


    @Bind(R.id.m_list_view)
    MyListView mListView;
    @Bind(R.id.m_pull_scrollview)
    PullToRefreshScrollView mPullScrollview;
    @Bind(R.id.m_tv_money)
    TextView mTvMoney;


    /**
     * This is the page to request. WalletInfoTask reads it when it is constructed, so it must be
     * set before loadWalletInfo is called.
     */
    private int pageNumber = 1;
    // The page number of the last page that was loaded and is shown in the list.
    private int loadedPageNumber = 1;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    @Bind(R.id.m_tv_can_withdrawals_time)
    TextView mTvCanWithdrawalsTime;
    @Bind(R.id.lin_withdrawals_des)
    LinearLayout mLinWithdrawalsDes;


    private WalletAdapter adapter;
    /**
     * Latest wallet response, which stays null until the first load succeeds.
     */
    private Wallet wallet;

    /**
     * The list starts in pull-down-only mode, so pull-up is offered only after a response shows
     * that more pages remain.
     */
    private void initList() {
        adapter = new WalletAdapter(this);
        mListView.setAdapter(adapter);
        mPullScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mPullScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                loadWalletInfo(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page number is raised before the request is built so that the task asks for
                // the following page, and onFailure undoes this.
                pageNumber ++;
                loadWalletInfo(XListRefreshType.ON_LOAD_MORE);
            }
        });

    }

    private void loadWalletInfo(final XListRefreshType refreshType) {
        // The page number is captured here, so a later change to pageNumber does not alter a
        // request that is already built.
        WalletInfoTask task = new WalletInfoTask(this, pageNumber);

        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onWalletLoaded((Wallet) object);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // A load-more raised pageNumber, so it lowers it again, and a reload restores the
                // page of the entries still shown. For example,
                // a failed request for page 3 leaves pageNumber at 2, and the next pull-up asks
                // for page 3 again.
                if (XListRefreshType.ON_PULL_REFRESH != refreshType) {
                    pageNumber--;
                } else {
                    pageNumber = loadedPageNumber;
                }
                showToastMsg(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull indicator once the request is over, so the view can be pulled
                // again.
                mPullScrollview.onRefreshComplete();
            }

            private void onWalletLoaded(final Wallet object) {
                wallet = object;
                // This is recorded only on success, so a failed reload can return pageNumber to
                // the page of the entries on screen.
                loadedPageNumber = pageNumber;
                showWalletInfo();
                // The first load, pull-down and the event reload all use ON_PULL_REFRESH and
                // replace the list. A load-more appends the new page after the entries already
                // shown.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    adapter.setList(object.getDetails());
                } else {
                    adapter.addList(object.getDetails());
                }

                // Example: with a last page of 3, loading page 2 sets BOTH so that pull-up can
                // fetch page 3. Loading page 3 returns to pull-down only, so page 4 is never
                // requested.
                if (Integer.valueOf(pageNumber) >= Integer.valueOf(object.getLastPageNumber())) {
                    mPullScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullScrollview.setMode(PullToRefreshBase.Mode.BOTH);
                }

            }
        });
        task.send();
    }

    private void showWalletInfo() {
        mTvMoney.setText(Util.getMoneyBigAndSmall(wallet.getTotalMoney()));
        mTvCanWithdrawalsTime.setText(wallet.getWithdrwaDesc());
        // INVISIBLE rather than GONE keeps the row's space when the description is null or empty.
        if (TextUtils.isEmpty(wallet.getWithdrwaDesc())) {
            mLinWithdrawalsDes.setVisibility(View.INVISIBLE);
        } else {
            mLinWithdrawalsDes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Withdrawal info is fetched first, and the screen that opens depends on whether a bank card
     * number is on file.
     */
    private void goToWithdrawals() {
        WithdrawalsInfoTask task = new WithdrawalsInfoTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onWithdrawalsInfoLoaded((WithdrawalsInfo) object);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToastMsg(strMsg);
            }

            private void onWithdrawalsInfoLoaded(final WithdrawalsInfo object) {
                WithdrawalsInfo withdrawalsInfo = object;
                // A null or empty card number opens the card-binding screen instead of the
                // withdrawal form.
                if (TextUtils.isEmpty(withdrawalsInfo.getBankCardNo())) {
                    //跳转绑定银行卡
                    Bundle bundle = new Bundle();
                    ActivityUtil.next(WalletActivity.this, BankCardAddFirstActivity.class);
                } else {
                    //跳转提现操作
                    ActivityUtil.next(WalletActivity.this, WalletWithdrawalsActivity.class);
                }
            }

        });
        task.send();


    }

    @OnItemClick(R.id.m_list_view)
    void onItemClick(int position) {
        WalletDetail detail = adapter.getList().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", detail.getId());
        // The entry type is parsed as a number. 1 opens the withdrawal detail, 4 opens the
        // invitation detail, and any other value opens the general detail screen, which also
        // receives the name for its title.
        int type = Integer.valueOf(detail.getType());
        if (type == 1) {
            ActivityUtil.next(WalletActivity.this, WalletDetailWithdrawActivity.class, bundle, -1);
        } else if (type == 4) {
            ActivityUtil.next(WalletActivity.this, WalletDetailInvitationActivity.class, bundle, -1);
        } else {
            bundle.putString("name", detail.getName());
            ActivityUtil.next(WalletActivity.this, WalletDetailInfoOtherActivity.class, bundle, -1);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must follow setContentView so that the ids can be found. initList must run
        // before the first load, because the response uses the adapter and the pull mode.
        ButterKnife.bind(this);
        initList();
        // Registration here is paired with unregister in onDestroy, so no events reach the screen
        // after it is gone.
        EventBus.getDefault().register(this);
        loadWalletInfo(XListRefreshType.ON_PULL_REFRESH);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted EventMessage. Only the
     * edit_info_success type reloads from page 1 and replaces the list.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.getType().equals("edit_info_success")) {
            pageNumber = 1;
            loadWalletInfo(XListRefreshType.ON_PULL_REFRESH);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.btn_withdraw_cash, R.id.tv_my_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_withdraw_cash:
                // the wallet is not known until the first load has finished
                if (wallet != null && wallet.isShowWithdrwaButton()) {
                    // When the wallet says the withdraw button should not be shown, the tap does
                    // nothing.
                    goToWithdrawals();
                }
                break;
            case R.id.tv_my_card:
                ActivityUtil.next(WalletActivity.this,BankCardListActivity.class);
                break;
            default:
                break;
        }
    }
}
