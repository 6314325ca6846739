package unnamed;

import android.view.View;

import com.jx.pdfreaderedit.R;
import com.lannorel.pdf.model.Annotation;

/**
 * Tool row of the annotation menu: the tool's active icon while it is open, else its plain icon.
 */
public class AnnotationNodeBinder extends TreeNodeAdapter.NodeBinder<ColorNodeBinder.ColorViewHolder> {

    @Override
    public Class<?> getDataType() {
        return AnnotationItem.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_annotation;
    }

    @Override
    public ColorNodeBinder.ColorViewHolder createViewHolder(View itemView) {
        return new ColorNodeBinder.ColorViewHolder(itemView);
    }

    @Override
    public void bindView(ColorNodeBinder.ColorViewHolder holder, int position, ItemState<?> node) {
        Annotation annotation = ((AnnotationItem) node.getData()).getAnnotation();
        holder.icon.setImageResource(node.isExpanded() ? annotation.getActiveIcon() : annotation.getIcon());
    }
}
