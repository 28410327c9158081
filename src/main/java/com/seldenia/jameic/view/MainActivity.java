/*
 * Hosts five bottom tabs, each a lazily created fragment kept in fragments. A tab is shown by
 * hiding the others, never by replacing them. A tab opens whenever its radio button is checked,
 * whether by the user, by onCreate or by onNewIntent, and the index_home extra picks the button.
 * The tags tab_0 to tab_4 let fragments restored after recreation be found again, so they are
 * reused rather than added twice.
 */
package com.seldenia.jameic.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.view.base.BaseFragmentActivity;
import com.seldenia.jameic.view.beautifulsaid.fragment.BeautifulSaidFragment;
import com.seldenia.jameic.view.home.DoctorFragment;
import com.seldenia.jameic.view.home.FloorPageFragment;
import com.seldenia.jameic.view.mine.fragment.MineFragment;

/**
 * 主界面：底部五个标签（首页、佳美商城、美丽说、医生、我的），extra "index_home" 选中其中一个
 */
public class MainActivity extends BaseFragmentActivity {
    /**
     * Order matters: a button's position here is the index used for its fragment, its tag and the
     * extra value. createTab maps the same indexes through BottomBarFragmentType.
     */
    private static final int[] TAB_IDS = {R.id.btn_home, R.id.btn_shop, R.id.btn_beautiful_say, R.id.btn_doctor, R.id.btn_account};

    public RadioGroup mMbbBottomBar;
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager has already restored the added fragments, so they
        // are looked up by tag. Any tag not found stays null and is created on first show.
        if (savedInstanceState != null) {
            for (int i = 0; i < TAB_IDS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab_" + i);
            }
        }
        mMbbBottomBar = (RadioGroup) findViewById(R.id.main_bottom_bar);
        mMbbBottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId of -1, sent when the group is cleared, matches no id, so nothing is
                // shown.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        HttpUtil.httpRequestBaseData(this, null);
        // Checking the button fires the listener set above, which shows the tab, so the listener
        // must be in place first. With no extra, INDEX_HOME is used.
        mMbbBottomBar.check(TAB_IDS[getIntent().getIntExtra("index_home", BottomBarFragmentType.INDEX_HOME)]);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mMbbBottomBar.check(TAB_IDS[intent.getIntExtra("index_home", BottomBarFragmentType.INDEX_HOME)]);
    }

    /**
     * All existing fragments are hidden, the chosen one is added if it is new, and it is shown,
     * all in one transaction. commitAllowingStateLoss lets this run even after state is saved, but
     * such a change can be lost if the activity is then recreated.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.main_container, fragments[index], "tab_" + index);
        }
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case BottomBarFragmentType.INDEX_JIAMEI_SHOP:
                return FloorPageFragment.newInstance(true);
            case BottomBarFragmentType.INDEX_BEAUTIFUL_SAY:
                return new BeautifulSaidFragment();
            case BottomBarFragmentType.INDEX_DOCTOR:
                return new DoctorFragment();
            case BottomBarFragmentType.INDEX_ACCOUNT:
                return new MineFragment();
            // Any other index gets the floor page built with false, while the shop tab gets it
            // built with true.
            default:
                return FloorPageFragment.newInstance(false);
        }
    }
}
