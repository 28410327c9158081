/*
 * Shows the user's bound bank card and lets it be unbound. Each time the screen resumes, it
 * fetches the withdrawal info and gives the adapter a list holding that info when a card number is
 * present, or an empty list otherwise. The adapter is given the handler, and a message reaching
 * the handler carries a list position in arg1, which opens a confirm dialog. Confirming sends a
 * delete request; on success it removes that row and opens the delete-result screen. The add-card
 * row opens the first add-card screen.
 */
package com.seldenia.jameic.view.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.WithdrawalsInfo;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BankCardDelTask;
import com.seldenia.jameic.http.task.WithdrawalsInfoTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.BanckCardAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

//我的银行卡界面
public class BankCardListActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_list_view)
    XListView mListView;

    private BanckCardAdapter bankCardAdapter;

    private CommonAlertDialog alertDialog;

    /**
     * Runs on the main thread's looper. arg1 is read as the row position, so any sender must put
     * the adapter index there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.arg1;
            showUnbindDialog(position);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        // Binding has to come before the two init calls, because both use the bound action bar and
        // list view.
        ButterKnife.bind(this);
        initActionBar();
        initListView();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("我的银行卡");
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

    private void showUnbindDialog(final int position) {
        // One dialog is created on first use and reused after that. Its title, message and both
        // buttons are set again on each call, so the confirm button acts on this call's position
        // rather than an earlier one.
        if (alertDialog == null) {
            alertDialog = new CommonAlertDialog(this);
        }
        alertDialog.setTitle(R.string.txt_tip);
        alertDialog.setMessage("是否解除绑定银行卡?");
        alertDialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBankCard(position);
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void initListView() {
        // The adapter shares this activity's handler, which is how rows ask for the unbind dialog.
        bankCardAdapter = new BanckCardAdapter(this, handler);
        mListView.setAdapter(bankCardAdapter);

        // Only pull-to-refresh is enabled; paging and automatic loading are off. This fits a list
        // that onResume fills with at most one card.
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMoreEnable(false);
        mListView.setAutoRefreshEnable(false);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private void deleteBankCard(final int position) {
        final BankCardDelTask task = new BankCardDelTask(this, "");
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            //删除银行卡成功
            public void deleteSuccess(String result) {
                // The row is removed at the position captured when the dialog was shown, so this
                // assumes the list has not changed in between.
                bankCardAdapter.removeItem(position);
                ActivityUtil.next(BankCardListActivity.this, BankCardDelResultActivity.class);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToastMsg(message);
            }

            @Override
            public void onSuccess(Object result) {
                deleteSuccess((String) result);
            }
        });
        task.send();
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate reloads the card every time the user comes back,
        // for example from the add-card or delete-result screen.
        super.onResume();
        // 已绑定的银行卡（提现信息里的那张）
        WithdrawalsInfoTask task = new WithdrawalsInfoTask(this);
        task.setCallBack(false, new AbstractHttpResponseHandler<WithdrawalsInfo>() {
            @Override
            public void onSuccess(WithdrawalsInfo info) {
                // The info object itself becomes the row item. An empty or null card number gives
                // an empty list, which clears any row shown before, such as one that was just
                // unbound.
                List<Object> cards = new ArrayList<>();
                if (!TextUtils.isEmpty(info.getBankCardNo())) {
                    cards.add(info);
                }
                bankCardAdapter.setList(cards);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToastMsg(message);
            }
        });
        task.send();
    }

    @OnClick(R.id.lin_add_card)
    public void onViewClicked() {
        ActivityUtil.next(this, BankCardAddFirstActivity.class);
    }

    @OnItemClick(R.id.m_list_view)
    void onItemClick(int position) {
    }
}
