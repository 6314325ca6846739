package unnamed;

/**
 * A cipher failed to finish.
 */
public class CipherException extends Exception {

    public CipherException(String message) {
        super(message);
    }
}
