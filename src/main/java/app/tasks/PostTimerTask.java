/*
 * On each timer firing, posts through App.post a CallbackTask of kind 29 built around this task,
 * which holds the session.
 */
package app.tasks;

import android.support.v4.media.session.r_2;

import app.task.CallbackTask;

import com.fongmi.android.tv.App;

import java.util.TimerTask;

public final class PostTimerTask extends TimerTask {
    public final r_2 session;

    public PostTimerTask(r_2 session) {
        this.session = session;
    }

    @Override
    public void run() {
        App.post(new CallbackTask(this, 29));
    }
}
