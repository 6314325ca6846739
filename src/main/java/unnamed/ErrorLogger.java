package unnamed;

/**
 * Global hooks for errors that cannot be delivered and for tasks handed to a scheduler.
 */
public class ErrorLogger {
    /**
     * Scheduled tasks pass through unchanged.
     */
    public static Runnable onSchedule(Runnable run) {
        return run;
    }

    public static void onError(Throwable t) {
        PluginHooks.reportUndeliverable(t);
    }

    public static void logError(Throwable t) {
        onError(t);
    }

    public static void log(Throwable t) {
        onError(t);
    }
}
