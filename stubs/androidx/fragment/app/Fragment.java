// Stand-in for androidx.fragment's Fragment: its id, its view and the permission result hook.
package androidx.fragment.app;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.UUID;

public class Fragment implements LifecycleOwner {
    public String mWho = UUID.randomUUID().toString();
    public View mView;

    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return mView;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
