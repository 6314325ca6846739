package unnamed;

/**
 * ResultCallback for the server requests: a caller overrides onSuccess() (or success() itself)
 * and error(message).
 */
public abstract class ApiCallback implements ResultCallback<Object> {

    @Override
    public void success() {
        onSuccess();
    }

    public void onSuccess() {
    }
}
