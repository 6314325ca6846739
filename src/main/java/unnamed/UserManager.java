package unnamed;

/**
 * Second name of {@link UserSession}: the same single instance. Its callers (the personal tab, the
 * exchange entry) ask isVip() for the lifetime membership ("账号类型已是永久会员").
 */
public class UserManager extends UserSession {

    public static UserManager getInstance() {
        return (UserManager) UserSession.getInstance();
    }

    public static boolean isVip() {
        return UserSession.isLifetimeVip();
    }

    // Exchanging a code needs an account to credit.
    public static boolean canExchange() {
        return UserSession.isLoggedIn();
    }
}
