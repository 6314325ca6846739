package unnamed;

/**
 * Events of a camera use case.
 */
public class UseCaseEvents {

    /**
     * Receives the events of a use case; a config holds it under
     * {@link UseCaseEventConfig#USE_CASE_EVENT_CALLBACK_OPTION}.
     */
    public interface Callback {
    }
}
