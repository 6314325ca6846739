/*
 * Exception for parse failures, with or without a message.
 */
package unnamed;

public class ParseError extends RenameException {
    public ParseError() {
    }

    public ParseError(String message) {
        super(message);
    }
}
