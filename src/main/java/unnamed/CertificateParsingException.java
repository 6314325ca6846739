package unnamed;

/**
 * Encoded content could not be read or does not have the expected structure.
 * ContentParseException is another name for it.
 */
public class CertificateParsingException extends Exception {

    public CertificateParsingException(String message) {
        super(message);
    }

    public CertificateParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
