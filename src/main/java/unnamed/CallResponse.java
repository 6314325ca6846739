package unnamed;

/**
 * The response of one remote call, with its body.
 */
public class CallResponse<T> {
    public final T body;

    public CallResponse(T body) {
        this.body = body;
    }
}
