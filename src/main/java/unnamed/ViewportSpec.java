package unnamed;

/**
 * The size a viewport is measured with.
 */
public class ViewportSpec {
    public final int size;

    public ViewportSpec(int size) {
        this.size = size;
    }

    public ViewportSpec(ViewportSpec other) {
        this(other.size);
    }

    public int getSize() {
        return size;
    }
}
