// Stand-in for media3's ConditionVariable, on the framework's.
package androidx.media3.common.util;

public class ConditionVariable extends android.os.ConditionVariable {
}
