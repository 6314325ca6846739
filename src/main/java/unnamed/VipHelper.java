package unnamed;

/**
 * The split screen's name for the membership check: {@link UserSession#isVip()}.
 */
public class VipHelper {

    public static boolean isVip() {
        return UserSession.isVip();
    }
}
