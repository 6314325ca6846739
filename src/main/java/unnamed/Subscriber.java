/*
 * Callbacks for a stream of T: a subscription handle, each item, an error, and completion.
 */
package unnamed;

public interface Subscriber<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();

}
