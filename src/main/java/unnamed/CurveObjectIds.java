package unnamed;

/**
 * X9.62 prime curve identifiers: prime192v1 and prime256v1.
 */
public interface CurveObjectIds {

    ObjectId PRIME_CURVE_ARC = new ObjectId("1.2.840.10045.3.1");
    ObjectId CURVE_1 = PRIME_CURVE_ARC.branch("1");
    ObjectId CURVE_2 = PRIME_CURVE_ARC.branch("7");
}
