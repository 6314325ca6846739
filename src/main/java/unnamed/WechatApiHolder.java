package unnamed;

/**
 * Second name of {@link WeChatShare} (api and initialize(Context) are WeChatShare's).
 */
public class WechatApiHolder extends WeChatShare {
}
