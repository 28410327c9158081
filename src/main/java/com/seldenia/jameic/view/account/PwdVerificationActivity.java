/*
 * Asks the user to re-enter the account password before continuing to SetPhoneNumAcitivity. The
 * submit button checks for input, then PwdVerificationTask sends the trimmed text. On success the
 * screen moves on; on failure the server message is shown and the user stays here.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.PwdVerificationTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class PwdVerificationActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_pwd)
    EditText mEtPwd;

    private void setupActionBar() {
        mActionBar.setActionBarTitle("密码验证");
        // The back image simply finishes this screen.
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void submitPassword() {
        // Trimmed here as in onViewClicked, so the text that was checked and the text that is sent
        // match.
        PwdVerificationTask task = new PwdVerificationTask(this, mEtPwd.getText().toString().trim());
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleSuccess(String userInfo) {
                ActivityUtil.next(PwdVerificationActivity.this, SetPhoneNumAcitivity.class, true);
            }

            @Override
            public void onFailure(int errId, String errMsg) {
                PwdVerificationActivity.this.showToastMsg(errMsg);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((String) response);
            }
        });
        task.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_verification);
        ButterKnife.bind(this);
        setupActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Whitespace-only input counts as empty. When Util.isFastDoubleClick returns true, the tap
        // is ignored without a message, so a quick repeat sends no second request.
        if (TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
            showToastMsg("请输入密码");
        } else if (!Util.isFastDoubleClick()) {
            submitPassword();
        }
    }
}
