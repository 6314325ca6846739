/*
 * Binds ColorItem nodes of the annotation menu tree to rows of listitem_color. The tree adapter
 * picks this binder by getDataType, inflates getLayoutId, wraps the view with createViewHolder and
 * fills it in bindView. Each row shows the annotation's icon tinted with its colour over its
 * active background.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.lannorel.pdf.model.Annotation;

/**
 * Colour row of the annotation menu: the tool's current colour on its swatch.
 */
public class ColorNodeBinder extends TreeNodeAdapter.NodeBinder<ColorNodeBinder.ColorViewHolder> {

    @Override
    public Class<?> getDataType() {
        return ColorItem.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_color;
    }

    @Override
    public ColorViewHolder createViewHolder(View itemView) {
        return new ColorViewHolder(itemView);
    }

    @Override
    public void bindView(ColorViewHolder holder, int position, ItemState<?> node) {
        // The cast holds only because the adapter passes this binder just the nodes whose data is
        // a ColorItem, as getDataType declares.
        Annotation annotation = ((ColorItem) node.getData()).getAnnotation();
        holder.icon.setImageResource(annotation.getIcon());
        holder.icon.setImageTintList(ColorStateList.valueOf(annotation.getColor()));
        holder.icon.setBackgroundResource(annotation.getActiveIcon());
    }

    /**
     * Row of the menu (tool or colour): its icon and a small state mark.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView state;

        public ColorViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_node_icon);
            state = itemView.findViewById(R.id.iv_node_state);
        }

        /**
         * Sets the image of the state view, not of icon.
         */
        public void setIcon(int resId) {
            state.setImageResource(resId);
        }
    }
}
