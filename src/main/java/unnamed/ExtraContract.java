package unnamed;

/**
 * The other half of CombinedContract.
 */
public interface ExtraContract {
}
