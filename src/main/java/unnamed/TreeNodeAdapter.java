/*
 * Turns the caller's top-level nodes into a flat row list that backs every position-based call,
 * and rebuilds it and redraws everything after each expand, collapse or refresh. A row's binder is
 * the first one whose data type matches the node's data. That binder's layout id is the view type,
 * which onCreateViewHolder inflates. Clicks reach the listener as top-level or child clicks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree of {@link ItemState} nodes as a flat list: each top node, followed by its children
 * while it is expanded. At most one node is expanded at a time. Each node's data type has a
 * {@link NodeBinder}, whose layout id is also the row's view type.
 */
public class TreeNodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Top-level nodes only; refresh swaps in a new list, which is held as given and not copied.
     */
    public List<ItemState<?>> nodes;
    /**
     * Rows on screen, rebuilt by flatten; every position the adapter reports indexes this list.
     */
    public final List<ItemState<?>> shown = new ArrayList<>();
    public final List<? extends NodeBinder> binders;
    public OnTreeNodeListener listener;

    public TreeNodeAdapter(List<ItemState<?>> nodes, List<? extends NodeBinder> binders) {
        this.binders = binders;
        this.nodes = nodes;
        flatten();
    }

    public interface OnTreeNodeListener {
        boolean onItemClick(ItemState<?> node, RecyclerView.ViewHolder holder);

        boolean onChildClick(int position, ItemState<?> node, RecyclerView.ViewHolder holder);

        void onItemCheck(boolean check, RecyclerView.ViewHolder holder);
    }

    /**
     * Draws the rows of one data type.
     */
    public abstract static class NodeBinder<VH extends RecyclerView.ViewHolder> {
        public abstract Class<?> getDataType();

        public abstract int getLayoutId();

        public abstract VH createViewHolder(View itemView);

        public abstract void bindView(VH holder, int position, ItemState<?> node);
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        this.listener = listener;
    }

    /**
     * Goes one level deep: A expanded with children a1 and a2, then collapsed B, gives A, a1, a2,
     * B at positions 0 to 3; children's own children are never added.
     */
    public final void flatten() {
        shown.clear();
        for (ItemState<?> node : nodes) {
            shown.add(node);
            if (node.isExpanded()) {
                shown.addAll(node.getChildren());
            }
        }
    }

    /**
     * Opens a collapsed node (closing the one that was open) or closes an open one.
     */
    public void toggleNode(ItemState<?> node) {
        // Read before the loop below closes every node, or an open node would always reopen;
        // clicking open A closes all, while clicking B while A is open opens B alone.
        boolean expand = !node.isExpanded();
        for (ItemState<?> top : nodes) {
            top.setExpanded(false);
        }
        node.setExpanded(expand);
        flatten();
        notifyDataSetChanged();
    }

    /**
     * Closes every node, so no tool is chosen.
     */
    public void clearSelection() {
        for (ItemState<?> top : nodes) {
            top.setExpanded(false);
        }
        flatten();
        notifyDataSetChanged();
    }

    public void refresh(List<ItemState<?>> nodes) {
        this.nodes = nodes;
        flatten();
        notifyDataSetChanged();
    }

    /**
     * Binders are tried in list order, so one for a supertype placed first shadows a more specific
     * one; null data matches none and throws.
     */
    public NodeBinder binderFor(ItemState<?> node) {
        for (NodeBinder binder : binders) {
            if (binder.getDataType().isInstance(node.getData())) {
                return binder;
            }
        }
        throw new IllegalStateException("no binder for " + node.getData());
    }

    @Override
    public int getItemViewType(int position) {
        return binderFor(shown.get(position)).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // If two binders share a layout id, the first one builds the holder.
        for (NodeBinder binder : binders) {
            if (binder.getLayoutId() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return binder.createViewHolder(view);
            }
        }
        throw new IllegalStateException("no binder for view type " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemState<?> node = shown.get(position);
        binderFor(node).bindView(holder, position, node);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, not captured at bind, because flatten can shift
                // rows; a negative value means the holder no longer has a position.
                int at = holder.getAdapterPosition();
                if (listener == null || at < 0) {
                    return;
                }
                ItemState<?> clicked = shown.get(at);
                // A node with no parent counts as top-level; the listener's return value is
                // ignored.
                if (clicked.getParent() == null) {
                    listener.onItemClick(clicked, holder);
                } else {
                    listener.onChildClick(at, clicked, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
