/*
 * Asynchronous call contract: start runs the call and reports the result through Callback2. By
 * default, enqueue just calls start and onSuccess forwards to onDataReady.
 */
package unnamed;

public interface Call2<T> {
    void start(Priority priority, Callback2<? super T> callback);

    default void enqueue(final Priority priority, final Callback2<? super T> callback) {
        start(priority, callback);
    }
    void cancel();
    void reset();

    DataSource getRequest();
    Class<T> getResponseType();

    interface Callback2<T> {
        void onDataReady(T data);

        default void onSuccess(final T response) {
            onDataReady(response);
        }
        void onError(final Exception e);
    }
}
