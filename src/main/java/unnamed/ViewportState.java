/*
 * Holds a width, a height and a ViewportSpec built from the one passed in, calling the
 * ViewportBase constructor with false and null.
 */
package unnamed;

public class ViewportState extends ViewportBase {
    public int width;
    public int height;
    public ViewportSpec spec;


    public ViewportState(int width, int height, ViewportSpec spec) {
        super(false, null);
        this.width = width;
        this.height = height;
        // A new ViewportSpec is built from the argument, so this field never refers to the
        // caller's own object; getSpec returns this internal instance.
        this.spec = new ViewportSpec(spec);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getSpecSize() {
        return spec.getSize();
    }

    public ViewportSpec getSpec() {
        return spec;
    }
}
