package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a list reports about a row: a tap (Click) or a long press (LongClick) at an adapter
 * position.
 */
public interface OnItemClickListener {
    interface Click {
        void onItemClick(RecyclerView parent, View itemView, int position);
    }

    interface LongClick {
        void onItemLongClick(RecyclerView parent, View itemView, int position);
    }
}
