/*
 * Handles a dialog button for the player buffer setting, where the type given at construction
 * picks the source of the value. Each path writes the value into the settings fragment's buffer
 * text, saves it through QueryListener.putSetting and dismisses the dialog.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import app.holder.MapBuilderHolder;
import app.search.QueryListener;

import fragment.PlayerSettingsFragment;

import ui.screen.ItemSliderBinding;

public final class BufferClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final MapBuilderHolder binding;

    /**
     * The holder's fragment field must hold a PlayerSettingsFragment, and for type 0 sliderBinding
     * must hold an ItemSliderBinding, or the casts in onClick throw ClassCastException.
     */
    public BufferClickListener(MapBuilderHolder binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int buffer;
        // Type 0 takes the slider value, truncated to int. Other types restore binding.i. Both
        // show the value and pass it to QueryListener.putSetting with "buffer".
        switch (type) {
            case 0:
                // The cast truncates toward zero, so a slider value of 12.9 is saved as 12.
                buffer = (int) ((ItemSliderBinding) binding.sliderBinding).slider.getValue();
                ((PlayerSettingsFragment) binding.fragment).binding.bufferText.setText(String.valueOf(buffer));
                QueryListener.putSetting(buffer, "buffer");
                dialog.dismiss();
                return;
            default:
                buffer = binding.i;
                ((PlayerSettingsFragment) binding.fragment).binding.bufferText.setText(String.valueOf(buffer));
                QueryListener.putSetting(buffer, "buffer");
                dialog.dismiss();
                return;
        }
    }
}
