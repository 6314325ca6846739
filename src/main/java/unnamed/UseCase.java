package unnamed;

/**
 * A camera use case (preview, capture, ...).
 */
public abstract class UseCase {

    /**
     * Builds a use case of type T from a config of type C; B is the builder's own type.
     */
    public interface Builder<T, C, B> {
        C getUseCaseConfig();
    }
}
