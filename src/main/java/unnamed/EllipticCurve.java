package unnamed;

import java.math.BigInteger;

/**
 * An elliptic curve: its field size and the order of its group (null when not known).
 */
public abstract class EllipticCurve {

    public BigInteger order;

    public abstract int getFieldSize();

    public BigInteger getOrder() {
        return order;
    }

    // The callback gets the values stored under name and its result replaces them.
    public PrecomputeInfo precompute(CurvePoint point, String name, PrecomputeCallback callback) {
        synchronized (point) {
            PrecomputeInfo existing = point.preCompTable.get(name);
            PrecomputeInfo result = callback.precompute(existing);
            if (result != existing) {
                point.preCompTable.put(name, result);
            }
            return result;
        }
    }
}
