package unnamed;

/**
 * One page range of a range split: first and last page, both 0-based and inclusive.
 */
public class Entry {
    public int start;
    public int end;

    public Entry(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
