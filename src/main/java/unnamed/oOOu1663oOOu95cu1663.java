package unnamed;

/**
 * A marker type; LegacyBitmapTransform extends it.
 */
public interface oOOu1663oOOu95cu1663 {
}
