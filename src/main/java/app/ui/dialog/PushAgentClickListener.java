/*
 * Handles a dialog button for the push input. For type 0 it reads the trimmed input text and, when
 * that text is not empty, starts VideoActivity from the PushFragment's activity under
 * "push_agent", passing the text twice. Every type dismisses the dialog.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import app.holder.SlotHolder;

import com.fongmi.android.tv.ui.activity.VideoActivity;

import fragment.PushFragment;

import layout.InputDialogBinding;

public final class PushAgentClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final SlotHolder binding;

    public PushAgentClickListener(SlotHolder binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                SlotHolder binding = this.binding;
                String text = ((InputDialogBinding) binding.n).input.getText().toString().trim();
                // Whitespace-only input trims to an empty string, so nothing starts, but the
                // dialog still closes.
                if (!text.isEmpty()) {
                    String name = "push_agent";
                    VideoActivity.start(((PushFragment) binding.o).requireActivity(), name, text, text, null);
                }
                dialog.dismiss();
                break;
            default:
                this.binding.getClass();
                dialog.dismiss();
                return;
        }
    }
}
