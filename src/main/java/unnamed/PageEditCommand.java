/*
 * Serializable record of one page-editing action. It holds the action type, a list of page
 * integers, a rotation angle kept as a string, a long redoPageDocumentInstance value and an option
 * page number, all set and read through plain accessors.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageEditCommand implements Serializable {
    public enum PageActionType {
        SELECTALL,
        ADD,
        ROTATE,
        DELETE,
        UNSELECTALL;
    }

    private PageActionType pageActionType;
    /**
     * Starts as an empty list, so getPageList is non-null unless setPageList is given null. The
     * getter returns this same list, not a copy.
     */
    private List<Integer> pageList = new ArrayList<>();
    private String rotateAngle;
    private long redoPageDocumentInstance;
    private int optionPage;

    /**
     * Only the action type is set here; the angle stays null and the numeric fields stay zero.
     */
    public PageEditCommand(PageActionType pageActionType) {
        this.pageActionType = pageActionType;
    }

    public int getOptionPage() {
        return optionPage;
    }

    public PageActionType getPageActionType() {
        return pageActionType;
    }

    public List<Integer> getPageList() {
        return pageList;
    }

    public long getRedoPageDocumentInstance() {
        return redoPageDocumentInstance;
    }

    public String getRotateAngle() {
        return rotateAngle;
    }

    public void setOptionPage(int optionPage) {
        this.optionPage = optionPage;
    }

    public void setPageActionType(PageActionType pageActionType) {
        this.pageActionType = pageActionType;
    }

    public void setPageList(List<Integer> pageList) {
        this.pageList = pageList;
    }

    public void setRedoPageDocumentInstance(long redoPageDocumentInstance) {
        this.redoPageDocumentInstance = redoPageDocumentInstance;
    }

    public void setRotateAngle(String rotateAngle) {
        this.rotateAngle = rotateAngle;
    }
}
