package unnamed;

public interface Call2<T> {
    void enqueue(final Priority priority, final Callback2<? super T> callback);
    void cancel();
    void reset();

    DataSource getRequest();
    Class<T> getResponseType();

    /**
     * Result sink for enqueue: response on success, exception on failure.
     */
    interface Callback2<T> {
        void onSuccess(final T response);
        void onError(final Exception e);
    }
}
