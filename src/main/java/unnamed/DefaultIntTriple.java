/*
 * Concrete IntTriple whose three ints go unchanged to the superclass constructor.
 */
package unnamed;

public class DefaultIntTriple extends IntTriple {
    public DefaultIntTriple(final int value1, final int value2, final int value3) {
        super(value1, value2, value3);
    }
}
