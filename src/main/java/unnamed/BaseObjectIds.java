package unnamed;

/**
 * PKCS#7 / CMS content type identifiers: data, signed, enveloped, signed-and-enveloped,
 * digested, encrypted and authenticated data (A-G); compressed, auth-enveloped and
 * time-stamped data (H-J); zlib compression (K).
 */
public interface BaseObjectIds {

    ObjectId PKCS7_ARC = new ObjectId("1.2.840.113549.1.7");
    ObjectId SMIME_CT_ARC = new ObjectId("1.2.840.113549.1.9.16.1");

    ObjectId OID_A = PKCS7_ARC.branch("1");
    ObjectId OID_B = PKCS7_ARC.branch("2");
    ObjectId OID_C = PKCS7_ARC.branch("3");
    ObjectId OID_D = PKCS7_ARC.branch("4");
    ObjectId OID_E = PKCS7_ARC.branch("5");
    ObjectId OID_F = PKCS7_ARC.branch("6");
    ObjectId OID_G = SMIME_CT_ARC.branch("2");

    ObjectId OID_H = SMIME_CT_ARC.branch("9");
    ObjectId OID_I = SMIME_CT_ARC.branch("23");
    ObjectId OID_J = SMIME_CT_ARC.branch("31");

    ObjectId OID_K = new ObjectId("1.2.840.113549.1.9.16.3.8");
}
