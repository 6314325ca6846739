package unnamed;

/**
 * Makes the precomputed values of a point from those it already has (null for none).
 */
public interface PrecomputeCallback {

    PrecomputeInfo precompute(PrecomputeInfo existing);
}
