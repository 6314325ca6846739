package unnamed;

/**
 * A polynomial of a field extension, by its degree.
 */
public interface Key {

    int getSize();
}
