package unnamed;

/**
 * Second name of {@link UsageCounter} (the same free-use counts).
 */
public class TrialCountManager extends UsageCounter {
}
