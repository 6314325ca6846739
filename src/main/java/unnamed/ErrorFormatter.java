package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes a throwable with its stack trace into one string.
 */
public final class ErrorFormatter {
    public static String describe(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
