package unnamed;

import java.math.BigInteger;

/**
 * A request built by a RequestBuilder; CachedProvider keeps the one it builds.
 */
public class LoadRequest {

    /**
     * An elliptic curve over the binary field GF(2^m) with reduction polynomial
     * x^m + x^k3 + x^k2 + x^k1 + 1 (a trinomial when k2 and k3 are 0): its coefficients a and b,
     * the order and cofactor of its group, and the coordinate system of its points.
     */
    public abstract static class F2mCurveBase extends LoadRequest {
        public final int m;
        public final int k1;
        public final int k2;
        public final int k3;
        public KeySpec a;
        public KeySpec b;
        public BigInteger order;
        public BigInteger cofactor;
        public int coord;

        public F2mCurveBase(int m, int k1, int k2, int k3) {
            this.m = m;
            this.k1 = k1;
            this.k2 = k2;
            this.k3 = k3;
        }

        public abstract int getFieldSize();

        public abstract KeySpec fromBigInteger(BigInteger x);

        // A point of the given coordinates, not checked against the curve.
        public abstract ECPoint createRawPoint(KeySpec x, KeySpec y);

        public abstract ECPoint getInfinity();

        public abstract boolean supportsCoordinateSystem(int coord);

        public abstract LoadRequest cloneCurve();
    }
}
