// Stand-in for androidx.fragment.app.FragmentLifecycleCallbacksDispatcher's callback holder (fragment): a is the registered callback.
package androidx.fragment.app;

import app.core.WrapperHolder;

public class d0_2 {

    public final WrapperHolder a;

    public d0_2(WrapperHolder a) {
        this.a = a;
    }
}
