// Stand-in for androidx.fragment's SpecialEffectsController.Operation.State.applyState: 1 removed, 2 visible, 3 gone, 4 invisible.
package shared;

import android.view.View;
import android.view.ViewGroup;

public class ViewStateApplier {

    public static void apply(View view, int state) {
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
            default:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
