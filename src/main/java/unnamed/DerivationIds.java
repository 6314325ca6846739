package unnamed;

/**
 * TC26 GOST R 34.10-2012 key agreement, 256 and 512 bits.
 */
public interface DerivationIds {

    ObjectId AGREEMENT_ARC = new ObjectId("1.2.643.7.1.1.6");
    ObjectId KDF = AGREEMENT_ARC.branch("1");
    ObjectId KDF_ALT = AGREEMENT_ARC.branch("2");
}
