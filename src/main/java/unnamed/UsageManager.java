package unnamed;

/**
 * Second name of {@link UsageCounter} (the same free-use counts).
 */
public class UsageManager extends UsageCounter {
}
