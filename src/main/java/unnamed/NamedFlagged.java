package unnamed;

/**
 * A subclass of {@link BaseSetting} that represents a named boolean flag.
 *
 * This class extends the {@link BaseSetting} class and adds a name to the boolean flag.
 *
 * @see BaseSetting
 */
public class NamedFlagged extends BaseSetting {

    public final String name;

    /**
     * Constructs a new NamedFlagged object.
     *
     * @param value the boolean value of the flag
     * @param name  the name of the flag
     */
    public NamedFlagged(boolean value, String name) {
        // The flag value goes to the superclass; this class adds only the name, which is stored as
        // given.
        super(value);
        this.name = name;
    }

    /**
     * Returns the name of the flag.
     *
     * @return the name of the flag
     */
    public String getName() {
        return name;
    }
}
