// Stand-in for appcompat's ToolbarActionBar: an action bar shown by a toolbar, its menus told to the window callback.
package androidx.appcompat.app;

import android.view.Window;
import android.widget.Toolbar;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class ToolbarActionBar {
    public Window.Callback windowCallback;

    public final ToolbarWidgetWrapper toolbarWrapper;

    public ToolbarActionBar(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbarWrapper = new ToolbarWidgetWrapper(toolbar);
        this.windowCallback = windowCallback;
    }
}
