// Stand-in for androidx.fragment.app.FragmentLifecycleCallbacksDispatcher's FragmentLifecycleCallbacksHolder (fragment): mCallback is the registered callback.
package androidx.fragment.app;

import app.core.WrapperHolder;

public class d0_2 {

    public final WrapperHolder mCallback;

    public d0_2(WrapperHolder callback) {
        this.mCallback = callback;
    }
}
