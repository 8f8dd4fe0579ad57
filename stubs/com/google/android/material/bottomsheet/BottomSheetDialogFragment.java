// Stand-in for Material's BottomSheetDialogFragment, run by the framework's DialogFragment. Its
// shrunk androidx members (o0 onCreateDialog, O onCreateView, Z onViewCreated, X onStart, w
// getActivity, t0 mDialog) keep their names: the framework methods they are called from hold the
// real ones.
package com.google.android.material.bottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BottomSheetDialogFragment extends DialogFragment {

    // The dialog that o0 made.
    public Dialog t0;

    public Dialog o0(Bundle savedInstanceState) {
        return new BottomSheetDialog(w());
    }

    public View O(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void Z() {
    }

    public void X() {
        super.onStart();
    }

    public final Activity w() {
        return getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        t0 = o0(savedInstanceState);
        return t0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return O(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Z();
    }

    @Override
    public void onStart() {
        X();
    }
}
