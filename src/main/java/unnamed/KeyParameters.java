package unnamed;

/**
 * Another name for {@link KeyParams}.
 */
public class KeyParameters extends KeyParams {

    public KeyParameters(String name) {
        super(name);
    }
}
