package actionmode;

import android.view.ActionMode;

/**
 * The app's own action mode; the framework's ActionMode.Callback sees it through an
 * ActionModeAdapter.
 */
public abstract class ActionModeBase extends ActionMode {
}
