package unnamed;

/**
 * A point of a curve over a binary field, by its coordinates; the point at infinity has none
 * (null).
 */
public abstract class ECPoint {
    public final LoadRequest.F2mCurveBase curve;
    public final KeySpec x;
    public final KeySpec y;

    public ECPoint(LoadRequest.F2mCurveBase curve, KeySpec x, KeySpec y) {
        this.curve = curve;
        this.x = x;
        this.y = y;
    }
}
