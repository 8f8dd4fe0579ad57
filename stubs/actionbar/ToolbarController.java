// Stand-in for appcompat's ToolbarActionBar: the window callback its menu items go to.
package actionbar;

import android.view.Window;

public class ToolbarController {
    public Window.Callback windowCallback;
}
