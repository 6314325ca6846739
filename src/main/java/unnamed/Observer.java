package unnamed;

/**
 * Same callbacks as Subscriber under the name the observable classes use.
 */
public interface Observer<T> extends Subscriber<T> {
}
