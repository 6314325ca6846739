package unnamed;

/**
 * X9.63 SHA-1 KDF key agreement schemes: one-pass MQV (DIGEST), cofactor DH (MAC) and
 * standard DH (MAC_ALT).
 */
public interface DigestMacIds {

    ObjectId SCHEME_ARC = new ObjectId("1.3.133.16.840.63.0");
    ObjectId DIGEST = SCHEME_ARC.branch("16");
    ObjectId MAC = SCHEME_ARC.branch("3");
    ObjectId MAC_ALT = SCHEME_ARC.branch("2");
}
