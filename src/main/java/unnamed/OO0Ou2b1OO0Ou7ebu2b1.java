package unnamed;

/**
 * A marker type; LegacyBitmapTransform extends it.
 */
public interface OO0Ou2b1OO0Ou7ebu2b1 {
}
