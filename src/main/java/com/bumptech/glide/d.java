package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fongmi.android.tv.App;

/**
 * This app's search listener base, with the static helpers other files call: settings and view
 * lookup.
 */
public abstract class d {

    public void B(CharSequence s) {
    }

    public void C() {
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
