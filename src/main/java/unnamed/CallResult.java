package unnamed;

/**
 * Either a response or the error that took its place; exactly one of the two is set.
 */
public final class CallResult<T> {
    public final CallResponse<T> response;
    public final Throwable error;

    public CallResult(CallResponse<T> response, Throwable error) {
        this.response = response;
        this.error = error;
    }

    public static <T> CallResult<T> fromError(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }
        return new CallResult<>(null, error);
    }

    public static <T> CallResult<T> fromResponse(CallResponse<T> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new CallResult<>(response, null);
    }
}
