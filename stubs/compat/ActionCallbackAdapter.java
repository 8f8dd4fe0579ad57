// Stand-in for appcompat's SupportActionModeWrapper.CallbackWrapper.
package compat;

import android.content.Context;
import android.view.ActionMode;

import actionmode.ActionModeAdapter;
import actionmode.ActionModeBase;

import collection.SimpleMap;

import java.util.ArrayList;

/**
 * Wraps a framework ActionMode.Callback for the app's action modes, keeping one adapter per mode
 * and one menu adapter per menu.
 */
public class ActionCallbackAdapter {

    public final Context context;
    public final ActionMode.Callback callback;
    public final SimpleMap menus = new SimpleMap();
    private final ArrayList<ActionModeAdapter> modes = new ArrayList<>();

    public ActionCallbackAdapter(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public ActionModeAdapter wrap(ActionModeBase mode) {
        for (ActionModeAdapter adapter : modes) {
            if (adapter.mode == mode) {
                return adapter;
            }
        }
        ActionModeAdapter adapter = new ActionModeAdapter(context, mode);
        modes.add(adapter);
        return adapter;
    }
}
