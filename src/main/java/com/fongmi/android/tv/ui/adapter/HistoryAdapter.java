/*
 * List adapter over its own copy of history title strings. Each row's id is its position, and each
 * row is a TextView. setItems replaces the contents and then runs DispatchTask kind 25 at once on
 * the caller's thread, not posted. HistoryActivity reads the deleting flag.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.tasks.DispatchTask;

import j4.k0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch history's titles; in delete mode a click removes one.
 */
public class HistoryAdapter extends k0_2 {
    public final List<String> items = new ArrayList<>();
    public boolean deleting;

    public void setItems(List<String> items) {
        // Clears before adding, so after the call the adapter holds only the new titles.
        this.items.clear();
        this.items.addAll(items);
        new DispatchTask(this, 25).run();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the recycled view only when it is already a TextView; otherwise it builds a fresh
        // one from the parent's context.
        TextView text = view instanceof TextView ? (TextView) view : new TextView(parent.getContext());
        text.setText(items.get(position));
        return text;
    }
}
