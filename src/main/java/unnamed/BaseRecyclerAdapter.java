/*
 * Keeps the rows in the raw list items. Each holder is an inner BaseViewHolder2 that inflates
 * through the adapter's inflate and fills itself in bind. onBindViewHolder then puts fresh click
 * and long-press handlers on the row and on each registered child view, and these report the
 * holder's position at tap time rather than the position it was bound at. The row listeners are
 * single fields, while child listeners sit in parallel lists of view id and listener kept in
 * registration order. Paging state is only stored here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter the app's lists build on: it holds the rows' items, makes each row's holder
 * (BaseViewHolder2, which inflates its own layout and binds one position) and reports taps and
 * long presses on a row or on a view inside it to the listeners set. BaseListAdapter,
 * BaseViewHolderHost and RecyclerAdapter are other names of it; VH only names the holder type in
 * the callers' declarations.
 */
public abstract class BaseRecyclerAdapter<VH> extends RecyclerView.Adapter<BaseRecyclerAdapter<?>.BaseViewHolder2> {
    public Context context;
    public List items = new ArrayList();
    /**
     * Set in onAttachedToRecyclerView and handed to every listener as the parent view.
     */
    public RecyclerView recyclerView;
    // Paging: the list asks loadListener for more rows; isLoading is true until they came
    public boolean isLoading;
    public LoadListener loadListener;
    public unnamed.OnItemClickListener.Click itemClickListener;
    public unnamed.OnItemClickListener.LongClick itemLongClickListener;
    // Taps and long presses on a view inside the row, by that view's id
    public final List<Integer> childClickIds = new ArrayList<>();
    /**
     * childClickListeners.get(i) belongs to childClickIds.get(i); the two lists grow together and
     * must stay the same length, and the same holds for the long-press pair.
     */
    public final List<unnamed.OnItemClickListener.Click> childClickListeners = new ArrayList<>();
    public final List<Integer> childLongClickIds = new ArrayList<>();
    public final List<unnamed.OnItemClickListener.LongClick> childLongClickListeners = new ArrayList<>();

    /** Tap on a row: (list, row view, position). */
    public interface OnItemClickListener extends unnamed.OnItemClickListener.Click {
    }

    /** Long press: either method may be the one a caller fills in. */
    public interface OnItemLongClickListener extends unnamed.OnItemClickListener.LongClick {
        /**
         * A caller that implements only onItemClick gets long presses through it; overriding
         * onItemLongClick replaces this path.
         */
        @Override
        default void onItemLongClick(RecyclerView parent, View view, int position) {
            onItemClick(parent, view, position);
        }

        /**
         * Empty default: implementing neither method makes a long press do nothing, yet the
         * adapter's handler still consumes it by returning true.
         */
        default void onItemClick(RecyclerView parent, View view, int position) {
        }
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(int layoutId) {
            // Goes through the owning adapter instance, so the row gets that adapter's context and
            // full-width params.
            super(BaseRecyclerAdapter.this.inflate(layoutId));
        }

        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        public <V extends View> V findView(int id) {
            return itemView.findViewById(id);
        }

        public Context getContext() {
            return itemView.getContext();
        }

        // Fills the row for position; holders fill in bind or bindData
        public void bind(int position) {
            bindData(position);
        }

        public void bindData(int position) {
        }
    }

