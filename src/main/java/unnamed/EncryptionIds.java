package unnamed;

/**
 * PKCS triple-DES: DES-EDE3-CBC and the CMS triple-DES key wrap.
 */
public interface EncryptionIds {

    ObjectId CIPHER = new ObjectId("1.2.840.113549.3.7");
    ObjectId CIPHER_ALT = new ObjectId("1.2.840.113549.1.9.16.3.6");
}
