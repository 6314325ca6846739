/*
 * Hands its message, and optionally a cause, unchanged to CertificateParsingException; it adds no
 * state of its own.
 */
package unnamed;

/**
 * Another name for {@link CertificateParsingException}.
 */
public class ContentParseException extends CertificateParsingException {

    public ContentParseException(String message) {
        super(message);
    }

    public ContentParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
