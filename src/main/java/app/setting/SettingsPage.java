package app.setting;

import android.widget.TextView;

import app.tasks.FileHelper;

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
     * Shows the cache size again (in bytes, until DispatchTask kind 0 formats it).
     */
    public void refresh() {
        cache.setText(String.valueOf(FileHelper.getSize(com.bumptech.glide.c_2.b())));
    }

    /**
     * Shows the formatted cache size (DispatchRunnable type 14).
     */
    @Override
    public void setKeyword(String keyword) {
        cache.setText(keyword);
    }
}
