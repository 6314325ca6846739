/*
 * Wraps the app's account, login, SMS and anonymous-data network calls and turns their JSON
 * replies into state and callbacks. Each request method hands a task to TaskExecutor that only
 * enqueues a call from ApiService; replies are parsed on the call's callback thread, and results
 * reach the ResultCallback through mainHandler on the main looper. Parsed data is written into the
 * AppConfig2 and UserSession singletons, and saveUserInfo persists the user id and an open counter
 * to SharedPreferences. Password and code logins take two calls: the first yields a u_id, then
 * submitFeedback fetches the user record that parseUserData stores.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jx.pdfreaderedit.MyApplication;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApiHelper {

    /**
     * Shared by every request method; set once in the static block, so all calls go through the
     * same ApiService instance.
     */
    public static final ApiService apiService;
    /**
     * Bound to the main looper, so anything posted here runs on the main thread whatever thread
     * the network reply arrived on.
     */
    public static final Handler mainHandler;

    static {
        apiService = unnamed.ApiService.getInstance();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reads the body once, because body.string() consumes it. A reply counts as success only when
     * errno reads as "1000"; then each optional field under res is copied into AppConfig2 and
     * success is posted. Otherwise result_msg, or the whole JSON text, becomes the error. Any
     * exception, such as bad JSON or a missing res object, is reported as "catchException".
     */
    public static void parseInitResponse(ResultCallback callback, ResponseBody body) {
        AppConfig2 config = AppConfig2.getInstance();
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            Logger.d("RetrofitOkHttp", "analysisInitServiceJson: serviceStr = " + jsonObject);
            // Android's JSONObject.getString coerces a numeric errno to its text, so both 1000 and
            // "1000" pass this test.
            if (jsonObject.has("errno") && "1000".equals(jsonObject.getString("errno"))) {
                JSONObject getResJson = jsonObject.getJSONObject("res");
                if (getResJson.has("UpdateMemo")) {
                    config.setSessionId(getResJson.getString("UpdateMemo"));
                }
                if (getResJson.has("LoadUrl")) {
                    // "key:value" pairs separated by ';'; an empty value is stored as null
                    String urlList = getResJson.getString("LoadUrl");
                    String[] serviceUrls = urlList.split(";");
                    HashMap<String, String> mapUrl = new HashMap<>();
                    for (String serviceUrl : serviceUrls) {
                        for (int index = 0; index < serviceUrl.length(); index++) {
                            if (serviceUrl.charAt(index) == ':') {
                                mapUrl.put(serviceUrl.substring(0, index), (index + 1 == serviceUrl.length()) ? null : serviceUrl.substring(index + 1));
                                break;
                            }
                        }
                    }
                    // HashMap order is arbitrary, but each recognised key drives its own setter,
                    // so order doesn't change the result. Unknown keys are ignored.
                    for (String key : mapUrl.keySet()) {
                        if (key.equals("update")) {
                            config.setRemark(mapUrl.get(key));
                        }
                        if (key.equals("gad")) {
                            config.setAuthToken(mapUrl.get(key));
                        }
                        if (key.equals("logpost")) {
                            config.setMode(mapUrl.get(key));
                        }
                        if (key.equals("dologin")) {
                            config.setSourceUrl(mapUrl.get(key));
                            // A dologin value of exactly "0" also sets the session permissions to
                            // "1".
                            if (config.getSourceUrl().equals("0")) {
                                UserSession.getInstance().setPermissions("1");
                            }
                        }
                        if (key.equals("qqgroup")) {
                            config.setServerHost(mapUrl.get(key));
                        }
                        if (key.equals("qqgroup_android_key")) {
                            config.setDeviceId(mapUrl.get(key));
                        }
                        if (key.equals("Trialtimes")) {
                            String s = mapUrl.get(key);
                            // Unlike the other keys, an empty or null Trialtimes value is skipped,
                            // so the earlier version code stays in place.
                            if (null != s && !s.equals("")) {
                                config.setVersionCode(s);
                            }
                        }
                    }
                }
                // Written before success is posted. notifyError only fills redirectUrl while it is
                // null, so this text is not replaced by later error messages.
                config.setRedirectUrl("请求成功");
                notifySuccess(callback);
                return;
            }
            if (jsonObject.has("result_msg")) {
                notifyError(callback, jsonObject.getString("result_msg"));
            } else {
                notifyError(callback, jsonObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, "catchException");
        }
    }

    /**
     * Needs code 200; getInt also accepts "200" as a string. Thirteen fields are copied from
     * result into UserSession. If one is missing, the JSONException stops the copy midway: the
     * fields set so far stay changed and "catchException" is posted. A non-200 reply without msg
     * leaves the callback uncalled.
     */
    public static void parseUserData(ResultCallback callback, ResponseBody body) {
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            Log.d("RetrofitOkHttp", "analysisUserDataJson: checkAutoLogin = " + jsonObject);
            if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                // Taken before any session setter runs, so it reflects the login state from before
                // this reply.
                boolean z = !UserSession.isLoggedIn();
                JSONObject resultJson = jsonObject.getJSONObject("result");
                UserSession session = UserSession.getInstance();
                session.setAppUid(resultJson.getString("app_u_id"));
                session.setUid(resultJson.getString("u_id"));
                session.setUname(resultJson.getString("u_name"));
                session.setHeadPortrait(resultJson.getString("head_portrait"));
                session.setPermissions(resultJson.getString("permissions"));
                session.setPermissionsDescribe(resultJson.getString("permissions_describe"));
                session.setPType(resultJson.getString("p_type"));
                session.setDaysLeft(resultJson.getString("days_left"));
                session.setLoginMethod(resultJson.getString("login_method"));
                session.setStartDate(resultJson.getString("start_date"));
                session.setPackageValidity(resultJson.getString("package_validity"));
                session.setMemberType(resultJson.getString("member_type"));
                session.setMemberStatus(resultJson.getString("member_status"));
                MyApplication.getInstance().tryBindBugHoleService(z);
                // saveUserInfo runs on the main thread, after every session field above is set, so
                // the stored uid and the permissions check see the new values.
                mainHandler.post(() -> saveUserInfo(session, callback));
                return;
            }
            if (jsonObject.has("msg")) {
                postErrorToMain(callback, jsonObject.getString("msg"));
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            postErrorToMain(callback, "catchException");
        }
    }

    /**
     * Throws instead of reporting, so each caller turns a missing body or bad JSON into its own
     * "catch exception" error. On code 200 only u_id is stored, then success is posted. Any other
     * reply is posted as its full JSON text.
     */
    public static void parseLoginResponse(Response2<ResponseBody> response, ResultCallback callback) throws JSONException, IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response body is null");
        }
        JSONObject jsonObject = new JSONObject(body.string());
        if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
            // getString followed by re-parsing accepts result either as a nested object or as a
            // JSON-encoded string, because getString coerces an object to its JSON text.
            JSONObject resultJson = new JSONObject(jsonObject.getString("result"));
            UserSession.getInstance().setUid(resultJson.getString("u_id"));
            mainHandler.post(callback::success);
            return;
        }
        mainHandler.post(() -> notifyJsonError(callback, jsonObject));
    }

    /**
     * Keeps the first error text in AppConfig2's redirectUrl and leaves an existing value
     * untouched, then delivers the error on the main thread.
     */
    public static void notifyError(ResultCallback callback, String str) {
        AppConfig2 config = AppConfig2.getInstance();
        if (config.getRedirectUrl() == null) {
            config.setRedirectUrl(str);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.error(str);
            }
        });
    }

    /**
     * Expects the main thread, where parseUserData posts it. The user id is always stored.
     * open_times goes up once per application instance, and only for permissions "1", because
     * openCounted is set before the increment; for example, a stored 4 becomes 5 and later calls
     * leave it there. Success is delivered last.
     */
    public static void saveUserInfo(UserSession userSession, ResultCallback callback) {
        SharedPreferences prefs = MyApplication.getInstance().getUserPrefs();
        prefs.edit().putString("user_id", userSession.getUid()).apply();
        if (userSession.getPermissions().equals("1") && !MyApplication.getInstance().openCounted) {
            MyApplication.getInstance().openCounted = true;
            int e = prefs.getInt("open_times", 0);
            prefs.edit().putInt("open_times", e + 1).apply();
        }
        callback.success();
    }

    /**
     * Goes through notifyError, so unlike postError it may also record the message in AppConfig2.
     */
    public static void reportError(ResultCallback callback, String str) {
        notifyError(callback, str);
    }

    public static ApiService getApiService() {
        return apiService;
    }

    public static void handleUserData(ResultCallback callback, ResponseBody body) {
        parseUserData(callback, body);
    }

    /**
     * Posts straight to deliverError without touching AppConfig2.
     */
    public static void postError(ResultCallback callback, String str) {
        postErrorToMain(callback, str);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The executor task only enqueues the form login and returns null. The reply is then handled
     * by parseLoginResponse, which posts its own result.
     */
    public static void loginWithForm(HashMap<String, String> paramsMap, ResultCallback callback) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void run() {
                UserApiHelper.getApiService().loginService().loginForm(paramsMap).enqueue(new Callback3<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response2<ResponseBody> response) {
                        try {
                            parseLoginResponse(response, callback);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            // Parse and IO failures from parseLoginResponse reach the callback as
                            // one fixed message on the main thread.
                            getMainHandler().post(() -> reportCatch(callback));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        getMainHandler().post(() -> reportFailure(callback, th));
                    }

                    // Passes the Throwable's message, which may be null, straight to the callback.
                    public static void reportFailure(ResultCallback callback, Throwable th) {
                        callback.error(th.getMessage());
                    }

                    public static void reportCatch(ResultCallback callback) {
                        callback.error("catch exception");
                    }
                });
                return null;
            }
        });
    }

    /**
     * Same flow as loginWithForm; only the endpoint method loginQuery differs.
     */
    public static void loginWithQuery(HashMap<String, String> paramsMap, ResultCallback callback) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void run() {
                UserApiHelper.getApiService().loginService().loginQuery(paramsMap).enqueue(new Callback3<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response2<ResponseBody> response) {
                        try {
                            parseLoginResponse(response, callback);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            getMainHandler().post(() -> reportCatch(callback));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        getMainHandler().post(() -> reportFailure(callback, th));
                    }

                    public static void reportFailure(ResultCallback callback, Throwable th) {
                        callback.error(th.getMessage());
                    }

                    public static void reportCatch(ResultCallback callback) {
                        callback.error("catch exception");
                    }
                });
                return null;
            }
        });
    }

    /**
     * Success only when the reply's code is 200. Any other code gives one fixed message. A null
     * body or unreadable JSON throws inside the try and gives a second fixed message.
     */
    public static void cancelAccount(TreeMap<String, String> params, ResultCallback callback) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void run() {
                UserApiHelper.getApiService().accountService().cancelAccount(params).enqueue(new Callback3<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response2<ResponseBody> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getInt("code") == 200) {
                                getMainHandler().post(callback::success);
                            } else {
                                getMainHandler().post(() -> notifyCancelFailed(callback));
                            }
                        } catch (Exception e) {
                            getMainHandler().post(() -> notifyDataError(callback));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        getMainHandler().post(() -> reportFailure(callback, th));
                    }

                    public static void reportFailure(ResultCallback callback, Throwable th) {
                        callback.error(th.getMessage());
                    }

                    public static void notifyCancelFailed(ResultCallback callback) {
                        callback.error("注销失败，请稍后重试");
                    }

                    public static void notifyDataError(ResultCallback callback) {
                        callback.error("获取返回数据异常");
                    }
                });
                return null;
            }
        });
    }

    /**
     * Step one of a two-step login. On code 200 the u_id from result is turned into parameters by
     * RequestParams.buildUidParams and passed to submitFeedback, which loads the user record.
     * Other codes and parse failures post fixed messages.
     */
    public static void loginByPassword(TreeMap<String, String> params, ResultCallback callback) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object run() {
                UserApiHelper.getApiService().userService().passwordLogin(params).enqueue(new Callback3<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response2<ResponseBody> response) {
                        try {
                            JSONObject responseJson = new JSONObject(response.body().string());
                            if (responseJson.getInt("code") == 200) {
                                // submitFeedback only schedules a new task, so this step returns
                                // at once, and the final success or error comes from
                                // parseUserData.
                                submitFeedback(RequestParams.buildUidParams(new JSONObject(responseJson.getString("result"))
                                        .getString("u_id")), callback);
                            } else {
                                postError(callback, "登录失败，请稍后重试");
                            }
                        } catch (Exception e) {
                            postError(callback, "catch exception");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        // Transport failures deliver the Throwable's message through postError on
                        // the main thread.
                        postError(callback, th.getMessage());
                    }
                });
                return null;
            }
        });
    }

    /**
     * Fetches the user record for the given parameters and hands a non-null body to parseUserData
     * through handleUserData. That parsing runs on the reply thread, and parseUserData posts its
     * own outcome.
     */
    public static void submitFeedback(final TreeMap<String, String> params, final ResultCallback callback) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object run() {
                getApiService().userService().submitFeedback(params).enqueue(new Callback3<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response2<ResponseBody> response) {
                        if (response.body() != null) {
                            handleUserData(callback, response.body());
                        } else {
                            // A null body is reported with a fixed message instead of reaching the
                            // parser.
                            postError(callback, "消息体为空，请联系客服");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        postError(callback, th.getMessage());
                    }
                });
                return null;
            }
        });
    }

    /**
     * Same two-step flow as loginByPassword, but the first call is codeLogin.
     */
    public static void loginByCode(TreeMap<String, String> params, ResultCallback callback) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object run() {
                UserApiHelper.getApiService().userService().codeLogin(params).enqueue(new Callback3<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response2<ResponseBody> response) {
                        try {
                            JSONObject responseJson = new JSONObject(response.body().string());
                            if (responseJson.getInt("code") == 200) {
                                submitFeedback(RequestParams.buildUidParams(new JSONObject(responseJson.getString("result"))
                                        .getString("u_id")), callback);
                            } else {
                                postError(callback, "登录失败，请稍后重试");
                            }
                        } catch (Exception e) {
                            postError(callback, "catch exception");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        postError(callback, th.getMessage());
                    }
                });
                return null;
            }
        });
    }

    public static void notifySuccess(ResultCallback callback) {
        mainHandler.post(callback::success);
    }

    /**
     * A non-null reply body is parsed by parseInitResponse, so a good reply fills AppConfig2.
     * Every error here goes through reportError, so the first failure text is also recorded in
     * AppConfig2's redirectUrl.
     */
    public static void requestVerification(final TreeMap<String, String> params, final ResultCallback callback) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object run() {
                getApiService().smsService().requestVerification(params).enqueue(new Callback3<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response2<ResponseBody> response) {
                        if (response.body() != null) {
                            handleInitResponse(callback, response.body());
                        } else {
                            reportError(callback, "消息体为空，请联系客服");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        // A host lookup failure, for example with no network, gets a fixed message
                        // instead of the exception text.
                        if (th instanceof UnknownHostException) {
                            reportError(callback, "请检查网络");
                        } else {
                            reportError(callback, th.getMessage());
                        }
                    }
                });
                return null;
            }
        });
    }

    public static void notifyJsonError(ResultCallback callback, JSONObject jsonObject) {
        callback.error(jsonObject.toString());
    }

    public static void deliverError(ResultCallback callback, String str) {
        callback.error(str);
    }

    /**
     * Any response, whatever its status or content, is posted as success; only a transport failure
     * gives an error.
     */
    public static void requestAnonymousData(HashMap<String, String> params, ResultCallback callback) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void run() {
                UserApiHelper.getApiService().anonymousService().anonymousData(params).enqueue(new Callback3<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response2<ResponseBody> response) {
                        getMainHandler().post(callback::success);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        getMainHandler().post(() -> reportFailure(callback, th));
                    }

                    public static void reportFailure(ResultCallback callback, Throwable th) {
                        callback.error(th.getMessage());
                    }
                });
                return null;
            }
        });
    }

    public static void postErrorToMain(ResultCallback callback, String str) {
        mainHandler.post(() -> deliverError(callback, str));
    }

    /**
     * Same handling as requestAnonymousData: any response counts as success.
     */
    public static void requestSubscription(HashMap<String, String> params, ResultCallback callback) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Void>() {
            @Override
            public Void run() {
                UserApiHelper.getApiService().anonymousService().subscription(params).enqueue(new Callback3<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response2<ResponseBody> response) {
                        getMainHandler().post(callback::success);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        getMainHandler().post(() -> reportFailure(callback, th));
                    }

                    public static void reportFailure(ResultCallback callback, Throwable th) {
                        callback.error(th.getMessage());
                    }
                });
                return null;
            }
        });
    }

    /**
     * Lets the anonymous reply handler in requestVerification reach parseInitResponse.
     */
    public static void handleInitResponse(ResultCallback callback, ResponseBody body) {
        parseInitResponse(callback, body);
    }

    /**
     * The start-up config and version check (the request requestVerification sends).
     */
    public static void checkVersion(TreeMap<String, String> params, ResultCallback callback) {
        requestVerification(params, callback);
    }

    /**
     * QQ login: the two-step login of loginByPassword with the QQ parameters.
     */
    public static void loginWithQq(TreeMap<String, String> params, ResultCallback callback) {
        loginByPassword(params, callback);
    }
}
