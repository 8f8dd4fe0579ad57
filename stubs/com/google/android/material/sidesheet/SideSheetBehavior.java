// Stand-in for Material Components' SideSheetBehavior: its state, drag helper and
// StateSettlingTracker.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.tasks.DispatchTask;

public class SideSheetBehavior {
    public int state = 3;
    public ViewDragHelper viewDragHelper;
    public View view;
    public final StateSettlingTracker stateSettlingTracker = new StateSettlingTracker(this);

    public SideSheetBehavior(View view) {
        this.view = view;
        this.viewDragHelper = new ViewDragHelper(view);
    }

    // Slides the sheet to the left edge, ending in the state.
    public void startSettling(int left, int state) {
        this.state = 2;
        viewDragHelper.smoothSlideViewTo(left);
        stateSettlingTracker.continueSettlingToState(state);
    }

    // Sets the state.
    public void setStateInternal(int state) {
        this.state = state;
    }

    // Keeps one DispatchTask kind 17 posted on the sheet until the drag helper settles.
    public static class StateSettlingTracker {
        // The target state, and whether the settle runnable is posted.
        public int targetState;
        public boolean isContinueSettlingRunnablePosted;
        public final Object behavior;
        private final DispatchTask continueSettlingRunnable = new DispatchTask(this, 17);

        public StateSettlingTracker(SideSheetBehavior behavior) {
            this.behavior = behavior;
        }

        // Continue settling to the state.
        public void continueSettlingToState(int state) {
            View view = ((SideSheetBehavior) behavior).view;
            targetState = state;
            if (!isContinueSettlingRunnablePosted && view != null) {
                view.postOnAnimation(continueSettlingRunnable);
                isContinueSettlingRunnablePosted = true;
            }
        }
    }
}
