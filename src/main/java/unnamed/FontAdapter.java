package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Font names of the text editor's font panel, the chosen one checked. A tap on a row goes to the
 * child click listener with the row's adapter position (the list's header counts as row 0).
 */
public class FontAdapter extends SuperBaseAdapter<String> {
    public int selectedPosition = -1;

    public FontAdapter(Context context, List<String> fonts) {
        super(context, fonts);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.item_font_family;
    }

    @Override
    protected void convert(final BaseViewHolder holder, String item, int position) {
        holder.setText(R.id.item_font, item);
        CheckBox check = holder.getView(R.id.item_check);
        check.setChecked(position == selectedPosition);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(FontAdapter.this, v, holder.getBindingAdapterPosition());
                }
            }
        };
        holder.setOnClickListener(R.id.item_font, click);
        holder.setOnClickListener(R.id.item_check, click);
    }
}
