package app.holder;

import android.app.Dialog;

/**
 * Holds a screen's state: the dialog it shows.
 */
public class StateHolder {

    public Dialog dialog;
}
