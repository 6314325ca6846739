/*
 * Fits into RecyclerView's decoration cycle. getItemOffsets reserves a gap above each grouped
 * item: groupHeight for a group's first item and divideHeight for the rest. onDrawOver then paints
 * dividers and headers into those gaps, on top of the children. Group boundaries are worked out on
 * every call by comparing the listener's names for neighbouring positions, after headerCount is
 * subtracted. All settings are filled in through Builder, which configures and returns one
 * instance.
 */
package com.lannorel.pdf.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.view.decoration.listener.OnGroupClickListener;
import com.lannorel.pdf.view.decoration.listener.PowerGroupListener;

/**
 * Group headers for a list: above the first item of each group (items in a row with the same
 * group name) the group's header view is drawn, and the header of the group at the top stays
 * pinned until the next group pushes it up. Items after the first of a group get a divider.
 * The first headerCount adapter positions are not items of the groups (a list header).
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private int groupHeight;
    private int groupBackground;
    private int divideColor;
    private int divideHeight;
    private boolean cacheEnable;
    private int headerCount;
    private OnGroupClickListener onGroupClickListener;
    private final Paint paint = new Paint();
    /**
     * Header views keyed by the item index (adapter position minus headerCount) they were drawn
     * for. Entries are stored only when caching is on, so each view is built, measured and laid
     * out once.
     */
    private final SparseArray<View> headCache = new SparseArray<>();

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    private String groupName(int adapterPosition) {
        // Positions inside the list header come out negative and have no group. With headerCount
        // 2, adapter position 1 gives null, and position 2 asks the listener for item 0.
        int position = adapterPosition - headerCount;
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int adapterPosition) {
        String name = groupName(adapterPosition);
        if (name == null) {
            return false;
        }
        // The first item after the list header starts a group. Any later item starts one when its
        // name differs from the previous item's name.
        return adapterPosition - headerCount == 0 || !name.equals(groupName(adapterPosition - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Detached views and list-header views keep a zero offset.
        if (position == RecyclerView.NO_POSITION || groupName(position) == null) {
            return;
        }
        // For names A, A, B, item 0 gets groupHeight, item 1 gets divideHeight, and item 2 gets
        // groupHeight.
        outRect.top = isFirstInGroup(position) ? groupHeight : divideHeight;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Holds the name of the group whose header was drawn last in this pass, so a run of
        // same-named children gets one header.
        String pinned = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = position == RecyclerView.NO_POSITION ? null : groupName(position);
            if (name == null) {
                continue;
            }
            if (!isFirstInGroup(position)) {
                paint.setColor(divideColor);
                // The divider fills the divideHeight gap that getItemOffsets reserved above this
                // child.
                canvas.drawRect(left, child.getTop() - divideHeight, right, child.getTop(), paint);
            }
            if (name.equals(pinned)) {
                continue;
            }
            int bottom = child.getTop();
            if (pinned == null) {
                // the group at the top keeps its header pinned, pushed up by the next group
                bottom = Math.max(groupHeight, child.getTop());
                // With groupHeight 50 and a child from -30 to 20 whose next item is in another
                // group, max(50, -30) gives 50 and min(50, 20) gives 20. The header is drawn from
                // -30 to 20, partly pushed off the top.
                int next = position + 1;
                if (next < state.getItemCount() && !name.equals(groupName(next))) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (!isFirstInGroup(position)) {
                continue;
            }
            pinned = name;
            // Subtracting headerCount turns the adapter position into the item index the listener
            // expects.
            drawHeader(canvas, parent, position - headerCount, left, right, bottom);
        }
    }

    private void drawHeader(Canvas canvas, RecyclerView parent, int position, int left, int right, int bottom) {
        View header = cacheEnable ? headCache.get(position) : null;
        if (header == null) {
            // When the listener returns null, no header is drawn for this position, not even its
            // background.
            header = groupListener.getGroupView(position);
            if (header == null) {
                return;
            }
            // The header view is not attached to the list, so it is given layout params, measured
            // exactly to the list's inner width and groupHeight, and laid out by hand before it
            // can draw.
            header.setLayoutParams(new RecyclerView.LayoutParams(right - left, groupHeight));
            header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(left, 0, right, groupHeight);
            if (cacheEnable) {
                headCache.put(position, header);
            }
        }
        // The background goes down first. The canvas is then moved to the header's top-left corner
        // so the view draws at its own coordinates, and restore() undoes that move afterwards.
        paint.setColor(groupBackground);
        int top = bottom - groupHeight;
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
    }

    /**
     * init() makes one decoration, and every setter writes straight into it. build() returns that
     * same instance. Any value left unset keeps Java's default: zero heights and colours, caching
     * off and no list header.
     */
    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.divideColor = color;
            return this;
        }

        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setHeaderCount(int headerCount) {
            decoration.headerCount = headerCount;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
