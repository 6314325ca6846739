/*
 * Shows the page manager's tools in a RecyclerView, one ItemPageManagerToolBinding row per
 * ToolItem. A tap on a row goes to the listener with the tapped view, the item and its current
 * adapter position. The list is used as given, so callers must notify the adapter after changing
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.databinding.ItemPageManagerToolBinding;

import java.util.List;

/**
 * The page manager's tool strip; a tap reports the tool and its position.
 */
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ViewHolder> {
    public final Context context;
    public final List<ToolItem> items;
    public final OnToolClickListener listener;

    public interface OnToolClickListener {
        void onToolClick(android.view.View view, ToolItem item, int position);
    }

    public ToolAdapter(Context context, List<ToolItem> items, OnToolClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPageManagerToolBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ToolItem item = items.get(position);
        holder.binding.pageManagerToolText.setText(item.getName());
        // Item colours are resource ids resolved through ContextCompat. The item's shadow colour
        // is not used here.
        holder.binding.pageManagerToolText.setTextColor(ContextCompat.getColor(context, item.getTextColor()));
        holder.binding.pageManagerToolIcon.setImageResource(item.getIcon());
        holder.binding.pageManagerToolInfo.setBackgroundColor(ContextCompat.getColor(context, item.getBackgroundColor()));
        // The position is read when the click happens, not taken from the bind-time position, so
        // it stays correct after moves. It can be RecyclerView.NO_POSITION while the row is being
        // removed.
        holder.binding.getRoot().setOnClickListener(v -> listener.onToolClick(v, item, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemPageManagerToolBinding binding;

        public ViewHolder(ItemPageManagerToolBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
