package unnamed;

import java.math.BigInteger;

/**
 * A class representing an elliptic curve over a binary field of degree 233.
 *
 * This class provides methods for creating and working with points on the curve.
 */
public class Sect233Curve extends LoadRequest.F2mCurveBase {

    /**
     * Field elements built from a shared curve constant.
     */
    public static final KeySpec[] DEFAULT_ELEMENTS = new KeySpec[]{
            new Sect233FieldElement(CurveConstants.DEFAULT_VALUE)
    };

    /**
     * The point at infinity.
     *
     * This point represents the additive identity on the curve.
     */
    public Sect233Point infinity = new Sect233Point(this, null, null);

    /**
     * Creates a new instance of the Sect233Curve class.
     *
     * This constructor initializes the curve's parameters.
     */
    public Sect233Curve() {
        // The first argument must stay equal to the 233 returned by getFieldSize.
        super(233, 74, 0, 0);
        // Sets a to the field element one.
        this.a = fromBigInteger(BigInteger.valueOf(1));
        this.b = fromBigInteger(new BigInteger(1, TextDecoder.decode("0066647EDE6C332C7F8C0923BB58213B333B20E9CE4281FE115F7D8F90AD")));
        this.order = new BigInteger(1, TextDecoder.decode("01000000000000000000000000000013E974E72F8A6922031D2603CFE0D7"));
        this.cofactor = BigInteger.valueOf(2);
        // This must stay equal to the only value that supportsCoordinateSystem accepts; change
        // both together.
        this.coord = 6;
    }

    /**
     * Creates a new point on the curve with the specified x and y coordinates.
     *
     * @param x  The x-coordinate of the point.
     * @param y  The y-coordinate of the point.
     * @return A new point on the curve.
     */
    @Override
    public ECPoint createRawPoint(KeySpec x, KeySpec y) {
        // Wraps the coordinates as given; no check against the curve equation happens here.
        return new Sect233Point(this, x, y);
    }

    /**
     * Creates a new KeySpec instance from a BigInteger value.
     *
     * @param x  The BigInteger value to use for the KeySpec.
     * @return A new KeySpec instance.
     */
    @Override
    public KeySpec fromBigInteger(BigInteger x) {
        return new Sect233FieldElement(x);
    }

    /**
     * Returns the point at infinity.
     *
     * @return The point at infinity.
     */
    @Override
    public ECPoint getInfinity() {
        return infinity;
    }

    /**
     * Returns the field size of the curve.
     *
     * @return The field size of the curve.
     */
    @Override
    public int getFieldSize() {
        return 233;
    }

    /**
     * Returns whether the curve supports the specified coordinate system.
     *
     * @param coord  The coordinate system to check.
     * @return Whether the curve supports the specified coordinate system.
     */
    @Override
    public boolean supportsCoordinateSystem(int coord) {
        return coord == 6;
    }

    /**
     * Returns a new instance of the Sect233Curve class.
     *
     * @return A new instance of the Sect233Curve class.
     */
    @Override
    public LoadRequest cloneCurve() {
        // Builds a fresh curve from the same constants rather than copying state, so the clone has
        // its own infinity point.
        return new Sect233Curve();
    }
}
