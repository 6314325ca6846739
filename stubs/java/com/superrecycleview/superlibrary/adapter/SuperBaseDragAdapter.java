// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary; no registry serves it): an
// adapter whose rows can be dragged to a new place (through an ItemTouchHelper with an
// ItemDragCallback) while dragging is enabled; the data list is reordered as rows move.
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.superrecycleview.superlibrary.callback.OnItemDragListener;

import java.util.Collections;
import java.util.List;

public abstract class SuperBaseDragAdapter<T> extends SuperBaseAdapter<T> {
    private ItemTouchHelper itemTouchHelper;
    private boolean dragEnabled;
    private OnItemDragListener onItemDragListener;

    public SuperBaseDragAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public void enableDragItem(ItemTouchHelper helper) {
        itemTouchHelper = helper;
        dragEnabled = true;
    }

    public void disableDragItem() {
        dragEnabled = false;
    }

    public boolean isItemDraggable() {
        return dragEnabled && itemTouchHelper != null;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        onItemDragListener = listener;
    }

    /** Whether the row at adapter position holds data (the header and footers never move). */
    public boolean isDataPosition(int position) {
        int dataPos = position - getHeaderCount();
        return dataPos >= 0 && dataPos < mData.size();
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragStart(holder, holder.getBindingAdapterPosition() - getHeaderCount());
        }
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getBindingAdapterPosition() - getHeaderCount();
        int to = target.getBindingAdapterPosition() - getHeaderCount();
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragEnd(holder, holder.getBindingAdapterPosition() - getHeaderCount());
        }
    }
}
