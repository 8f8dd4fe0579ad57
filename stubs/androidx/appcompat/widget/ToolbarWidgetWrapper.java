// Stand-in for appcompat's ToolbarWidgetWrapper: the toolbar that a toolbar action bar decorates.
package androidx.appcompat.widget;

import android.widget.Toolbar;

public class ToolbarWidgetWrapper {

    public final Toolbar toolbar;

    public ToolbarWidgetWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
