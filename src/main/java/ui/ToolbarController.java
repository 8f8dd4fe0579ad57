package ui;

import android.view.Window;
import android.widget.Toolbar;

/**
 * An action bar shown by a toolbar; its menus are told to the window callback.
 */
public class ToolbarController {

    public final ToolbarWrapper toolbarWrapper;
    public final Window.Callback windowCallback;

    public ToolbarController(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbarWrapper = new ToolbarWrapper(toolbar);
        this.windowCallback = windowCallback;
    }
}
