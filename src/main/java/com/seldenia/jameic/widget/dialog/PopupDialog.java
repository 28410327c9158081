/*
 * Shows a list of names in a dialog window placed at a screen point, with the current choice
 * coloured blue. setList refills the name list handed to the adapter and setSelectName changes the
 * highlighted name, each followed by a notify so the rows redraw. Item taps go straight to the
 * listener set with setOnItemOnclick.
 */
package com.seldenia.jameic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框: a full-width list of names shown from a point on the screen down, the selected
 * name in blue. A tap on a name goes to the item listener, which dismisses the dialog.
 */
public class PopupDialog extends Dialog {

    private final List<String> names = new ArrayList<>();
    private String selectName;
    private ListView listView;
    private final NameAdapter adapter;

    public PopupDialog(Context context) {
        super(context, R.style.dialog_select);
        adapter = new NameAdapter(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        setContentView(listView);
        // A touch outside the list dismisses it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows the list with its top at y; the list spans the screen's width.
     */
    public void show(int x, int y) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // With top-left gravity, x and y are offsets from the screen's top-left corner.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.x = x;
        lp.y = y;
        getWindow().setAttributes(lp);
        show();
    }

    public void setList(List<String> list) {
        // Refills the same list object that was passed to the adapter rather than replacing it,
        // then asks the adapter to redraw.
        names.clear();
        names.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setSelectName(String name) {
        selectName = name;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemOnclick(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    private class NameAdapter extends MyBaseAdapter<String> {

        NameAdapter(Context context) {
            super(context, names);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            // Rows are recycled: only a new row is given its text size and 15 dp padding, while
            // text and colour are set on every call.
            if (view == null) {
                Context context = parent.getContext();
                int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
                view = new TextView(context);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                view.setPadding(padding, padding, padding, padding);
            }
            String name = getItem(position);
            view.setText(name);
            // A selectName of null matches no row, so every row is drawn black.
            view.setTextColor(view.getResources().getColor(name.equals(selectName) ? R.color.color_1d7dd1 : R.color.text_black));
            return view;
        }
    }
}
