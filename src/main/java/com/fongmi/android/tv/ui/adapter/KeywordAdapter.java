package com.fongmi.android.tv.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The search history list; callback is the screen that shows it.
 */
public class KeywordAdapter extends ArrayAdapter<String> {
    public final List<String> items;
    public final Object callback;

    public KeywordAdapter(Context context, List<String> items, Object callback) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
        this.callback = callback;
    }
}
