/*
 * First step of adding a bank card: it collects the holder name, ID number and card number, and
 * enables the confirm button only while all three are non-empty. A confirm click that is not a
 * rapid repeat checks the inputs, including the ID number's format through IdcardParser, and then
 * queries BankInfoTask with the card number. On success the returned BankCard is filled with the
 * three inputs and passed as "object" to BankCardAddSecondActivity; on failure the message is
 * shown as a toast. onCreate binds the views before initActionBar and initViews, because both use
 * the bound fields.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.BankCard;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BankInfoTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.IdcardParser;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class BankCardAddFirstActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_card_name)
    EditText mEtCardName;
    @Bind(R.id.m_et_id_number)
    EditText mEtIdNumber;
    @Bind(R.id.m_et_card_no)
    EditText mEtCardNo;
    @Bind(R.id.m_btn_sure)
    Button mBtnSure;

    /**
     * 初始化操作栏
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("添加银行卡");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @ Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The button starts disabled, because the fields start empty and the watcher only runs after
     * an edit.
     */
    private void initViews(){
        mEtCardName.setEnabled(true);
        mEtIdNumber.setEnabled(true);
        mEtCardNo.setEnabled(true);
        mEtCardName.addTextChangedListener(textWatcher);
        mEtIdNumber.addTextChangedListener(textWatcher);
        mEtCardNo.addTextChangedListener(textWatcher);
        mBtnSure.setEnabled(false);
    }

    /**
     * One watcher is shared by all three fields and rereads every field after any change, so an
     * edit in any of them updates the button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String cardName = mEtCardName.getText().toString().trim();
            String cardId = mEtIdNumber.getText().toString().trim();
            String cardNo = mEtCardNo.getText().toString().trim();
            // Text is trimmed first, so a field holding only spaces counts as empty and keeps the
            // button disabled.
            if(TextUtils.isEmpty(cardName)
                    || TextUtils.isEmpty(cardId)
                    || TextUtils.isEmpty(cardNo)){
                mBtnSure.setEnabled(false);
            }else{
                mBtnSure.setEnabled(true);
            }
        }
    };
    
    /**
     * The checks run in order (name, empty ID, ID format, card number), and the first one that
     * fails shows its toast and stops the query.
     */
    private void checkInputAndQuery(){
        // The parser is built from the trimmed ID text before the emptiness checks, and its
        // validity is consulted only after the name and ID are known to be present.
        IdcardParser parser = new IdcardParser(mEtIdNumber.getText().toString().trim());
        if(TextUtils.isEmpty(mEtCardName.getText().toString().trim())){
            showToastMsg("请输入持卡人姓名");
        }else if(TextUtils.isEmpty(mEtIdNumber.getText().toString().trim())){
            showToastMsg("请输入您的身份证号码");
        }else if(!parser.isValid()){
            showToastMsg("身份证号码格式不正确");
        }else if(TextUtils.isEmpty(mEtCardNo.getText().toString().trim())){
            showToastMsg("请输入银行卡卡号");
        }else{
            queryBankInfo();
        }
    }

    private void queryBankInfo(){
        // Only the trimmed card number is sent; the name and ID are added to the result
        // afterwards.
        BankInfoTask task = new BankInfoTask(this, mEtCardNo.getText().toString().trim());
        task.setCallBack(true, new AbstractHttpResponseHandler(){
            @Override
            public void onSuccess(Object object) {
                handleBankCard((BankCard)object);
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                showToastMsg(msg);
            }

            public void handleBankCard(BankCard card){
                // The three fields are read again when the response arrives, so the card carries
                // whatever the fields hold at that moment.
                card.setName(mEtCardName.getText().toString().trim());
                card.setIdNumber(mEtIdNumber.getText().toString().trim());
                card.setCardNo(mEtCardNo.getText().toString().trim());
                Bundle bundle = new Bundle();
                bundle.putSerializable("object",card);
                ActivityUtil.next(BankCardAddFirstActivity.this,BankCardAddSecondActivity.class,bundle,-1);
            }
        });
        task.send();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add_first);
        // Binding must come before initActionBar and initViews, which dereference the bound
        // fields.
        ButterKnife.bind(this);
        initActionBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.m_btn_sure)
    public void onViewClicked(View view) {
        // Clicks that count as a fast double click are ignored, so a quick second tap cannot start
        // a second query.
        if (!Util.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.m_btn_sure:
                    checkInputAndQuery();
                    break;
            }
        }

    }
}
