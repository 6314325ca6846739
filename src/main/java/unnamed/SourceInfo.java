package unnamed;

/**
 * Where the values of a parameter set come from.
 */
public interface SourceInfo {
}
