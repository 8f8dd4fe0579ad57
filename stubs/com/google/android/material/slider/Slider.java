// Stand-in for Material Components' Slider: a plain view that holds its value.
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.tasks.DispatchTask;

public class Slider extends View {

    private float value;
    // The thumb being dragged or focused; -1 for none.
    public int activeThumbIndex = -1;

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Slider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    // Losing focus drops the active thumb on the next pass (DispatchTask kind 19).
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (!gainFocus) {
            post(new DispatchTask(this, 19));
        }
    }

    public void setActiveThumbIndex(int index) {
        this.activeThumbIndex = index;
    }
}
