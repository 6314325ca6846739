/*
 * Checked exception with an optional wrapped exception that both getCause and
 * getUnderlyingException return; it is null when only a message is given.
 */
package unnamed;

public class CodecException extends Exception {

	public Exception cause;
	
	public CodecException(String message) {
		super(message);
	}
	
	public CodecException(String message, Exception ex) {
		super(message);
		this.cause = ex;
	}
	
	@Override
	public Throwable getCause() {
		return cause;
	}

	public Exception getUnderlyingException() {
		return cause;
	}
}
