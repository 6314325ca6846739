// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary; no registry serves it): a
// list adapter over a data list. Adapter position 0 is the list's (empty) refresh header, so item i
// of the data sits at position i + 1 and click listeners get that adapter position; footer views
// added with addFooterView follow the data. In a grid the header and footers take a whole row.
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    protected Context mContext;
    protected List<T> mData;
    private final List<View> footers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnRecyclerViewItemChildClickListener onItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(SuperBaseAdapter adapter, View view, int position);
    }

    public SuperBaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public SuperBaseAdapter(Context context) {
        this(context, null);
    }

    /** The layout of the row for item (data position). */
    protected abstract int getItemViewLayoutId(int position, T item);

    /** Fills a row; position is the data position. */
    protected abstract void convert(BaseViewHolder holder, T item, int position);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public int getHeaderCount() {
        return 1;
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnRecyclerViewItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** In a grid the header and the footers take a whole row, as SuperRecyclerView lays them out. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int dataPos = position - getHeaderCount();
                    return dataPos >= 0 && dataPos < mData.size() ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mData.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        int dataPos = position - getHeaderCount();
        if (dataPos >= mData.size()) {
            return TYPE_FOOTER - 1 - (dataPos - mData.size());
        }
        return getItemViewLayoutId(dataPos, mData.get(dataPos));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new FrameLayout(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new BaseViewHolder(header);
        }
        if (viewType < TYPE_FOOTER) {
            View footer = footers.get(TYPE_FOOTER - 1 - viewType);
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return new BaseViewHolder(footer);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int dataPos = position - getHeaderCount();
        if (dataPos < 0 || dataPos >= mData.size()) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            }
        });
        convert(holder, mData.get(dataPos), dataPos);
    }
}
