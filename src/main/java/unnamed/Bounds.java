package unnamed;

public class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int flags;

    /**
     * This constructor leaves flags at 0. Neither constructor requires left <= right or top <=
     * bottom. Only top has a setter, but every field is public.
     */
    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Bounds(int left, int top, int right, int bottom, int flags) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.flags = flags;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public int getFlags() {
        return flags;
    }

    public int getRight() {
        return right;
    }

    /**
     * The colour (the second value) of a colour cell.
     */
    public int getBackgroundColor() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * As a colour cell (icon, colour, background, selected tint) the colour sits in top: a colour
     * resource, or a plain colour when the tint slot is -1.
     */
    public int getColor() {
        return top;
    }

    public int getColorRes() {
        return top;
    }

    public int getTintColor() {
        return top;
    }
}
