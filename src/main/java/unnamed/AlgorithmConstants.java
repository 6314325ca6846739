package unnamed;

/**
 * The CBC ciphers a key can be wrapped for: triple-DES and AES with 128, 192 and 256-bit keys.
 */
public interface AlgorithmConstants {

    ObjectId ALG_ID_1 = EncryptionIds.CIPHER;
    ObjectId ALG_ID_2 = new ObjectId("2.16.840.1.101.3.4.1.2");
    ObjectId ALG_ID_3 = new ObjectId("2.16.840.1.101.3.4.1.22");
    ObjectId ALG_ID_4 = new ObjectId("2.16.840.1.101.3.4.1.42");
}
