// Stand-in for appcompat's ToolbarActionBar: an action bar shown by a toolbar, its menus told to the window callback.
package ui;

import android.view.Window;
import android.widget.Toolbar;

// the same action bar as actionbar.ToolbarController, with its toolbar
public class ToolbarController extends actionbar.ToolbarController {

    public final ToolbarWrapper toolbarWrapper;

    public ToolbarController(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbarWrapper = new ToolbarWrapper(toolbar);
        this.windowCallback = windowCallback;
    }
}
