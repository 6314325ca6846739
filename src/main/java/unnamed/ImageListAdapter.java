/*
 * Shows FileInfo entries as rows with an image, a one-based index, a name and a formatted time.
 * The adapter hands out ItemViewHolder instances, which look up their views in the row layout when
 * built and fill them per position in bindData from the adapter's items and its stored context.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;

import java.util.List;

public class ImageListAdapter extends BaseListAdapter<FileInfo> {
    public Context context;

    public ImageListAdapter(Context context, List<FileInfo> itemList) {
        super(context);
        this.context = context;
        setItems(itemList);
    }

    /**
     * Static accessor through which the inner holder reaches the adapter's context.
     */
    public static Context getOuterContext(ImageListAdapter adapter) {
        return adapter.context;
    }
    @Override
    public BaseViewHolderHost<?>.BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder();
    }

    public final class ItemViewHolder extends BaseViewHolderHost.BaseViewHolder2 {
        public ImageView imageView;
        public TextView indexView;
        public TextView modifiedView;
        public TextView nameView;

        public ItemViewHolder() {
            super(R.layout.item_list_storage_select);
            imageView = (ImageView) this.findView(R.id.iv_image);
            indexView = (TextView) this.findView(R.id.tv_index);
            modifiedView = (TextView) this.findView(R.id.tv_modified);
            nameView = (TextView) this.findView(R.id.tv_name);
        }

        @Override
        public void bindData(int position) {
            // The index shown is getFlags plus one, so a value of 0 displays as 1.
            indexView.setText(String.valueOf(getItem(position).getFlags() + 1));
            nameView.setText(getItem(position).getName());
            // The text is getSize formatted by TimeStrings using the adapter's context.
            String modified = TimeStrings.getInstance(getOuterContext(ImageListAdapter.this))
                    .formatDateTime(getItem(position).getSize());
            modifiedView.setText(modified);
        }
    }
}
