package unnamed;

import android.content.Context;
import android.view.View;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * The range split's list: each row shows a range's first and last page (counted from 1), and its
 * remove, start and end views are reported as child clicks. After each add or remove the listener
 * hears whether any range is left to split by.
 */
public class RangeAdapter extends SuperBaseAdapter<PageRange> {
    public final List<PageRange> ranges;
    public final Listener listener;

    public interface Listener {
        void onRangesChanged(boolean canStart);
    }

    public RangeAdapter(Context context, List<PageRange> ranges, Listener listener) {
        super(context, ranges);
        this.ranges = ranges;
        this.listener = listener;
    }

    @Override
    protected int getItemViewLayoutId(int position, PageRange item) {
        return R.layout.item_range;
    }

    @Override
    protected void convert(BaseViewHolder holder, PageRange range, int position) {
        holder.setText(R.id.tvRangeStart, String.valueOf(range.getStart() + 1));
        holder.setText(R.id.tvRangeEnd, String.valueOf(range.getEnd() + 1));
        for (int id : new int[]{R.id.iv_remove_range, R.id.tvRangeStart, R.id.tvRangeEnd}) {
            holder.getView(id).setOnClickListener(v -> {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(this, v, holder.getBindingAdapterPosition());
                }
            });
        }
    }

    public void addRange(PageRange range) {
        ranges.add(range);
        notifyDataSetChanged();
        listener.onRangesChanged(!ranges.isEmpty());
    }

    /**
     * position is the row's adapter position, one ahead of its index in ranges.
     */
    public void removeRange(int position) {
        ranges.remove(position - getHeaderCount());
        notifyDataSetChanged();
        listener.onRangesChanged(!ranges.isEmpty());
    }

    public void updateRange(PageRange range, int position) {
        ranges.set(position - getHeaderCount(), range);
        notifyItemChanged(position);
    }
}
