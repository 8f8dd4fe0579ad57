// Stand-in for media3's ConditionVariable, on the framework's.
package util;

import android.os.ConditionVariable;

public class ReadySignal extends ConditionVariable {
}
