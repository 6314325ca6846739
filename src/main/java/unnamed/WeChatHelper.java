package unnamed;

/**
 * Second name of {@link WeChatShare} (requestLogin and shareWebpage are WeChatShare's).
 */
public class WeChatHelper extends WeChatShare {
}
