package ui;

import android.widget.Toolbar;

/**
 * The toolbar that a toolbar action bar decorates.
 */
public class ToolbarWrapper {

    public final Toolbar toolbar;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
