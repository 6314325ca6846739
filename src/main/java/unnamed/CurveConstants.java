package unnamed;

import java.math.BigInteger;

/**
 * Values shared by the curves.
 */
public class CurveConstants {
    // One: the z coordinate of a point given in affine coordinates.
    public static final BigInteger DEFAULT_VALUE = BigInteger.ONE;
}
