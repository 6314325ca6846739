package unnamed;

/**
 * Values precomputed for a point, kept with it under a name.
 */
public interface PrecomputeInfo {
}
