// Stand-in for androidx.fragment's SpecialEffectsController, for its Operation (final state for a
// fragment) and Operation.State.applyState: 1 removed, 2 visible, 3 gone, 4 invisible.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class SpecialEffectsController {

    public static class Operation {
        public final int mFinalState;
        public final Fragment mFragment;

        public Operation(int finalState, Fragment fragment) {
            this.mFinalState = finalState;
            this.mFragment = fragment;
        }

        public static class State {

            public static void applyState(View view, int state) {
                switch (state) {
                    case 1:
                        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                        break;
                    case 2:
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        view.setVisibility(View.GONE);
                        break;
                    // Any int other than 1, 2 or 3 lands here as INVISIBLE; androidx's State enum
                    // allows no other values.
                    default:
                        view.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
    }
}
