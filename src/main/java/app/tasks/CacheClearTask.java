/*
 * Clears the cache in two steps. Kind 0 deletes the cache directory and then hands App.post a new
 * task of kind 1 for the same page. Any other kind only calls refresh() on the settings page.
 */
package app.tasks;

import app.setting.SettingsPage;
import app.storage.FileUtil;

import com.fongmi.android.tv.App;

public final class CacheClearTask implements Runnable {
    public final SettingsPage target;
    public final int kind;

    public CacheClearTask(SettingsPage view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                FileUtil.delete(FileUtil.getCacheDir());
                App.post(new CacheClearTask(target, 1));
                break;
            default:
                target.refresh();
                break;
        }
    }
}
