package unnamed;

/**
 * A stream with no items, only completion or error.
 */
public abstract class Completable {
    public interface CompletableSource {
    }

    public interface CompletableOperator {
    }
}
