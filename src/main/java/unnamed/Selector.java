package unnamed;

/**
 * Picks the objects it matches.
 */
public interface Selector extends Cloneable {

    boolean matches(Object obj);

    Object clone();
}
