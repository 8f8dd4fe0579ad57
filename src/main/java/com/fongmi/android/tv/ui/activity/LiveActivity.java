package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.yoyo.android.tv.R;

import app.ui.dialog.InfoCallback;

/**
 * The launcher screen: a live screen with a search field.
 */
public class LiveActivity extends Activity implements InfoCallback {

    public EditText search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        this.search = findViewById(R.id.search);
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
