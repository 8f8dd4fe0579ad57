package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fongmi.android.tv.App;

/**
 * This app's search listener base, with the static helpers other files call: settings and view
 * lookup. On a search field, text changes go to B and an editor action (done, enter) closes the
 * search through C.
 */
public abstract class d implements TextWatcher, TextView.OnEditorActionListener {

    public void B(CharSequence s) {
    }

    public void C() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        B(s);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        C();
        return true;
    }

    public static SharedPreferences prefs() {
        return App.instance.getSharedPreferences(App.instance.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Saves a setting under the key.
     */
    public static void J(Object value, String key) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Finds a child view by id.
     */
    public static View h(View view, int id) {
        return view.findViewById(id);
    }
}
