/*
 * Binds the home tab's recent PDF rows: each row holder looks up its four views once, and bind
 * fills them from the item at its position, formatting the open time with the adapter's shared
 * date pattern.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Rows of the home tab's recent PDFs: name, when it was last opened and its size.
 */
public class RecentFileAdapter<T extends RecentFile> extends BaseListAdapter<T> {
    /**
     * One formatter per adapter, shared by all its rows; it shows minutes but not seconds, in the
     * device's default time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public RecentFileAdapter(List<T> items, Context context) {
        super(context);
        setItems(items);
    }

    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new RowHolder();
    }

    /**
     * Field initializers run only after super(R.layout.recent_pdf_item) returns, so these view
     * lookups follow the superclass constructor.
     */
    public final class RowHolder extends BaseViewHolder2 {
        public final ImageView image = findViewById(R.id.recent_pdf_image);
        public final TextView name = findViewById(R.id.recent_pdf_name);
        public final TextView time = findViewById(R.id.recent_pdf_time);
        public final TextView size = findViewById(R.id.recent_pdf_size);

        public RowHolder() {
            super(R.layout.recent_pdf_item);
        }

        @Override
        public void bind(int position) {
            T file = getItem(position);
            // Every row shows the same PDF logo whatever the file.
            image.setImageResource(R.drawable.pdf_logo);
            name.setText(file.getName());
            time.setText(dateFormat.format(file.getDate()));
            size.setText(file.getFileSize());
        }
    }
}
