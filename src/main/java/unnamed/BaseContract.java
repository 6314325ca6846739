package unnamed;

/**
 * One half of CombinedContract.
 */
public interface BaseContract {
}
