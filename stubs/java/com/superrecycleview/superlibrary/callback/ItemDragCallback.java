// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary; no registry serves it): the
// ItemTouchHelper callback that lets a SuperBaseDragAdapter's rows be long-pressed and dragged in
// the set directions while the adapter's dragging is enabled.
package com.superrecycleview.superlibrary.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.superrecycleview.superlibrary.adapter.SuperBaseDragAdapter;

public class ItemDragCallback extends ItemTouchHelper.Callback {
    private final SuperBaseDragAdapter<?> adapter;
    private int dragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

    public ItemDragCallback(SuperBaseDragAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setDragMoveFlags(int flags) {
        dragMoveFlags = flags;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.isItemDraggable();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        if (!adapter.isDataPosition(holder.getBindingAdapterPosition())) {
            return 0;
        }
        return makeMovementFlags(dragMoveFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
            @NonNull RecyclerView.ViewHolder target) {
        if (!adapter.isDataPosition(target.getBindingAdapterPosition())) {
            return false;
        }
        adapter.onItemDragMoving(source, target);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        super.onSelectedChanged(holder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
            adapter.onItemDragStart(holder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        adapter.onItemDragEnd(holder);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
    }
}
