package unnamed;

/**
 * Receives the outcome of {@link Call#enqueue}, on an OkHttp worker thread.
 */
public interface Callback3<T> {
    void onResponse(Call<T> call, Response2<T> response);

    void onFailure(Call<T> call, Throwable th);
}
