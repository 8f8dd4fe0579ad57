// Stand-in for androidx.core's AccessibilityViewCommand, as ViewPager2's page-back action uses it.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {

    boolean perform(View v);
}
