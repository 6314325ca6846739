/*
 * Opens the in-app web view on a customer-service page whose URL carries signed user and device
 * details. buildParams gathers membership status, app name, package, member id, a nonce and device
 * info into a key-sorted map. buildSignedUrl adds a sign computed over those entries and appends
 * them all as a query string to the configured base URL. Both start methods build the same intent
 * from that URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.jx.pdfreaderedit.other.ActivityWebView;

import java.util.TreeMap;

/**
 * 客服入口启动器
 */
public class CustomerServiceLauncher {

    /**
     * 打开客服网页
     */
    public static void startCustomerService(Activity activity, String url) {
        // The url argument is sent as the frompos parameter, not opened as the page address.
        String finalUrl = buildSignedUrl(url);
        Intent intent = new Intent(activity, ActivityWebView.class);
        intent.putExtra("show_url", finalUrl);
        intent.putExtra("title_text", "联系客服");
        intent.putExtra("isNeedKefu", false);
        activity.startActivity(intent);
    }

    /**
     * 打开客服网页
     */
    public static void openCustomerService(Activity activity, String url) {
        String finalUrl = buildSignedUrl(url);
        Intent intent = new Intent(activity, ActivityWebView.class);
        intent.putExtra("show_url", finalUrl);
        intent.putExtra("title_text", "联系客服");
        intent.putExtra("isNeedKefu", false);
        activity.startActivity(intent);
    }

    /**
     * 构建带签名的完整 URL
     */
    public static String buildSignedUrl(String fromPos) {
        TreeMap<String, String> params = buildParams(fromPos);
        // The sign is computed before it is inserted, so it covers every other entry but not
        // itself. The TreeMap gives signing and the query string the same key order.
        params.put("sign", ApiParamBuilder.signParams(params));
        return ApiConfig.baseUrl + "/Index/UserLogin/CustomJump?"
                + ApiParamBuilder.toQueryString(params);
    }

    /**
     * 构建参数 TreeMap（自动按 key 排序）
     */
    public static TreeMap<String, String> buildParams(String fromPos) {
        TreeMap<String, String> params = new TreeMap<>();
        UserSession session = UserSession.getInstance();

        String imei;
        String vipType;
        String vipExpire;

        // No user id means a guest with empty exp and u_id. User type "1" with VIP level "3" gives
        // a lifetime member with exp "永久". User type "1" with any other level gives a normal
        // member with the session's expiry date. Any other type gives an ordinary user with an
        // empty exp.
        if (session.getUserId() != null) {
            imei = session.getUserId();
            if (session.getUserType().equals("1")) {
                if (session.getVipLevel().equals("3")) {
                    vipType = "永久会员";
                    vipExpire = "永久";
                } else {
                    vipType = "普通会员";
                    vipExpire = session.getExpireDate();
                }
            } else {
                vipType = "普通用户";
                vipExpire = "";
            }
        } else {
            vipType = "游客";
            vipExpire = "";
            imei = "";
        }

        params.put("exp", vipExpire);
        params.put("u_id", imei);
        params.put("vip", vipType);
        params.put("frompos", fromPos);
        params.put("package_name", AppConfig2.getInstance().getApkFileName());
        params.put("g_name", "PDF阅读编辑大师");
        params.put("m_id", session.getMemberId());
        params.put("nonce_str", ApiParamBuilder.generateNonceStr(32));
        // Brand and model are joined with no separator between them.
        params.put("system", "型号:" + Build.BRAND + Build.MODEL + "版本号" + Build.VERSION.RELEASE);
        params.put("version_information", DeviceInfo.getInstance().getSummary());
        return params;
    }
}
