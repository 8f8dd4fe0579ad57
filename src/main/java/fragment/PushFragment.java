package fragment;

import android.app.Activity;
import android.app.Fragment;

/**
 * The push screen: links pushed from its dialog open in its activity.
 */
public class PushFragment extends Fragment {

    /**
     * The activity the fragment is in.
     */
    public Activity requireActivity() {
        return getActivity();
    }
}
