// Stand-in for appcompat's SupportActionModeWrapper: shows the app's action mode to a framework ActionMode.Callback.
package androidx.appcompat.view;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Shows a StandaloneActionMode to a framework ActionMode.Callback, passing every call on to it.
 */
public class SupportActionModeWrapper extends ActionMode {

    public final Context context;
    public final StandaloneActionMode mode;

    public SupportActionModeWrapper(Context context, StandaloneActionMode mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        mode.setTitle(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        mode.setSubtitle(resId);
    }

    @Override
    public void setCustomView(View view) {
        mode.setCustomView(view);
    }

    @Override
    public void invalidate() {
        mode.invalidate();
    }

    @Override
    public void finish() {
        mode.finish();
    }

    @Override
    public Menu getMenu() {
        // Gives the mode's MenuBuilder itself, where appcompat wraps it in a MenuWrapperICS.
        return mode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return mode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return mode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return mode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }

    /**
     * Wraps a framework ActionMode.Callback for the app's action modes, keeping one wrapper per mode
     * and one menu wrapper per menu.
     */
    public static class CallbackWrapper {

        public final Context context;
        public final ActionMode.Callback callback;
        /**
         * Unlike appcompat's CallbackWrapper, this class has no action mode callback methods, so
         * nothing here fills this map or passes calls on to the wrapped callback.
         */
        public final SimpleArrayMap menus = new SimpleArrayMap();
        private final ArrayList<SupportActionModeWrapper> modes = new ArrayList<>();

        public CallbackWrapper(Context context, ActionMode.Callback callback) {
            this.context = context;
            this.callback = callback;
        }

        public SupportActionModeWrapper getActionModeWrapper(StandaloneActionMode mode) {
            for (SupportActionModeWrapper wrapper : modes) {
                if (wrapper.mode == mode) {
                    return wrapper;
                }
            }
            SupportActionModeWrapper wrapper = new SupportActionModeWrapper(context, mode);
            modes.add(wrapper);
            return wrapper;
        }
    }
}
