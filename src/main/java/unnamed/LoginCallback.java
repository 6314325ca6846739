package unnamed;

/**
 * Callback of the WeChat login: same shape as {@link ApiCallback}.
 */
public abstract class LoginCallback extends ApiCallback {
}
