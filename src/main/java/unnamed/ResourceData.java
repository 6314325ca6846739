package unnamed;

/**
 * Resource under the name ActiveResourceTracker uses.
 */
public interface ResourceData<Z> extends Resource<Z> {
}
