/*
 * Lets the user edit one value and hand it back to the calling screen. The caller supplies title,
 * label, preset content, input type and maximum length as intent extras, and onCreate reads them
 * before setting up the action bar and input field that use them. The save button validates the
 * trimmed text before returning it in a RESULT_OK bundle under "content". The back button finishes
 * without setting a result.
 */
package com.seldenia.jameic.view.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.EmojiUtil;
import com.seldenia.jameic.util.IdcardParser;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.ClearEditText;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class EditViewActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_et_content)
    ClearEditText mEtContent;

    private String title;
    private String content;
    private String label;
    private int inputType;// 文本框输入类型 （1：文本，2：身份证，3：手机号）
    private int inputLength;// 文本框输入长度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editview);
        ButterKnife.bind(this);
        readIntentExtras();
        setupActionBar();
        setupInput();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void readIntentExtras() {
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        label = getIntent().getStringExtra("name");
        // Defaults are plain text type 1 and a limit of 11 characters when the caller leaves these
        // out.
        inputType = getIntent().getIntExtra("input_type", 1);
        inputLength = getIntent().getIntExtra("input_length", 11);
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle(title);
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionBar.setRightTxtBtn(R.string.txt_save, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitContent();
            }
        });
    }

    private void setupInput() {
        mTvName.setText(label);
        // 3 and 2 are mapped. Other values go to setInputType as raw values, where 1 equals
        // TYPE_CLASS_TEXT.
        if (inputType == 3) {
            mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == 2) {
            mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            mEtContent.setInputType(inputType);
        }
        // The length filter is installed before setText, so preset content longer than inputLength
        // is cut to fit, e.g. 15 characters become the first 11 under the default.
        InputFilter[] filters = {new InputFilter.LengthFilter(inputLength)};
        mEtContent.setFilters(filters);
        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
        }
    }

    private void submitContent() {
        // Text is trimmed before every check and before it is returned, so surrounding spaces
        // never reach the caller and an all-space entry counts as empty.
        IdcardParser idParser = new IdcardParser(mEtContent.getText().toString().trim());
        // Checks run in order and stop at the first that fails: empty, then the mobile format for
        // type 3, then the ID check for type 2, then emoji. The ID parser is built on each submit
        // but consulted only for type 2.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            showToastMsg("请输入" + label);
        } else if (inputType == 3 && !Util.isValidMobileNumber(mEtContent.getText().toString().trim())) {
            showToastMsg(label + "格式不正确");
        } else if (inputType == 2 && !idParser.isValid()) {
            showToastMsg(label + "格式不正确");
        } else {
            if (EmojiUtil.hasEmoji(mEtContent.getText().toString().trim())) {
                showToastMsg("请勿输入表情!");
            } else {
                hideSoftInput(mEtContent);
                Bundle data = new Bundle();
                data.putString("content", mEtContent.getText().toString().trim());
                // Returns the trimmed text with RESULT_OK. The caller reads it back from the key
                // "content", the same key it used to pass the preset value.
                ActivityUtil.backWithResult(this, Activity.RESULT_OK, data);
            }
        }
    }

}
