// This app's CustomRecyclerView: a plain view that the screen bindings hold.
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to RecyclerView. Its three constructors only pass their arguments up, so it can be
 * built in code or inflated from XML, with or without a default style attribute.
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
