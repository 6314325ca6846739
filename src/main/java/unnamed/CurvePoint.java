package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A point of an {@link EllipticCurve}, with the values precomputed for it.
 */
public class CurvePoint {

    public final EllipticCurve curve;
    public final Map<String, PrecomputeInfo> preCompTable = new HashMap<>();

    public CurvePoint(EllipticCurve curve) {
        this.curve = curve;
    }

    public EllipticCurve getCurve() {
        return curve;
    }
}
