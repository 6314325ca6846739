package unnamed;

/**
 * A {@link ParameterSet} known by name.
 */
public interface NamedParameters extends ParameterSet {

    String getName();
}
