// Stand-in for appcompat's ToolbarWidgetWrapper: the toolbar that a toolbar action bar decorates.
package ui;

import android.widget.Toolbar;

public class ToolbarWrapper {

    public final Toolbar toolbar;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
