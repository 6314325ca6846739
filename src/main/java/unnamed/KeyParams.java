package unnamed;

/**
 * A named parameter set of a key algorithm. KeyParameters and KeyParameterSpec are other names
 * for it.
 */
public class KeyParams {

    public final String name;

    public KeyParams(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
