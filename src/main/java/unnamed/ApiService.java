package unnamed;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * The account and start-up requests to the app's server at {@link ApiConfig#baseUrl} (read for
 * every request, so a changed setting takes effect at once). The groups below (loginService(),
 * userService(), ...) are views of this one client.
 *
 * Parameters go as a form POST, except loginQuery, which sends them in the query. A parameter
 * whose value is null is left out.
 */
public class ApiService {
    public static final String PATH_INIT = "/Index/AppInit/CheckVersion";
    public static final String PATH_USER_INFO = "/Index/AppUser/UserInfo";
    public static final String PATH_LOGIN_EMAIL = "/Index/AppUser/EmailLogin";
    public static final String PATH_LOGIN_PHONE = "/Index/AppUser/PhoneLogin";
    public static final String PATH_LOGIN_WECHAT = "/Index/AppUser/WechatLogin";
    public static final String PATH_LOGIN_QQ = "/Index/AppUser/QqLogin";
    public static final String PATH_CANCEL = "/Index/AppUser/CancelAccount";
    public static final String PATH_EMAIL_CODE = "/Index/AppUser/SendEmailCode";
    public static final String PATH_SMS_CODE = "/Index/AppUser/SendSmsCode";

    public static volatile ApiService instance;

    public static ApiService getInstance() {
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService();
                }
            }
        }
        return instance;
    }

    public ApiService loginService() {
        return this;
    }

    public ApiService userService() {
        return this;
    }

    public ApiService accountService() {
        return this;
    }

    public ApiService smsService() {
        return this;
    }

    public ApiService anonymousService() {
        return this;
    }

    // E-mail code login
    public Call<ResponseBody> loginForm(Map<String, String> params) {
        return post(PATH_LOGIN_EMAIL, params);
    }

    // SMS code login
    public Call<ResponseBody> loginQuery(Map<String, String> params) {
        HttpUrl.Builder url = HttpUrl.get(ApiConfig.baseUrl + PATH_LOGIN_PHONE).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return newCall(new Request.Builder().url(url.build()).build());
    }

    public Call<ResponseBody> cancelAccount(Map<String, String> params) {
        return post(PATH_CANCEL, params);
    }

    // QQ login
    public Call<ResponseBody> passwordLogin(Map<String, String> params) {
        return post(PATH_LOGIN_QQ, params);
    }

    // WeChat (unionid) login
    public Call<ResponseBody> codeLogin(Map<String, String> params) {
        return post(PATH_LOGIN_WECHAT, params);
    }

    // Fetches the user data of u_id
    public Call<ResponseBody> submitFeedback(Map<String, String> params) {
        return post(PATH_USER_INFO, params);
    }

    // Start-up config and version check
    public Call<ResponseBody> requestVerification(Map<String, String> params) {
        return post(PATH_INIT, params);
    }

    // Sends a login code to the e-mail address
    public Call<ResponseBody> anonymousData(Map<String, String> params) {
        return post(PATH_EMAIL_CODE, params);
    }

    // Sends a login code to the phone
    public Call<ResponseBody> subscription(Map<String, String> params) {
        return post(PATH_SMS_CODE, params);
    }

    public Call<ResponseBody> post(String path, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        return newCall(new Request.Builder().url(ApiConfig.baseUrl + path).post(form.build()).build());
    }

    public Call<ResponseBody> newCall(Request request) {
        return new Call<>(ApiHelper.getClient().newCall(request));
    }
}
