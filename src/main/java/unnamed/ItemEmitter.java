package unnamed;

/**
 * Receives the items, the error or the end of an {@link AnnotationLoader}'s source.
 */
public interface ItemEmitter<T> {
    void onNext(T item);

    void onError(Throwable error);

    void onComplete();
}
