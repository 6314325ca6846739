/*
 * Lists the chosen files by name, with one row holder per row, each bound to the item at its
 * position.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;

import java.util.List;

/**
 * Rows of the chosen-PDFs sheet: the file name and its remove mark.
 */
public class SelectAdapter<T extends BaseFileItem> extends BaseListAdapter<T> {
    public SelectAdapter(Context context, List<T> items) {
        super(context);
        setItems(items);
    }

    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new RowHolder();
    }

    public final class RowHolder extends BaseViewHolder2 {
        /**
         * Field initializers run after the super constructor call with the row layout, so this
         * lookup comes after that call.
         */
        public final TextView name = findViewById(R.id.select_file_name);

        public RowHolder() {
            super(R.layout.item_select_file);
        }

        @Override
        public void bind(int position) {
            name.setText(getItem(position).getName());
        }
    }
}
