package com.seldenia.jameic;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.seldenia.jameic.bean.floor.HomeDynamicItemGroups;
import com.seldenia.jameic.view.MainActivity;

/** Helpers of the start-and-home job tests: the shown tab, floor items and list rows as a user sees them. */
abstract class HomeTest extends AppTest {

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

    /** The floor view (image or cell) that carries the floor item of this name. */
    static View floorItem(View root, String name) {
        View found = find(root, name, R.id.parent_id);
        if (found == null) {
            found = find(root, name, R.id.tag_object);
        }
        assertNotNull("no floor item " + name, found);
        return found;
    }

    private static View find(View view, String name, int tagKey) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getTag(tagKey) instanceof HomeDynamicItemGroups && name.equals(((HomeDynamicItemGroups) view.getTag(tagKey)).getName())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name, tagKey);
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
}
