package app.ui.dialog;

import android.content.DialogInterface;

import app.search.QueryListener;

import ui.screen.ItemSliderBinding;

import fragment.PlayerSettingsFragment;

public final class BufferClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final a2.p_2 binding;

    public BufferClickListener(a2.p_2 binding, int type) {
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
                buffer = (int) ((ItemSliderBinding) binding.m_3).slider.getValue();
                ((PlayerSettingsFragment) binding.n).binding.bufferText.setText(String.valueOf(buffer));
                QueryListener.putSetting(buffer, "buffer");
                dialog.dismiss();
                return;
            default:
                buffer = binding.i;
                ((PlayerSettingsFragment) binding.n).binding.bufferText.setText(String.valueOf(buffer));
                QueryListener.putSetting(buffer, "buffer");
                dialog.dismiss();
                return;
        }
    }
}
