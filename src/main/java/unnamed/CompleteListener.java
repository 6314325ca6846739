package unnamed;

/**
 * Second name of {@link CompletionListener}: the continuation LoginActivity runs after a login.
 */
public interface CompleteListener extends CompletionListener {
}
