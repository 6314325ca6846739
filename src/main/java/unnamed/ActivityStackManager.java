package unnamed;

/**
 * Second name of {@link ActivityStack} (getInstance and getTopActivity are ActivityStack's).
 */
public class ActivityStackManager extends ActivityStack {
}
