package unnamed;

/**
 * Input configuration of a reprocessable session, held as a plain object.
 */
public final class ReprocessableInput {
    public final Object configuration;

    public ReprocessableInput(Object configuration) {
        this.configuration = configuration;
    }

    public Object getConfiguration() {
        return configuration;
    }
}
