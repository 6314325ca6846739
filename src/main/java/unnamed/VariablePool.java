package unnamed;

/**
 * The variables of a system, indexed by their id.
 */
public class VariablePool {
    public SolverVariable[] variables = new SolverVariable[32];
}
