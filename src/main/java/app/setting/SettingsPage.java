package app.setting;

import android.widget.TextView;

import app.tasks.FileHelper;

/**
 * The settings page; its cache text shows the size of the cache folder.
 */
public class SettingsPage {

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
}
