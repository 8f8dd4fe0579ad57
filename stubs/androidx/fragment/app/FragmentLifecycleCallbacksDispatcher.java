// Stand-in for androidx.fragment.app.FragmentLifecycleCallbacksDispatcher (fragment), for its FragmentLifecycleCallbacksHolder: mCallback is the registered callback.
package androidx.fragment.app;

import app.core.WrapperHolder;

public class FragmentLifecycleCallbacksDispatcher {

    public static class FragmentLifecycleCallbacksHolder {

        public final WrapperHolder mCallback;

        public FragmentLifecycleCallbacksHolder(WrapperHolder callback) {
            this.mCallback = callback;
        }
    }
}
