// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary; no registry serves it): a
// RecyclerView with pull-to-refresh and load-more switches (kept as state; no refresh header is
// drawn), a scroll speed listener and an empty view shown while the adapter has no items.
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

public class SuperRecyclerView extends RecyclerView {
    /** Pixels per scroll event above which a scroll counts as fast. */
    private static final int FAST_DELTA = 60;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnScrollSpeedListener scrollSpeedListener;
    private boolean fast;
    private View emptyView;
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public SuperRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SuperRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter instanceof SuperBaseAdapter
                ? ((SuperBaseAdapter<?>) adapter).getData().size() : adapter.getItemCount();
        emptyView.setVisibility(count == 0 ? VISIBLE : GONE);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setOnScrollSpeedListener(OnScrollSpeedListener listener) {
        scrollSpeedListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollSpeedListener == null) {
            return;
        }
        boolean nowFast = Math.abs(dy) > FAST_DELTA || Math.abs(dx) > FAST_DELTA;
        if (nowFast != fast) {
            fast = nowFast;
            if (fast) {
                scrollSpeedListener.scrollFast();
            } else {
                scrollSpeedListener.scrollSlow();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && scrollSpeedListener != null) {
            fast = false;
            scrollSpeedListener.scrollEnd();
        }
    }
}
