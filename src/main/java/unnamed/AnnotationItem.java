package unnamed;

import com.lannorel.pdf.utils.AnnotationMode;

import java.util.List;

/**
 * A row of the annotation list (handles, page, mode, content, colour, tags, marked text), or a
 * tool node of the annotation menu, which holds the menu entry it starts. A row is also what the
 * reader is sent to when the list jumps to it.
 */
public class AnnotationItem extends Annotation implements PendingAnnotation {
    public com.lannorel.pdf.model.Annotation annotation;

    public AnnotationItem(long annotationList, long annotation, int page, AnnotationMode mode,
                          String content, String author, int color, List<AnnotationTag> tags, String tag) {
        super(annotationList, annotation, page, mode, content, author, color, tags, tag);
    }

    public AnnotationItem(com.lannorel.pdf.model.Annotation annotation) {
        this.annotation = annotation;
    }

    public com.lannorel.pdf.model.Annotation getAnnotation() {
        return annotation;
    }
}
