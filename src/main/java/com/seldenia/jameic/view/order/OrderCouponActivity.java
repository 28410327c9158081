/*
 * Lets the user pick one red envelope from a list and return it to the calling screen. onCreate
 * binds views, reads an optional envelope group and a preselected id from the intent, then fills a
 * list with refresh and loading turned off through CouponRadioListAdapter. The adapter is given
 * handler, and on any message the handler enables the confirm button only while the adapter has a
 * selection. Confirming sends the selected object back under 'object' with RESULT_OK.
 */
package com.seldenia.jameic.view.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ReceiveRedEnvelopes;
import com.seldenia.jameic.bean.ReceiveRedEnvelopesGroup;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.CouponRadioListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 红包选择页
 *
 */
public class OrderCouponActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_xlist_view)
    XListView mXlistView;
    @Bind(R.id.m_btn_sure)
    Button mBtnSure;
    private ReceiveRedEnvelopesGroup envelopesGroup;
    private CouponRadioListAdapter adapter;
    private String selectId;

    /**
     * 读取Intent传递的参数
     */
    private void readIntentExtras() {
        // Without an 'object' extra, envelopesGroup stays null and setupListView gives the adapter
        // no list.
        if (null != getIntent().getSerializableExtra("object")) {
            envelopesGroup = (ReceiveRedEnvelopesGroup) getIntent().getSerializableExtra("object");
        }
        // It may be null; it is handed to adapter.setSelectId before any list is set.
        selectId = getIntent().getStringExtra("id");
    }

    /**
     * 加载自定义ActionBar
     */
    private void setupActionBar() {
        mActionBar.setActionBarTitle("红包");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载列表
     */
    private void setupListView() {
        // handler is a field initialised when the activity is constructed, so it already exists
        // when onCreate reaches this call.
        adapter = new CouponRadioListAdapter(this, handler);
        adapter.setSelectId(selectId);
        if (null != envelopesGroup) {
            adapter.setList(envelopesGroup.getResult());
        }
        mXlistView.setAdapter(adapter);
        // All pull and automatic loading is turned off because the whole list comes from the
        // intent.
        mXlistView.setPullRefreshEnable(false);
        mXlistView.setPullLoadEnable(false);
        mXlistView.setAutoLoadMoreEnable(false);
        mXlistView.setAutoRefreshEnable(false);
    }

    /**
     * 选中项变化时更新确认按钮状态
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message contents are ignored; the button state is recomputed from the adapter's
            // selection every time, so each message brings it back into line.
            if (null != adapter.getSelectObj()) {
                mBtnSure.setEnabled(true);
            } else {
                mBtnSure.setEnabled(false);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_coupon);
        ButterKnife.bind(this);
        readIntentExtras();
        setupActionBar();
        setupListView();
    }

    @OnClick(R.id.m_btn_sure)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The selection is cast to ReceiveRedEnvelopes; the handler keeps the button disabled
        // while nothing is selected.
        bundle.putSerializable("object", (ReceiveRedEnvelopes) adapter.getSelectObj());
        ActivityUtil.backWithResult(OrderCouponActivity.this, RESULT_OK, bundle);
    }

}
