/*
 * Checked exception for PDF errors, with an optional underlying cause.
 */
package unnamed;

public final class PdfException extends Exception {

    public PdfException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public PdfException(String s) {
        super(s);
    }

}
