package unnamed;

/**
 * Reading a stream failed where no IOException may be thrown. ConversionException and
 * LoadException are other names for it.
 */
public class StreamException extends IllegalStateException {

    public StreamException(String message) {
        super(message);
    }

    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
