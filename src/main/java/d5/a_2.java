package d5;

import android.view.View;

/**
 * A view binding: gives the root view of what it binds.
 */
public interface a_2 {

    View getRoot();
}
