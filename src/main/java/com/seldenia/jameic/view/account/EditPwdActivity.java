/*
 * Lets a user change the account password. On confirm, three fields are checked locally, then an
 * EditPwdTask sends the phone, the old password and both new entries. A shared text watcher swaps
 * the confirm button's background once all three fields hold text. On success a dialog is shown
 * whose button moves to LoginActivity, and onDestroy dismisses that dialog.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.EditPwdTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

public class EditPwdActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_old_pwd)
    EditText mOldPwd;
    @Bind(R.id.m_et_new_pwd)
    EditText mEtNewPwd;
    @Bind(R.id.m_et_confim_new_pwd)
    EditText mEtConfimNewPwd;
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Created on the first success and reused afterwards; cleared in onDestroy.
     */
    private CommonAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
        ButterKnife.bind(this);

        initActionBar();
        initTextWatchers();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle(getResources().getString(R.string.txt_edit_pwd));
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTextWatchers() {
        PasswordTextWatcher watcher = new PasswordTextWatcher();
        mOldPwd.addTextChangedListener(watcher);
        mEtNewPwd.addTextChangedListener(watcher);
        mEtConfimNewPwd.addTextChangedListener(watcher);

        // Turning off long press on these EditTexts keeps the selection menu, and with it copy and
        // paste, from opening on them.
        mOldPwd.setLongClickable(false);
        mEtNewPwd.setLongClickable(false);
        mEtConfimNewPwd.setLongClickable(false);
    }

    /**
     * Checks stop at the first failure, which shows a toast. Emptiness is tested on the raw text,
     * but length and character checks use trimmed text, so "   " passes the empty check and then
     * fails the length check. Only the minimum of 6 is tested here: "abc12 " trims to 5 characters
     * and is rejected.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mOldPwd.getText().toString())) {
            showToastMsg("请输入原密码");
        }
        // 是否超过6位数
        else if (mOldPwd.getText().toString().trim().length() < 6) {
            showToastMsg("密码只能为6-20");
        }
        //是否含有字母和数字
        else if (!Util.isLetterDigit(mOldPwd.getText().toString().trim())) {
            showToastMsg("密码只能为6-20的字母数字");
        }
        // 判断非空
        else if (TextUtils.isEmpty(mEtNewPwd.getText().toString())) {
            showToastMsg("请输入新密码");
        }
        //是否含有字母和数字
        else if (!Util.isLetterDigit(mEtNewPwd.getText().toString().trim())) {
            showToastMsg("密码只能为6-20的字母数字");
        }
        // 是否超过6位数
        else if (mEtNewPwd.getText().toString().trim().length() < 6) {
            showToastMsg("密码只能为6-20");
        } else if (TextUtils.isEmpty(mEtConfimNewPwd.getText().toString())) {
            showToastMsg("请再次输入新密码");
        }
        //判断第一次输入和第二次输入是否一致
        else if (!mEtConfimNewPwd.getText().toString().equals(mEtNewPwd.getText().toString())) {
            showToastMsg("新密码两次输入不一致，请重新输入");
        }
        // 防止快速点击
        else if (!Util.isFastDoubleClick()) {
            submitPassword();
        }
    }

    private void submitPassword() {
        // The untrimmed field texts are sent. The phone comes from getCurrentUser(), which must not be
        // null here.
        EditPwdTask task = new EditPwdTask(this, MyApplication.getInstance().getCurrentUser().getPhone(), mOldPwd.getText().toString(),
                mEtNewPwd.getText().toString(), mEtConfimNewPwd.getText().toString(), EditPwdTask.TYPE_PASSWORD);
        task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                showSuccessDialog();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }

    /**
     * 密码重置成功
     */
    private void showSuccessDialog() {
        if (dialog == null) {
            dialog = new CommonAlertDialog(this);
        }
        // Title, message and button are set on every show, so a reused dialog shows the same
        // content.
        dialog.setTitle(R.string.txt_tip);
        dialog.setMessage(R.string.txt_input_pwd_success_des);
        dialog.setLongButton(R.string.btn_i_know, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before leaving so the dialog does not stay on screen over the next
                // screen.
                dialog.dismiss();
                ActivityUtil.next(EditPwdActivity.this, LoginActivity.class, true);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * One instance watches all three fields, so an edit in any one of them re-evaluates all three.
     */
    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The background is reset first and switched only when no field is empty. This changes
            // appearance only; onViewClicked still runs its own checks whatever the background.
            btnConfirm.setBackgroundResource(R.drawable.btn_abd6ff_10_round);
            if (!TextUtils.isEmpty(mOldPwd.getText().toString()) && !TextUtils.isEmpty(mEtNewPwd.getText().toString())
                    && !TextUtils.isEmpty(mEtConfimNewPwd.getText().toString())) {
                btnConfirm.setBackgroundResource(R.drawable.btn_1d7dd1_4_round);
            }
        }
    }
}
