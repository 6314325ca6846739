/*
 * Receives WeChat SDK callbacks for login and share. For a successful login it turns the returned
 * authorization code into an access token and openid, then into the user's profile, and passes
 * unionid, nickname and avatar to the app's login call. onCreate and onNewIntent hand the intent
 * to the SDK, which calls onResp; onResp starts fetchAccessToken, whose response feeds
 * fetchUserInfo, whose response calls UserApiHelper.loginByCode. Each failure branch shows a toast
 * and finishes, and only a successful app login ends through finishLogin, which runs
 * LoginActivity's callback before closing.
 */
package com.jx.pdfreaderedit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.user.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiParamBuilder;
import unnamed.BDConvertHelper;
import unnamed.ToastUtil;
import unnamed.UserApiHelper;
import unnamed.LoginCallback;
import unnamed.Logger;

//微信
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so one value is shared by all instances; finish() sets it back to null.
     */
    public static String loginCode;

    public static String nextIntentName;

    public static String triggerPosition;

    public static String functionModule;

    /**
     * SDK handle created in onCreate; onNewIntent relies on it already being set there.
     */
    public IWXAPI wxApi;

    @Override
    public void finish() {
        super.finish();

        // Runs after every finish, including each error and cancel path, so the shared value is
        // cleared whichever way the screen closes.
        loginCode = null;
    }

    public final void finishLogin() {
        // Runs LoginActivity's callback first and then closes this screen; it is reached only from
        // the successful login path through closeLoginScreen.
        LoginActivity.invokeLoginCallback();

        finish();
    }

    /**
     * 获取用户信息
     *
     * @param accessToken
     * @param openid
     */
    public void fetchUserInfo(String accessToken, String openid) {
        //unionid
        String unionidPath = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
        // Asynchronous GET: this method returns at once, and the callbacks below run when the
        // response or error arrives.
        OkHttpUtils
                .get()
                .url(unionidPath)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.w("TAGonResponse", "全部数据: " + response);
                        if (response != null) {
                            // If nickname, headimgurl or unionid is missing, getString throws, and
                            // control falls through to the generic login error toast below.
                            try {
                                JSONObject json = new JSONObject(response);
                                String nickname = json.getString("nickname");
                                String headimgurl = json.getString("headimgurl");
                                String unionid = json.getString("unionid");
                                // The activity stays open until this call reports back: error
                                // shows the server's message and closes, while success reports the
                                // login and closes through finishLogin.
                                UserApiHelper.loginByCode(ApiParamBuilder.buildUnionIdParams(unionid, nickname, headimgurl), new LoginCallback() {
                                    @Override
                                    public void error(String error) {
                                        new ToastUtil(WXEntryActivity.this, error)
                                                .show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                        WXEntryActivity.this.finish();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        BDConvertHelper.reportRegisterAndLogin("wechat");

                                        closeLoginScreen(WXEntryActivity.this);
                                    }
                                });
                                // Skips the error toast below; it is reached only when all three
                                // fields parsed.
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for a null response or for any JSON parse failure.
                        new ToastUtil(WXEntryActivity.this.getApplicationContext(), "登录错误,请重新再试").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new ToastUtil(WXEntryActivity.this.getApplicationContext(), "网络不稳定，请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                    }
                });

    }


    /**
     * 获取openid accessToken值用于后期操作
     * @param code 请求码
     */
    public final void fetchAccessToken(String code) {
        // Exchanges the one-time code from the auth response for an access token and openid, using
        // the OAuth2 authorization_code grant.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        OkHttpUtils.get()
                .url(path)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.w("TAGgetAccess_token", "onResponse");
                        try {
                            // A body without openid or access_token, such as an error reply,
                            // throws here and takes the catch branch.
                            JSONObject json = new JSONObject(response);
                            String openid = json.getString("openid").trim();
                            String accessToken = json.getString("access_token").trim();
                            fetchUserInfo(accessToken, openid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            new ToastUtil(WXEntryActivity.this.getApplicationContext(), "登录错误,请重新再试").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new ToastUtil(WXEntryActivity.this.getApplicationContext(), "网络不稳定，请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wxentry);

        // The final true asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // An exception from handling the intent is printed and swallowed, so onCreate still
        // completes with the layout shown.
        try {
            wxApi.handleIntent(this.getIntent(), this);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this callback, not the one
        // that started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not processed; the screen just closes.
        finish();
    }

    /**
     * 处理登录与分享的回调结果
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Logger.log("WXEntryActivity", "errStr: " + baseResp.errStr);
        Logger.log("WXEntryActivity", "openId: " + baseResp.openId);
        Logger.log("WXEntryActivity", "transaction: " + baseResp.transaction);
        Logger.log("WXEntryActivity", "errCode: " + baseResp.errCode);
        Logger.log("WXEntryActivity", "getType: " + baseResp.getType());
        Logger.log("WXEntryActivity", "checkArgs: " + baseResp.checkArgs());

        // Type 1 is treated as a login reply (the code casts it to SendAuth.Resp) and type 2 as a
        // share reply; any other type gets no toast.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The login path does not finish here; the screen stays open until the token,
                // profile and app login requests end.
                if (baseResp.getType() == 1) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    // A null code shows a failure toast and finishes without making any network
                    // request.
                    if (code == null) {
                        new ToastUtil(WXEntryActivity.this.getApplicationContext(), "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                        return;
                    }
                    fetchAccessToken(code);
                } else if (baseResp.getType() == 2) {
                    new ToastUtil(WXEntryActivity.this.getApplicationContext(), "分享成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    finish();
                }
                break;
            // Cancel and every other error code finish whatever the type; only the toast text
            // depends on the type.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp.getType() == 1) {
                    new ToastUtil(WXEntryActivity.this.getApplicationContext(), "登录取消").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                } else if (baseResp.getType() == 2) {
                    new ToastUtil(WXEntryActivity.this.getApplicationContext(), "分享取消").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
                finish();
                break;
            default:
                if (baseResp.getType() == 1) {
                    new ToastUtil(WXEntryActivity.this.getApplicationContext(), "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                } else if (baseResp.getType() == 2) {
                    new ToastUtil(WXEntryActivity.this.getApplicationContext(), "分享失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
                finish();
                break;

        }

    }

    /**
     * Static entry point used by the login callback, which passes the activity in explicitly.
     */
    public static void closeLoginScreen(WXEntryActivity activity) {
        activity.finishLogin();
    }
}
