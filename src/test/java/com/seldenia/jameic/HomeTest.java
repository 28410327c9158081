package com.seldenia.jameic;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenia.jameic.bean.floor.HomeDynamicItemGroups;
import com.seldenia.jameic.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the start-and-home job tests: the launcher on a tab, and views found as a user sees them. */
abstract class HomeTest extends AppTest {

    /** The manifest's launcher with the tab that "index_home" names. */
    static MainActivity launch(int tab) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch.putExtra("index_home", tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        settle();
        return main;
    }

    /** The tab that is shown. */
    static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("no tab shown");
    }

    static View shownTab(MainActivity main) {
        return shown(main).getView();
    }

    /** The shown view whose text is this one. */
    static View text(View root, String text) {
        View found = find(root, text, 0);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    /** The floor view (image or cell) that carries the floor item of this name. */
    static View floorItem(View root, String name) {
        View found = find(root, name, R.id.parent_id);
        if (found == null) {
            found = find(root, name, R.id.tag_object);
        }
        assertNotNull("no floor item " + name, found);
        return found;
    }

    private static View find(View view, String text, int tagKey) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (tagKey == 0 ? view instanceof TextView && text.equals(((TextView) view).getText().toString())
                : view.getTag(tagKey) instanceof HomeDynamicItemGroups && text.equals(((HomeDynamicItemGroups) view.getTag(tagKey)).getName())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, tagKey);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What each row of a list shows, a line per text (rows made by the list's own adapter). */
    static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            rows.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows.toString();
    }

    /** The list position (headers counted, as a tap reports it) of the row that shows this text. */
    static int position(ListView list, String text) {
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text + "\n")) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The action bar's left button (R.id.m_action_bar, a CommonActionBar, has no ids inside). */
    static View leftButton(View screen) {
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.m_action_bar)).getChildAt(0)).getChildAt(0);
    }

    /** The action bar's right icon button. */
    static View rightButton(View screen) {
        ViewGroup right = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.m_action_bar)).getChildAt(0)).getChildAt(2);
        return ((ViewGroup) right.getChildAt(1)).getChildAt(0);
    }
}
