package unnamed;

/**
 * CryptoPro GOST R 34.10-2001 ESDH key agreement.
 */
public interface PasswordBasedIds {

    ObjectId KDF = new ObjectId("1.2.643.2.2.96");
}
