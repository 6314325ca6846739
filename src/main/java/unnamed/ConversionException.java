/*
 * Hands message and optional cause unchanged to StreamException; it adds no state of its own.
 */
package unnamed;

/**
 * Another name for {@link StreamException}.
 */
public class ConversionException extends StreamException {

    public ConversionException(String message) {
        super(message);
    }

    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
