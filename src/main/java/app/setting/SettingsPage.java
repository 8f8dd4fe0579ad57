package app.setting;

import android.widget.TextView;

import app.core.WrapperHolder;
import app.tasks.DispatchTask;

import callbacks.RestoreCallback;

import com.fongmi.android.tv.App;
import com.yoyo.android.tv.R;

import screens.KeywordPanel;

/**
 * The settings page; its cache text shows the size of the cache folder.
 */
public class SettingsPage implements KeywordPanel, RestoreCallback {

    public final TextView cache;

    public SettingsPage(TextView cache) {
        this.cache = cache;
    }

    /**
     * Shows the cache size again: DispatchTask kind 0 measures it off the main thread and posts
     * the text back.
     */
    public void refresh() {
        new Thread(new DispatchTask(this, 0)).start();
    }

    /**
     * Shows the formatted cache size (DispatchRunnable type 14).
     */
    @Override
    public void setKeyword(String keyword) {
        cache.setText(keyword);
    }

    /**
     * A restore ended: code 0 restored, 5 the backup held no config.
     */
    @Override
    public void onRestore(int code) {
        showMessage(App.instance.getString(code == 0 ? R.string.restore_done : R.string.restore_empty));
    }

    @Override
    public void showMessage(String message) {
        WrapperHolder.showToast(message);
    }
}
