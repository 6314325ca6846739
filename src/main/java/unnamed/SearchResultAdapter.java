/*
 * Shows search hits as a list whose rows each carry a page label. The adapter keeps the context
 * only to look up that label's string, and each row holder reads its hit through getItem when it
 * is bound.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;
import com.lannorel.pdf.model.SearchText;

import java.util.List;

/**
 * The hits of a text search, one row each, labelled with the hit's page.
 */
public class SearchResultAdapter extends BaseListAdapter<SearchText> {
    public Context context;

    public SearchResultAdapter(Context context, List<SearchText> items) {
        super(context);
        this.context = context;
        setItems(items);
    }

    @Override
    public BaseViewHolderHost<?>.BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder();
    }

    public final class ItemViewHolder extends BaseViewHolderHost.BaseViewHolder2 {
        public TextView infoText;

        public ItemViewHolder() {
            super(R.layout.item_search_text);
            infoText = (TextView) this.findView(R.id.info_text);
        }

        @Override
        public void bindData(int position) {
            // The hit's page is counted from zero, so one is added: a hit on page 0 is shown as
            // the page label followed by 1.
            infoText.setText(context.getString(R.string.page) + (getItem(position).getPage() + 1));
        }
    }
}
