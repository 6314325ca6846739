/*
 * Holds one annotation's data in public mutable fields: time range, page number, type, mode, text,
 * author, title and a list of tag points. Values come from the full constructor, or from assigning
 * fields after the empty constructor. Getters return the stored values with no checks or defaults.
 */
package unnamed;

import com.lannorel.pdf.utils.AnnotationMode;

import java.util.List;

public class AnnotationData {
    public long startTime;
    public long endTime;
    public int pageNumber;
    public int type;
    public String content;
    public String author;
    public AnnotationMode mode;
    public List<AnnotationTag> points;
    public String title;

    public AnnotationData() {

    }

    /**
     * Arguments come in a different order from the fields: type and mode come before content, and
     * pageNumber comes after author, so positional calls must follow this list.
     */
    public AnnotationData(long startTime,
                          long endTime,
                          int type,
                          AnnotationMode mode,
                          String content,
                          String author,
                          int pageNumber,
                          List<AnnotationTag> points,
                          String title) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.mode = mode;
        this.content = content;
        this.author = author;
        this.pageNumber = pageNumber;
        // The caller's list is kept by reference, so later changes to it show through both
        // getPoints and getTags.
        this.points = points;
        this.title = title;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public AnnotationMode getMode() {
        return mode;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<AnnotationTag> getPoints() {
        return points;
    }

    /**
     * The annotation list hands the annotation's colour over in the pageNumber slot (its page goes
     * in type).
     */
    public int getColor() {
        return pageNumber;
    }

    /**
     * Returns the same list object as getPoints.
     */
    public List<AnnotationTag> getTags() {
        return points;
    }

}
