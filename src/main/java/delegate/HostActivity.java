package delegate;

import android.app.Activity;

/**
 * The activity that hosts fragments.
 */
public class HostActivity extends Activity {
}
