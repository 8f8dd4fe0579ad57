// Stand-in for appcompat's Toolbar.OnMenuItemClickListener.
package widget;

public interface ToolbarMenuListener extends MenuClickListener {
}
