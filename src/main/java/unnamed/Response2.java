package unnamed;

/**
 * The HTTP reply to a {@link Call}: status code and, for a 2xx status, the body (null otherwise).
 */
public class Response2<T> {
    public final int code;
    public final T body;

    public Response2(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }
}
