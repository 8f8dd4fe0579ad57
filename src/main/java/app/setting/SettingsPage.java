package app.setting;

import android.widget.TextView;

import app.tasks.DispatchTask;

import screens.KeywordPanel;

/**
 * The settings page; its cache text shows the size of the cache folder.
 */
public class SettingsPage implements KeywordPanel {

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
     * Shows the cache size text.
     */
    @Override
    public void setKeyword(String keyword) {
        cache.setText(keyword);
    }
}
