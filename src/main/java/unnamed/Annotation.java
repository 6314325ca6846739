package unnamed;

import com.lannorel.pdf.utils.AnnotationMode;

import java.util.List;

/**
 * One annotation of the open document as the annotation list and its tag editor see it. The data
 * lives in {@link AnnotationData}; this is the name the tag editor uses for it.
 */
public class Annotation extends AnnotationData {

    public Annotation() {
    }

    public Annotation(long startTime, long endTime, int type, AnnotationMode mode, String content,
                      String author, int color, List<AnnotationTag> tags, String title) {
        super(startTime, endTime, type, mode, content, author, color, tags, title);
    }
}
