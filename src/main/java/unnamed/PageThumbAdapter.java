package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseDragAdapter;

import java.util.List;

/**
 * The scanned pages in a grid of three columns, in the order they will be saved; a row can be
 * dragged to another place and its delete mark removes the page (and its image file).
 */
public class PageThumbAdapter extends SuperBaseDragAdapter<String> {
    public final int itemWidth;

    public PageThumbAdapter(Context context, List<String> imagePaths, int listWidth) {
        super(context, imagePaths);
        // a column less the 15dp gap the grid's decoration leaves on each side
        this.itemWidth = listWidth / 3 - UiUtils.dipToPx(context, 30f);
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.item_transforms_img;
    }

    @Override
    protected void convert(BaseViewHolder holder, String path, int position) {
        ImageView image = holder.getView(R.id.item_pdf_transform_page_image);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth * 4 / 3;
        image.setLayoutParams(params);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap thumb = BitmapFactory.decodeFile(path, options);
        image.setImageBitmap(thumb);
        holder.setOnClickListener(R.id.item_pdf_transform_page_delete, v -> {
            int index = mData.indexOf(path);
            if (index >= 0) {
                mData.remove(index);
                FileUtils.deleteFilePath(path);
                notifyDataSetChanged();
            }
        });
    }
}
