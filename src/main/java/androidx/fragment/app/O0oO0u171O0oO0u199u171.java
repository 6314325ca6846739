package androidx.fragment.app;

/**
 * Holder that a {@code unnamed.ViewHolderFactory} creates for a parent view group.
 */
public class O0oO0u171O0oO0u199u171 {
}
