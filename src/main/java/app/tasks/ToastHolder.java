package app.tasks;

import app.core.WrapperHolder;

/**
 * Holds the toast on screen (in secondary), so that the next one can cancel it.
 */
public final class ToastHolder {

    public static final WrapperHolder INSTANCE = new WrapperHolder(0, false);
}
