/*
 * Screen with two choices, where tapping either one returns a LabelBean to the calling activity
 * under the "label" key with RESULT_OK. onCreate inflates the layout, lets ButterKnife fill the
 * annotated fields, and then sets up the action bar. That order is required because mActionBar
 * stays null until ButterKnife.bind has run. The back button closes the screen without setting any
 * result.
 */
package com.seldenia.jameic.view.beautifulsaid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class BeautfulSaidDariySelectActivity extends BaseActivity {
    //action_bar
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.selece_hot)
    TextView seleceHot;
    @Bind(R.id.selece_all)
    TextView seleceAll;
    /**
     * 初始化控件
     */
    private void setupActionBar() {
        mActionBar.setActionBarTitle("\u9009\u62e9");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without calling setResult, so the caller gets the Activity
                // default result code and no data.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautfulsaiddariyselectactivity);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, otherwise mActionBar is still null here.
        setupActionBar();
    }
    @OnClick({R.id.selece_hot, R.id.selece_all})
    public void onViewClicked(View view) {
        // A new bean and bundle are created on every tap, so nothing is carried over from an
        // earlier tap.
        LabelBean bean = new LabelBean();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.selece_hot:
                bean.name = "\u70ed\u95e8\u65e5\u8bb0";
                // The caller can tell the choices apart by id: "1" means seleceHot was tapped and
                // "2" means seleceAll was tapped.
                bean.id = "1";
                // Putting the bean with putSerializable means the receiver must read it back with
                // getSerializable("label").
                bundle.putSerializable("label", bean);
                ActivityUtil.backWithResult(BeautfulSaidDariySelectActivity.this, Activity.RESULT_OK, bundle);
                break;
            case R.id.selece_all:
                bean.name = "\u5168\u90e8\u65e5\u8bb0";
                bean.id = "2";
                bundle.putSerializable("label", bean);
                ActivityUtil.backWithResult(BeautfulSaidDariySelectActivity.this, Activity.RESULT_OK, bundle);
                break;
        }
    }
}
