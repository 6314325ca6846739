package unnamed;

/**
 * A curve of one parameter that gives one or more values at each point.
 */
public abstract class ParametricCurve {
    public abstract void evaluateFloats(double parameter, float[] buffer);

    public abstract double evaluateValue(double parameter, int component);

    public abstract void evaluatePair(double parameter, double[] output);

    public abstract void evaluateDoubles(double parameter, double[] output);

    public abstract double evaluateDerivative(double parameter, int component);

    public abstract double[] getBreakpoints();
}
