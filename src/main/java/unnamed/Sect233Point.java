package unnamed;

/**
 * A point of {@link Sect233Curve}.
 */
public class Sect233Point extends ECPoint {

    public Sect233Point(Sect233Curve curve, KeySpec x, KeySpec y) {
        super(curve, x, y);
    }
}
