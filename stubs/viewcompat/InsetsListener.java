// Stand-in for androidx core's OnApplyWindowInsetsListener.
package viewcompat;

import android.view.View;

public interface InsetsListener {

    InsetsCompat applyWindowInsets(View v, InsetsCompat insets);
}
