/*
 * An unchecked exception that takes either no message or a given message.
 */
package unnamed;

public class RenameException extends RuntimeException{
    public RenameException() {
        super();
    }

    public RenameException(String msg) {
        super(msg);
    }
}
