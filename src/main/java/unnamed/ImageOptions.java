package unnamed;

/**
 * How ImageRequest changes a loaded picture before showing it.
 */
public class ImageOptions {
    public final CircleCropTransform transform;

    public ImageOptions(CircleCropTransform transform) {
        this.transform = transform;
    }

    public static ImageOptions circleCrop(CircleCropTransform transform) {
        return new ImageOptions(transform);
    }
}
