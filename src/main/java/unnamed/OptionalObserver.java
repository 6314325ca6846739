package unnamed;

/**
 * Receives at most one value: onSuccess, or onComplete when there is none, or onError.
 */
public interface OptionalObserver<T> {
    void onSubscribe(Disposable d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
