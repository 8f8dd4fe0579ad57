package app.search;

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
 * lookup. On a search field, text changes go to onQueryChanged and an editor action (done, enter)
 * closes the search through onQueryDone.
 */
public abstract class QueryListener implements TextWatcher, TextView.OnEditorActionListener {

    public void onQueryChanged(CharSequence s) {
    }

    public void onQueryDone() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onQueryChanged(s);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        onQueryDone();
        return true;
    }

    public static SharedPreferences prefs() {
        return App.instance.getSharedPreferences(App.instance.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Saves a setting under the key.
     */
    public static void putSetting(Object value, String key) {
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
    public static View findView(View view, int id) {
        return view.findViewById(id);
    }
}
