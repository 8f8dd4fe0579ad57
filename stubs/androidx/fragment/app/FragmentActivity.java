// Stand-in for androidx fragment's FragmentActivity: the activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;

/**
 * The activity that hosts fragments.
 */
public class FragmentActivity extends Activity {
}
