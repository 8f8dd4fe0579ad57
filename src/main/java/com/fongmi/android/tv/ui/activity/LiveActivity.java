package com.fongmi.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import app.tasks.SearchQueryListener;
import app.ui.dialog.InfoCallback;

import com.yoyo.android.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.BaseActivity;

/**
 * The launcher screen: a live screen with a search field.
 */
public class LiveActivity extends BaseActivity implements InfoCallback {

    public EditText search;
    // The names of the channels the screen holds, and the list it shows (a search's matches).
    public final List<String> channels = new ArrayList<>();
    public ArrayAdapter<String> shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        this.search = findViewById(R.id.search);
        this.shown = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        channels.addAll(Arrays.asList(getResources().getStringArray(R.array.channels)));
        shown.addAll(channels);
        ((ListView) findViewById(R.id.channel)).setAdapter(shown);
        SearchQueryListener listener = new SearchQueryListener(this);
        search.addTextChangedListener(listener);
        search.setOnEditorActionListener(listener);
    }

    /**
     * Hides the search field; the view is the one clicked, when there is one.
     */
    public void hideSearch(View view) {
        this.search.setVisibility(View.GONE);
    }

    /**
     * Shares the url clicked in the info dialog through the system's chooser.
     */
    @Override
    public void onShare(CharSequence url) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(send, null));
    }
}
