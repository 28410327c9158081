/*
 * Runs a multi-screen pay-password flow on one screen. Setting runs SET then SET_AGAIN, and
 * changing runs EDIT_OLD, EDIT, then EDIT_AGAIN, with the start chosen by the "type" intent extra.
 * The field mode holds the current step; showStep redraws the title and tip for it and pushes it
 * onto the steps list, which goBack pops so that back returns to the earlier step. Digits flow
 * from the number keyboard into the password view, whose listener enables the confirm button once
 * the input is full. onViewClicked then stores the entry and advances, or hands off to
 * checkOldPassword or submitNewPassword for the server calls.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.PayPassWordCheckTask;
import com.seldenia.jameic.http.task.PayPassWordEditTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.NumKeyBoard;
import com.seldenia.jameic.widget.PasswordEditTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付密码
 */
public class PayPasswordActivity extends BaseActivity {
    /**
     * 设置支付密码：SET -> SET_AGAIN
     * 修改支付密码：EDIT_OLD -> EDIT -> EDIT_AGAIN
     */
    public static final int ACTIVITY_TYPE_SET = 1;
    public static final int ACTIVITY_TYPE_SET_AGAIN = 2;
    public static final int ACTIVITY_TYPE_EDIT_OLD = 3;
    public static final int ACTIVITY_TYPE_EDIT = 4;
    public static final int ACTIVITY_TYPE_EDIT_AGAIN = 5;

    @Bind(R.id.paypassword_back)
    TextView paypasswordBack;
    @Bind(R.id.paypassword_title)
    TextView paypasswordTitle;
    @Bind(R.id.paypassword_tip)
    TextView paypasswordTip;
    @Bind(R.id.paypassword_petv)
    PasswordEditTextView paypasswordPetv;
    @Bind(R.id.paypassword_nkb)
    NumKeyBoard paypasswordNkb;
    @Bind(R.id.paypassword_comfit)
    TextView paypasswordComfit;

    /**
     * History of shown steps, one entry per showStep call; the last entry is the step on screen,
     * and goBack finishes the activity when it runs out.
     */
    private List<Step> steps = new ArrayList<Step>();
    /**
     * Current step, read by the confirm handler and by onInputOver to decide what a finished entry
     * means.
     */
    int mode = ACTIVITY_TYPE_SET;
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    /**
     * Every step starts with an empty entry and a visible but unclickable confirm button;
     * onInputChange makes it clickable once all digits are typed.
     */
    private void showStep() {
        // Pushed before the switch, so every redraw, including one triggered from goBack, adds
        // exactly one history entry.
        steps.add(new Step(mode));

        paypasswordPetv.clearText();
        paypasswordComfit.setVisibility(View.VISIBLE);
        paypasswordComfit.setClickable(false);

        switch (mode) {
            case ACTIVITY_TYPE_SET:
                paypasswordTitle.setText("设置支付密码");
                paypasswordTip.setText("为保证您的财产安全，请设置6位数支付密码");
                // SET has no confirm button: onInputOver advances to SET_AGAIN as soon as the last
                // digit is typed.
                paypasswordComfit.setVisibility(View.INVISIBLE);
                paypasswordComfit.setClickable(false);
                break;
            case ACTIVITY_TYPE_SET_AGAIN:
                paypasswordTitle.setText("设置支付密码");
                paypasswordTip.setText("请再次输入支付密码，需与第一次输入一致");
                break;
            case ACTIVITY_TYPE_EDIT_OLD:
                paypasswordTitle.setText("修改支付密码");
                paypasswordTip.setText("输入旧支付密码，完成身份验证");
                break;
            case ACTIVITY_TYPE_EDIT:
                paypasswordTitle.setText("修改支付密码");
                paypasswordTip.setText("请设置新的支付密码");
                break;
            case ACTIVITY_TYPE_EDIT_AGAIN:
                paypasswordTitle.setText("修改支付密码");
                paypasswordTip.setText("请再次输入支付密码，需与第一次输入一致");
                break;
        }
    }

    /**
     * Sends oldPassword for verification. On success it moves to EDIT; on failure it shows the
     * server message and stays in EDIT_OLD with the entry still on screen.
     */
    private void checkOldPassword() {
        PayPassWordCheckTask payPassWordCheckTask = new PayPassWordCheckTask(this, oldPassword);
        payPassWordCheckTask.setCallBack(true, new AbstractHttpResponseHandler() {

            public void handleSuccess(String response) {
                mode = ACTIVITY_TYPE_EDIT;
                showStep();
            }

            @Override
            public void onFailure(int errId, String errMsg) {
                PayPasswordActivity.this.showToastMsg(errMsg);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((String) response);
            }
        });
        payPassWordCheckTask.send();
    }

