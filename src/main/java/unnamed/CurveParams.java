package unnamed;

/**
 * How a set of domain parameters was made.
 */
public interface CurveParams {
}
