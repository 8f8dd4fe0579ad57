package app.task;

import android.support.v4.media.session.r_2;
import android.widget.TextView;

import app.tasks.PostTimerTask;

import java.text.DateFormat;
import java.util.Date;

// Runs one callback on the main thread, chosen by kind.
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                // A clock tick: the session's view (m) shows the time in the session's format (n).
                r_2 session = ((PostTimerTask) target).session;
                ((TextView) session.m).setText(((DateFormat) session.n).format(new Date()));
                break;
        }
    }
}
