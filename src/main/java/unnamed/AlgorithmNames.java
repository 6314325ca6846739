/*
 * Holds four shared sets of algorithm names and identifiers, grouped as ciphers, digests, MACs and
 * key derivation functions. The static initializer fills them once, when the class loads. The
 * class also offers helpers that read a stream into a byte array and parse certificate content,
 * reporting every parse failure as a ContentParseException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Sets of known algorithm names and identifiers, plus helpers for reading content.
 */
public class AlgorithmNames {

  public static final Set<String> cipherNames = new HashSet<>();
  /**
   * Unlike cipherNames, this set and the two below are raw types, so they accept elements of any
   * type.
   */
  public static final Set hashNames = new HashSet<>();
  public static final Set macNames = new HashSet<>();
  public static final Set kdfNames = new HashSet<>();

  static {
    // Cipher names mix plain upper-case strings with identifier strings taken from the id
    // constants.
    cipherNames.add("DES");
    cipherNames.add("DESEDE");
    cipherNames.add(CipherIds.CIPHER.getId());
    cipherNames.add(EncryptionIds.CIPHER.getId());
    cipherNames.add(EncryptionIds.CIPHER_ALT.getId());

    hashNames.add(DigestMacIds.DIGEST);
    hashNames.add(SecObjectIds.ECC_15_0);
    hashNames.add(SecObjectIds.ECC_15_1);
    hashNames.add(SecObjectIds.ECC_15_2);
    hashNames.add(SecObjectIds.ECC_15_3);

    macNames.add(DigestMacIds.MAC);
    macNames.add(DigestMacIds.MAC_ALT);
    macNames.add(SecObjectIds.ECC_14_0);
    macNames.add(SecObjectIds.ECC_11_0);
    macNames.add(SecObjectIds.ECC_14_1);
    macNames.add(SecObjectIds.ECC_11_1);
    macNames.add(SecObjectIds.ECC_14_2);
    macNames.add(SecObjectIds.ECC_11_2);
    macNames.add(SecObjectIds.ECC_14_3);
    macNames.add(SecObjectIds.ECC_11_3);

    kdfNames.add(PasswordBasedIds.KDF);
    kdfNames.add(DerivationIds.KDF);
    kdfNames.add(DerivationIds.KDF_ALT);
  }

  // The algorithm of a key is the upper-case name of its parameter set.
  public static String forParameters(String parameterSetName) {
    // Locale.ROOT keeps the result the same under any default locale; under a Turkish locale "i"
    // would otherwise become a dotted capital. A null name throws NullPointerException.
    return parameterSetName.toUpperCase(Locale.ROOT);
  }

  public static byte[] readBytes(InputStream input) throws IOException {
    return StreamUtils.toByteArray(input);
  }

  public static CertificateData parseContent(InputBuffer cb)
      throws ContentParseException {
    try {
      CertificateData ci;
      // A null result from getInstance means the buffer held no content, which is reported as an
      // exception rather than returned.
      ci = CertificateData.getInstance(cb.readObject());
      if (ci == null) {
        throw new ContentParseException("No content found.");
      }

      return ci;
    } catch (IOException ioe) {
      // Read errors, wrong object types and rejected arguments are each wrapped, so callers handle
      // a single checked exception type.
      throw new ContentParseException("IOException reading content.", ioe);
    } catch (ClassCastException ioe) {
      throw new ContentParseException("Malformed content.", ioe);
    } catch (IllegalArgumentException ioe) {
      throw new ContentParseException("Malformed content.", ioe);
    }
  }

  public static CertificateData parseContentBytes(byte[] bytes) throws ContentParseException {
    // Wraps the bytes in a fresh buffer and raises the same exceptions as parseContent.
    return parseContent(new InputBuffer(bytes));
  }
}
