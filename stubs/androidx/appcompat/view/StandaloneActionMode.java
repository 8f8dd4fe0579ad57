// Stand-in for appcompat's StandaloneActionMode: its callback is a WrapperHolder.
package androidx.appcompat.view;

import android.content.Context;
import android.view.ActionMode;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import app.core.WrapperHolder;

/**
 * The app's own action mode. Its callback is a WrapperHolder: invalidate prepares the menu again
 * and finish ends the mode, once.
 */
public class StandaloneActionMode extends ActionMode {

    public final Context context;
    public final WrapperHolder callback;
    public final MenuBuilder menu;
    /**
     * Title, subtitle and custom view are only stored in fields, while appcompat's mode sets them
     * on its action bar context view.
     */
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;
    private boolean finished;

    public StandaloneActionMode(Context context, WrapperHolder callback) {
        this.context = context;
        this.callback = callback;
        this.menu = new MenuBuilder(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setCustomView(View view) {
        this.customView = view;
    }

    @Override
    public void invalidate() {
        callback.prepareActionMode(this, menu);
    }

    @Override
    public void finish() {
        if (!finished) {
            finished = true;
            callback.finishActionMode(this);
        }
    }

    @Override
    public MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Gives a framework MenuInflater, where appcompat gives its SupportMenuInflater.
        return new MenuInflater(context);
    }
}
