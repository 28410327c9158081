/*
 * An activity that adds nothing to BaseActivity, so all of its behaviour comes from the base
 * class.
 */
package com.seldenia.jameic.view.mine.activity;

import com.seldenia.jameic.view.base.BaseActivity;

public class LevelHistoryActivity extends BaseActivity {

}
