package androidx.recyclerview.widget;

/**
 * Obfuscated name of {@link PagerSnapHelper}; the recyclerview type stands behind it.
 */
public class O0o00u16cO0o00u339u16c extends PagerSnapHelper {
}
