package ui;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a media session is controlled from.
 */
public class SessionHost extends ContextWrapper {

    public SessionHost(Context base) {
        super(base);
    }
}
