/*
 * Portrait grid adapter that only fixes the column count at four. Cell content and order come from
 * PlatformPageAdapter.
 */
package com.seldenia.jameic.onekeyshare.themes.classic.port;

import com.seldenia.jameic.onekeyshare.themes.classic.PlatformPage;
import com.seldenia.jameic.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 竖屏平台页的格子：每行 4 个
 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

    public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> targets) {
        super(page, targets);
    }

    @Override
    protected int getColumns() {
        return 4;
    }
}