    public View inflate(int layoutId) {
        // No parent is passed, so the layout root's own params are dropped; the next line sets
        // match-parent width and wrap-content height instead.
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setList(List items) {
        // A null argument still leaves an empty list; a non-null list is kept as given, so the
        // caller's later changes show without a notify call.
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public int getDataCount() {
        return items.size();
    }

    public int getDataSize() {
        return items.size();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that moved up. For example, removing position 2 from 10 rows leaves 9
        // and rebinds positions 2 to 8 (count 9 - 2 = 7).
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void removeItem(Object item) {
        // indexOf uses equals, so the first equal item is removed and an absent one is ignored.
        int position = items.indexOf(item);
        if (position >= 0) {
            removeItem(position);
        }
    }

    public void updateItem(int position, Object item) {
        // No notify call: the row shows the old item until something else rebinds it.
        items.set(position, item);
    }

    public void insertItem(int position, Object item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void add(int position, Object item) {
        insertItem(position, item);
    }

    public void addItems(List newItems) {
        // start is read before addAll; for example, 5 rows plus 3 new ones announce inserts at
        // positions 5 to 7.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    // Rebinds one row with payload 1 (only its selection mark)
    public void refreshItem(int position, Object item) {
        items.set(position, item);
        // RecyclerView passes this payload to the three-argument onBindViewHolder, which this
        // class does not override, so its default runs the full bind below.
        notifyItemChanged(position, 1);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void replace(int position, Object item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void setLoading(boolean loading) {
        // Only stored: nothing in this class reads isLoading or calls loadListener.
        isLoading = loading;
    }

    public void setLoadingMore(boolean loading) {
        setLoading(loading);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnNextPageListener(LoadListener loadListener) {
        setLoadListener(loadListener);
    }

    // The my-files tab hands the rows of the page it released here
    public void setLastRequestedPosition(List page) {
        addItems(page);
    }

    public void setOnItemClickListener(unnamed.OnItemClickListener.Click listener) {
        itemClickListener = listener;
    }

    // Long press on the whole row
    public void setOnItemLongClickListener(unnamed.OnItemClickListener.LongClick listener) {
        itemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(int viewId, unnamed.OnItemClickListener.Click listener) {
        // Each call appends, so registering the same id twice sets that view's handler twice per
        // bind and the later listener wins.
        childClickIds.add(viewId);
        childClickListeners.add(listener);
    }

    public void setOnItemChildLongClickListener(int viewId, unnamed.OnItemClickListener.LongClick listener) {
        childLongClickIds.add(viewId);
        childLongClickListeners.add(listener);
    }

    public void addOnItemChildLongClickListener(int viewId, unnamed.OnItemClickListener.LongClick listener) {
        setOnItemChildLongClickListener(viewId, listener);
    }

    /**
     * Despite the name, this overload registers a long press on the child view viewId, not on the
     * whole row.
     */
    public void setOnItemLongClickListener(int viewId, unnamed.OnItemClickListener.LongClick listener) {
        setOnItemChildLongClickListener(viewId, listener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter<?>.BaseViewHolder2 holder, int position) {
        // bind runs before the handlers are set, and on a recycled row view each bind replaces the
        // handlers from the earlier bind.
        holder.bind(position);
        // Set even with no listener, which makes the row clickable; itemClickListener is read at
        // tap time, so a listener set later still works.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // getBindingAdapterPosition gives the row's current position, which can differ
                // from position after inserts or removals, and is NO_POSITION (-1) while the row
                // is being removed.
                itemClickListener.onItemClick(recyclerView, v, holder.getBindingAdapterPosition());
            }
        });
        // Attached only when a listener exists at bind time, so a listener set after a row is
        // bound takes effect when that row is next bound.
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(recyclerView, v, holder.getBindingAdapterPosition());
                // Returning true consumes the press, so no tap follows it.
                return true;
            });
        }
        for (int i = 0; i < childClickIds.size(); i++) {
            // Ids missing from this row's layout are skipped, so one id can be registered even
            // when rows differ in their views.
            View child = holder.itemView.findViewById(childClickIds.get(i));
            final unnamed.OnItemClickListener.Click listener = childClickListeners.get(i);
            if (child != null) {
                child.setOnClickListener(v -> listener.onItemClick(recyclerView, v, holder.getBindingAdapterPosition()));
            }
        }
        for (int i = 0; i < childLongClickIds.size(); i++) {
            View child = holder.itemView.findViewById(childLongClickIds.get(i));
            final unnamed.OnItemClickListener.LongClick listener = childLongClickListeners.get(i);
            if (child != null) {
                child.setOnLongClickListener(v -> {
                    listener.onItemLongClick(recyclerView, v, holder.getBindingAdapterPosition());
                    return true;
                });
            }
        }
    }
}
