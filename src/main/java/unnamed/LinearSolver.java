package unnamed;

/**
 * One row of the linear system: the variable it defines and the terms it is defined by.
 */
public class LinearSolver {
    public SolverVariable variable = null;
    public Row row;

    /**
     * The terms of a row: variables with their coefficients.
     */
    public interface Row {
        int getSize();

        SolverVariable getVariable(int index);

        void addVariable(SolverVariable variable, float value, boolean removeFromRow);

        float removeVariable(SolverVariable variable, boolean removeFromRow);

        /**
         * Replaces the variable that definition defines by the terms of definition.
         */
        float addRow(LinearSolver definition, boolean removeFromRow);

        void divideAll(float value);

        void setVariable(SolverVariable variable, float value);

        void negate();

        void clear();

        boolean hasVariable(SolverVariable variable);

        float getCoefficientAt(int index);

        float getCoefficient(SolverVariable variable);
    }
}
