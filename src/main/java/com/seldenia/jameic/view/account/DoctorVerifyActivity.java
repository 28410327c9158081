/*
 * Shows a fixed information screen with a top image and a button, both sized from the screen
 * width; either the back button or that button closes it. onCreate must bind the views before
 * adjustViewSizes, which reads the bound fields' layout params.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class DoctorVerifyActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.iv_top)
    ImageView mIvTop;
    @Bind(R.id.tv_i_know)
    TextView mTvIKnow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_verify);
        ButterKnife.bind(this);

        initActionBar();
        adjustViewSizes();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("医生查询");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void adjustViewSizes() {
        ViewGroup.LayoutParams lp = mIvTop.getLayoutParams();
        // Both views share this width: the screen width less 70dp converted to pixels.
        int width = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 70.0F);
        lp.width = width;
        // Heights keep a fixed ratio to the width and are truncated by the int cast. For a width
        // of 1000 px, the image gets 587 px and the button 162 px.
        lp.height = (int) (width * 0.587037037037037);
        mIvTop.setLayoutParams(lp);

        lp = mTvIKnow.getLayoutParams();
        lp.width = width;
        lp.height = (int) (width * 0.16296296296296298);
        mTvIKnow.setLayoutParams(lp);
    }

    @OnClick(R.id.tv_i_know)
    public void onViewClicked() {
        finish();
    }
}
