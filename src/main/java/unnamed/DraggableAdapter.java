/*
 * Binds PDF items into swipeable, draggable rows showing file name, size and time, each with a
 * delete action that removes the item from RecentFileStore and from the adapter's list before
 * redrawing. mList is the list passed to the constructor, also reachable through getList.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseDragAdapter;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

public class DraggableAdapter extends SuperBaseDragAdapter<PdfItem> {

    public List<PdfItem> mList;

    public DraggableAdapter(Context context, List<PdfItem> items) {
        super(context, items);
        mList = items;
    }
    @Override
    public int getItemViewLayoutId(int position, PdfItem item) {
        return R.layout.item_draggable_view;
    }

    @Override
    public void convert(final BaseViewHolder holder, final PdfItem item, int position) {
        View itemView = holder.itemView;
        ((SuperSwipeMenuLayout) itemView).setSwipeEnable(true);
        String path = item.getPath();
        String fileName = FileUtils.getFileName(path);
        FileUtils.getExtension(path);

        holder.setText(R.id.tv, fileName);
        holder.setText(R.id.tv_size, item.getSizeText());
        holder.setText(R.id.tv_time, item.getTimeText());
        holder.getView(R.id.item_top_menu_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delete removes from the persistent store first, then from the in-memory list,
                // and notifyDataSetChanged redraws every row.
                RecentFileStore.getInstance().removeFile(item);
                getList(DraggableAdapter.this).remove(item);
                notifyDataSetChanged();
            }
        });
    }

    public String getFirstItemName(){
        // Returns the first item's name only when the list holds at least two items; otherwise
        // null, including for a null list.
        if(mList!=null&&mList.size()>1){
            return mList.get(0).getName();
        }
        return null;
    }

    public static List getList(DraggableAdapter adapter) {
        return adapter.mList;
    }
}
