// Stand-in for a shrunk android.support class: a three-slot holder that also serves as a nested
// view binding, whose root is the view in m.
package android.support.v4.media.session;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public class r_2 implements ViewBinding {

    public Object m;
    public Object n;
    public Object o;

    public r_2(Object m, Object n, Object o) {
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public View getRoot() {
        return (View) this.m;
    }
}
