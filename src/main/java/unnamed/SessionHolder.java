/*
 * Holds one process-wide pair of session strings, a token and a refresh token, with the holder
 * built lazily on the first getInstance call. The null check runs once without the lock and again
 * inside it, so only one holder is created, and volatile lets the unlocked read see a fully built
 * object.
 */
package unnamed;

public class SessionHolder {
    public static volatile SessionHolder instance;
    public String token;
    public String refreshToken;

    public static SessionHolder getInstance() {
        if (instance == null) {
            synchronized (SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder();
                }
            }
        }
        return instance;
    }

    public void clear() {
        setRefreshToken(null);
        setToken(null);
    }

    public void setToken(String token) {
        this.token = token;
    }

    // The pay screens keep the open order's out_trade_no as the token until the order is checked.
    public void setOutTradeNo(String outTradeNo) {
        setToken(outTradeNo);
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getToken() {
        return token;
    }
}
