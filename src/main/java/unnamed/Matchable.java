package unnamed;

/**
 * An object that hands a matcher the value to compare.
 */
public interface Matchable {

    Object getMatchValue();
}
