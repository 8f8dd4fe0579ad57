// Stand-in for androidx.viewbinding's ViewBinding: gives the root view of what it binds.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
