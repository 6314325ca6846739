// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary; no registry serves it): a list
// whose rows are SuperSwipeMenuLayouts that open towards the set direction.
package com.superrecycleview.superlibrary.recycleview.swipemenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class SwipeMenuRecyclerView extends SuperRecyclerView {
    /** Swipe to the left opens the menu at the right end. */
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    private int swipeDirection = DIRECTION_LEFT;

    public SwipeMenuRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }

    public int getSwipeDirection() {
        return swipeDirection;
    }
}
