package listeners;

import app.task.DispatchRunnable;

import com.fongmi.android.tv.App;

/**
 * Hears a download; owner is the Reference to its dialog.
 */
public class DownloadListener {
    public final Object owner;

    public DownloadListener(Object owner) {
        this.owner = owner;
    }

    public void onError(Exception e) {
        App.post(new DispatchRunnable(this, e, 13));
    }
}
