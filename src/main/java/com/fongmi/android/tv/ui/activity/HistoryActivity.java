package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import app.tasks.DispatchTask;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.adapter.HistoryAdapter;

import ui.BaseActivity;

/**
 * The watch history; a click in delete mode removes the title, and once none are left the screen
 * leaves delete mode (DispatchTask kind 24).
 */
public class HistoryActivity extends BaseActivity {
    public final HistoryAdapter adapter = new HistoryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onClick(position));
        setContentView(list);
    }

    void onClick(int position) {
        if (!adapter.deleting) return;
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        App.post(new DispatchTask(this, 24));
    }
}
