// Stand-in for Material Components' side sheet StateSettlingTracker (shrunk v9.f_2): keeps one
// DispatchTask kind 17 posted on the sheet until the drag helper settles.
package v9;

import android.view.View;

import app.tasks.DispatchTask;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class f_2 {
    // The target state, and whether the settle runnable is posted.
    public int b;
    public boolean c;
    public final Object e;
    private final DispatchTask settle = new DispatchTask(this, 17);

    public f_2(SideSheetBehavior behavior) {
        this.e = behavior;
    }

    // Continue settling to the state.
    public void a(int state) {
        View view = ((SideSheetBehavior) e).view;
        b = state;
        if (!c && view != null) {
            view.postOnAnimation(settle);
            c = true;
        }
    }
}
