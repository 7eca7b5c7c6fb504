/*
 * The constructor makes a single-line list over the given categories the whole dialog content;
 * subclasses supply onItemSelected.
 */
package com.dornerio.tbapp.test;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** Dialog listing categories; a tap hands the row's position and text to onItemSelected. */
public abstract class CategoryPickerDialog extends Dialog {

    public CategoryPickerDialog(Context context, ArrayList<String> categories) {
        super(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, categories));
        // The position indexes the same categories list the adapter shows, so the text passed on
        // matches the tapped row.
        list.setOnItemClickListener((parent, view, position, id) -> onItemSelected(position, categories.get(position)));
        setContentView(list);
    }

    public abstract void onItemSelected(int position, String category);
}
