/*
 * Shows ItemState rows that are all inflated from getLayoutId. RecyclerView calls the ViewGroup
 * and two-argument forms, which inflate the layout and look up the row's state. These then pass on
 * to the View and ItemState forms that a subclass overrides. setItems swaps the whole list and
 * redraws every row.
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
 * A list of ItemState rows of one layout. Subclasses make and fill their holders under either of
 * the two spellings the rows use (onCreateViewHolder/createViewHolder,
 * onBindViewHolder/bindViewHolder).
 */
public abstract class BaseAdapter2<VH extends BaseAdapter2.BaseViewHolder2> extends RecyclerView.Adapter<VH> {
    public final List<ItemState<?>> items = new ArrayList<>();

    public abstract int getLayoutId();

    public void setItems(List<? extends ItemState<?>> states) {
        // Copies the elements into items, so later changes to the caller's list are not seen until
        // setItems runs again.
        items.clear();
        items.addAll(states);
        notifyDataSetChanged();
    }

    public VH onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public VH createViewHolder(View itemView) {
        // A subclass must override one of the two create methods; otherwise creating the first row
        // throws.
        throw new UnsupportedOperationException("no holder for " + getClass().getName());
    }

    public void onBindViewHolder(VH holder, int position, ItemState itemState) {
        bindViewHolder(holder, position, itemState);
    }

    public void bindViewHolder(VH holder, int position, ItemState itemState) {
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself and parent only supplies the
        // layout params.
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(View itemView) {
            super(itemView);
        }
    }
}
