package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Rows of the annotation list: a swatch in the annotation's colour, its page, its text (the note
 * or, failing that, the marked text) and the jump, edit and delete buttons, whose clicks go to the
 * child click listener. The list has no header row: AnnotateFragment counts, reads and notifies
 * rows by their index in its items.
 */
public class AnnotationAdapter extends SuperBaseAdapter<AnnotationItem> {
    public int selectedPosition = -1;

    public AnnotationAdapter(Activity activity, List<AnnotationItem> items) {
        super(activity, items);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public void selectItem(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    @Override
    protected int getItemViewLayoutId(int position, AnnotationItem item) {
        return R.layout.item_annotate_list;
    }

    @Override
    protected void convert(final BaseViewHolder holder, AnnotationItem item, int position) {
        ImageView icon = holder.getView(R.id.annotate_item_icon);
        icon.setBackgroundColor(item.getColor() | 0xFF000000);
        holder.setText(R.id.annotate_item_page, mContext.getString(R.string.page) + (item.getType() + 1));
        holder.setText(R.id.annotate_item_content, TextUtils.isEmpty(item.getContent()) ? item.getTitle() : item.getContent());
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFE3F2FD") : Color.WHITE);
        View.OnClickListener childClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(AnnotationAdapter.this, v, holder.getBindingAdapterPosition() - getHeaderCount());
                }
            }
        };
        holder.setOnClickListener(R.id.jump, childClick);
        holder.setOnClickListener(R.id.edit, childClick);
        holder.setOnClickListener(R.id.delete, childClick);
    }
}
