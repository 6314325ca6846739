// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary; no registry serves it).
package com.superrecycleview.superlibrary.recycleview.swipemenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SuperSwipeMenuRecyclerView extends SwipeMenuRecyclerView {
    public SuperSwipeMenuRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SuperSwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
