package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenia.jameic.view.MainActivity;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;

/** Steps of the diary, note and video jobs (area D) on top of AppTest. */
abstract class DiarySteps extends AppTest {

    /** The list of one page of the beautiful-say tab, laid out. */
    static RecyclerView page(MainActivity main, Class<? extends Fragment> kind) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return laidOut((RecyclerView) fragment.getView().findViewById(R.id.beautifulsaid_lrcv));
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    /** The row of a list that shows this text. */
    static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in\n" + texts(list));
    }

    /** The rows of a list screen (without the pull-to-refresh header and footer). */
    static int rows(Activity screen, int listId) {
        ListAdapter adapter = ((ListView) screen.findViewById(listId)).getAdapter();
        return (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter).getCount();
    }

    /** Asserts that a list screen's rows show these texts. */
    static void assertShows(Activity screen, int listId, String... shown) {
        String rows = texts(laidOut((View) screen.findViewById(listId)));
        for (String text : shown) {
            if (!rows.contains(text)) {
                throw new AssertionError(text + " not in\n" + rows);
            }
        }
    }

    /** Like next(), keeping the controller to take the screen through a later stop and start. */
    static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller;
    }

    /** The screen comes back to the front after the ones above it closed. */
    static void comeBack(ActivityController<? extends Activity> controller) throws Exception {
        controller.pause().stop().restart().start().resume();
        settle();
    }

    /** Lays a list out tall enough that all its rows exist, and returns it. */
    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        return view;
    }

    /** Taps the view showing exactly this text (or its nearest clickable parent), then settles. */
    static void tap(View root, String text) throws Exception {
        View view = view(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Answers the screen's last request for a result, as the picked screen would on return. */
    static void answer(Activity from, Bundle result) throws Exception {
        Intent request = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", request);
        Intent data = new Intent();
        data.putExtras(result);
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, data);
        settle();
    }

    /** Types into the first text block of a writing screen's rich-text editor. */
    static void type(Activity writer, String text) {
        ViewGroup blocks = (ViewGroup) ((ViewGroup) writer.findViewById(R.id.rich_et)).getChildAt(0);
        ((TextView) blocks.getChildAt(0)).setText(text);
    }

    /** The image picker's answer: a small picture written to the path that the screen asked for. */
    static Bundle pickedImage(Intent request) throws Exception {
        String path = request.getStringExtra("image-path");
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return extras("image-path", path);
    }

    /** Adds the three before-photos of a new diary book, each from the image picker. */
    static void addPhotos(Activity create) throws Exception {
        for (int i = 0; i < 3; i++) {
            tap(create.findViewById(R.id.creatdiarybook_add_before_image_ll));
            answer(create, pickedImage(shadowOf(create).peekNextStartedActivity()));
        }
        assertEquals(View.GONE, create.findViewById(R.id.creatdiarybook_add_before_image_ll).getVisibility());
    }
}
