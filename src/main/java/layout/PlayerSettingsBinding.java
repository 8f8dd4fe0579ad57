/*
 * View binding for the player settings layout. inflate builds the layout against the container
 * without attaching it to the container, looks up bufferText, and wraps both views in a new
 * binding.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yoyo.android.tv.R;

/**
 * The player settings screen's views.
 */
public final class PlayerSettingsBinding implements ViewBinding {

    public final View root;
    public final TextView bufferText;

    public PlayerSettingsBinding(View root, TextView bufferText) {
        this.root = root;
        this.bufferText = bufferText;
    }

    public static PlayerSettingsBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // The container only supplies layout parameters; whoever receives the root attaches it.
        View root = inflater.inflate(R.layout.fragment_setting_player, container, false);
        return new PlayerSettingsBinding(root, root.findViewById(R.id.bufferText));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
