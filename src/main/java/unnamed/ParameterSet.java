package unnamed;

/**
 * A parameter set of a key algorithm.
 */
public interface ParameterSet {
}
