/*
 * Inflates the player settings layout through its binding and keeps that binding in a field. Views
 * such as bufferText stay reachable after onCreateView returns.
 */
package fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import layout.PlayerSettingsBinding;

/**
 * The player settings screen.
 */
public class PlayerSettingsFragment extends Fragment {

    public PlayerSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlayerSettingsBinding.inflate(inflater, container);
        return binding.getRoot();
    }
}
