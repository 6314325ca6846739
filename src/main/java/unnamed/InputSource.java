package unnamed;

/**
 * Another name for {@link Source}.
 */
public interface InputSource extends Source {
}
