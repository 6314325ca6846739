package unnamed;

import com.lannorel.pdf.model.Annotation;

/**
 * Colour node of the annotation menu: the colour child of one tool, holding its own menu entry.
 */
public class ColorItem {
    public Annotation annotation;

    public ColorItem(Annotation annotation) {
        this.annotation = annotation;
    }

    public Annotation getAnnotation() {
        return annotation;
    }
}
