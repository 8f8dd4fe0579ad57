// Stand-in for androidx fragment's FragmentActivity: the activity that hosts fragments.
package delegate;

import android.app.Activity;

/**
 * The activity that hosts fragments.
 */
public class HostActivity extends Activity {
}
