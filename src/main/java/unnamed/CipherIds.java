/*
 * Holds a single object identifier constant, built once as an interface field.
 */
package unnamed;

/**
 * OIW DES-CBC.
 */
public interface CipherIds {

    ObjectId CIPHER = new ObjectId("1.3.14.3.2.7");
}
