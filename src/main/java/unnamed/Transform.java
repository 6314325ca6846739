package unnamed;

/**
 * Turns an input into an output.
 */
public interface Transform<I, O> {
    O apply(I input);
}
