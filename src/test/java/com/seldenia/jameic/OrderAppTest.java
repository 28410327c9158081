package com.seldenia.jameic;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.adapter.FragmentViewPagerAdapter;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the order tests: the orders user of stubs/server/data.json (uid 4, orders 1003-1010 in
 * every state), a screen tall enough to lay out every row, and the order lists of the mine tab.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class OrderAppTest extends AppTest {
    protected static final String ORDERS_PHONE = "13600000004";

    /** The launcher on the mine tab ("index_home" 4) with the orders user logged in. */
    protected static MainActivity mineTab() throws Exception {
        login(ORDERS_PHONE);
        return launch(BottomBarFragmentType.INDEX_ACCOUNT);
    }

    /** Taps one of the mine tab's order entries and opens the order list it starts. */
    protected static FragmentActivity orders(MainActivity main, int entry) throws Exception {
        tap(main.findViewById(entry));
        return (FragmentActivity) next(main);
    }

    /** Shows the order list's tab at this index and returns its list. */
    protected static ListView tab(FragmentActivity list, int index) throws Exception {
        ViewPager pager = (ViewPager) list.findViewById(R.id.m_view_pager);
        pager.setCurrentItem(index);
        settle();
        View page = ((FragmentViewPagerAdapter) pager.getAdapter()).getFragments().get(index).getView();
        return (ListView) page.findViewById(R.id.m_listview);
    }

    /** The shown row of a list whose texts hold all these parts, or null. */
    protected static View row(ListView list, String... parts) {
        for (int i = 0; i < list.getChildCount(); i++) {
            String texts = texts(list.getChildAt(i));
            boolean all = true;
            for (String part : parts) {
                all &= texts.contains(part);
            }
            if (all) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Confirms the dialog shown last. */
    protected static void confirm() throws Exception {
        tap(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
