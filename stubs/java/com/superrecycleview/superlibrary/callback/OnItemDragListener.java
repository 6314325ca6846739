// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary; no registry serves it).
package com.superrecycleview.superlibrary.callback;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a row drag starts, moves a row from one data position to another, and ends. */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
