/*
 * Checked exception that carries a message, a cause, or both, so callers must declare or catch it.
 */
package unnamed;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