    private void submitNewPassword() {
        // Sends all three values; in the set flow nothing in this class assigns oldPassword, so it
        // is still null here.
        PayPassWordEditTask payPassWordEditTask = new PayPassWordEditTask(this, oldPassword, newPassword, confirmPassword);
        payPassWordEditTask.setCallBack(true, new AbstractHttpResponseHandler() {

            // A successful change closes the whole flow; there is no further step.
            public void handleSuccess(String payPassWordInfo) {
                PayPasswordActivity.this.showToastMsg("修改成功");
                PayPasswordActivity.this.finish();
            }

            @Override
            public void onFailure(int errId, String errMsg) {
                PayPasswordActivity.this.showToastMsg(errMsg);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((String) response);
            }
        });
        payPassWordEditTask.send();
    }

    /**
     * Pops the current step, then, if one is left, pops the previous one too and lets showStep
     * push it again. Example: steps [SET, SET_AGAIN] becomes [SET], mode becomes SET, the list
     * becomes empty, and showStep restores [SET]. With only one entry the activity finishes.
     */
    private void goBack() {
        Log.i("PayPasswordActivity", "goBack: " + steps.size());
        steps.remove(steps.size() - 1);
        Log.i("PayPasswordActivity", "goBack: " + steps.size());
        if (steps.size() == 0) {
            finish();
        } else {
            mode = steps.get(steps.size() - 1).step;
            steps.remove(steps.size() - 1);
            showStep();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypassword);
        ButterKnife.bind(this);

        // Chooses which flow starts; without the extra the set flow runs.
        mode = getIntent().getIntExtra("type", ACTIVITY_TYPE_SET);
        paypasswordPetv.setRadius(DensityUtil.dip2px(this, 7.0F));
        paypasswordPetv.setOnInputOverListener(new PasswordEditTextView.onInputOverListener() {
            @Override
            public void onInputChange(String text) {
                // Compares the entry length with the view's digit count. Below it, the button gets
                // the faded background and ignores taps; at full length, it gets the solid
                // background and accepts them.
                if (paypasswordPetv.getText().length() < paypasswordPetv.getNumLength()) {
                    paypasswordComfit.setBackgroundResource(R.drawable.btn_7f3da1ff_6_round);
                    paypasswordComfit.setClickable(false);
                } else {
                    paypasswordComfit.setBackgroundResource(R.drawable.btn_3da1ff_6_round);
                    paypasswordComfit.setClickable(true);
                }
            }

            @Override
            public void onInputOver(String password) {
                // Only the first set step advances on completion; every other step waits for the
                // confirm button.
                if (mode == ACTIVITY_TYPE_SET) {
                    mode = ACTIVITY_TYPE_SET_AGAIN;
                    newPassword = password;
                    showStep();
                }
            }
        });
        paypasswordNkb.setOnTextChange(new NumKeyBoard.OnTextChange() {
            @Override
            public void addText(String text) {
                paypasswordPetv.addText(text);
            }

            @Override
            public void backText() {
                paypasswordPetv.toBack();
            }
        });
        showStep();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handled like the on-screen back view, so it closes the
        // activity only from the first step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.paypassword_back, R.id.paypassword_comfit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paypassword_back:
                goBack();
                break;
            case R.id.paypassword_comfit:
                // No case handles SET, where the button is hidden. Each case reads the entry
                // before any showStep call clears it.
                switch (mode) {
                    case ACTIVITY_TYPE_SET_AGAIN:
                        confirmPassword = paypasswordPetv.getText();
                        // On a mismatch the toast shows and the mode, history and entry stay as
                        // they are, so the user can correct the entry and confirm again.
                        if (confirmPassword.equals(newPassword)) {
                            submitNewPassword();
                        } else {
                            showToastMsg("两次密码输入不一致");
                        }
                        break;
                    case ACTIVITY_TYPE_EDIT_OLD:
                        oldPassword = paypasswordPetv.getText();
                        checkOldPassword();
                        break;
                    case ACTIVITY_TYPE_EDIT:
                        mode = ACTIVITY_TYPE_EDIT_AGAIN;
                        newPassword = paypasswordPetv.getText();
                        showStep();
                        break;
                    case ACTIVITY_TYPE_EDIT_AGAIN:
                        confirmPassword = paypasswordPetv.getText();
                        if (confirmPassword.equals(newPassword)) {
                            submitNewPassword();
                        } else {
                            showToastMsg("两次密码输入不一致");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * One history entry holding a mode value.
     */
    private class Step {
        public int step;

        public Step(int step) {
            this.step = step;
        }
    }
}
