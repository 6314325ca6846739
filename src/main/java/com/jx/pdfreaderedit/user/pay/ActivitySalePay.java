/*
 * Shows a sale page in a WebView and runs the in-app purchase that the page starts. onCreate first
 * checks SaleAvailability off the UI thread and either loads the signed page URL or hands off to
 * PayVIPActivity. The page calls the JsBridge, whose dubPay stores the chosen product, coupon and
 * pay type into this activity's fields and then either goes to login or to gotoPay. gotoPay hands
 * a query string to PayHandler. Its result callbacks, or onResume while the app-wide paying flag
 * is set, call checkOrderState, which asks the server to confirm the order and on success runs
 * refreshUserData and closes the page.
 */
package com.jx.pdfreaderedit.user.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.ActivitySalePayBinding;
import com.jx.pdfreaderedit.user.login.LoginActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Optional;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SessionHolder;
import unnamed.ApiConfig;
import unnamed.ApiParamBuilder;
import unnamed.UiUtils;
import unnamed.FragmentPersonal;
import unnamed.VersionInfoProvider;
import unnamed.SaleAvailability;
import unnamed.BDConvertHelper;
import unnamed.CustomToast;
import unnamed.UserApiHelper;
import unnamed.UserSession;
import unnamed.ApiCallback;
import unnamed.AppConfig2;
import unnamed.TaskExecutor;

public class ActivitySalePay extends AppCompatActivity {

    /**
     * Each of the fields below holds the last selection from the page; dubPay overwrites them and
     * gotoPay and buildPayUrl read them, so a value not resent by the page keeps its previous
     * content.
     */
    public ActivitySalePayBinding binding;
    public Context context;
    public String payType = "51";
    public String productId = "14666";
    public String price = "998";
    public String productName = "贪玩蓝月套餐";
    public String isAuto = "1";
    public String couponId;
    public String couponMoney;
    public String couponDiscount;


    public AlertDialog payDialog;

    public PayHandler payHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // openCount is raised on every creation, so the first visit sends isTwice=1 in
        // buildPayUrl, the second isTwice=2, and so on.
        MyApplication.getInstance().payPageOpen = true;
        binding = ActivitySalePayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        MyApplication.getInstance().openCount++;
        initStatusBar();
        UiUtils.showErrorTitleBar(this, binding.salePayTitle.getRoot(), "会员中心", this::onTitleBackClick);
        // SaleAvailability.isAvailable runs in the background; the WebView is only set up once it
        // answers true.
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Boolean>() {
            @Override
            public Boolean doInBackground() {
                return SaleAvailability.isAvailable(context);
            }

            @Override
            public void onSuccess(Boolean result) {
                // The task may finish after the user has left, so UI work is skipped when the
                // activity is already closing or destroyed.
                if (!isFinishing() && !isDestroyed()) {
                    if (result) {
                        initWebView();
                    } else {
                        // When the sale is not available, a user who is not a lifetime VIP is sent
                        // to PayVIPActivity instead; either way this page closes.
                        if (!UserSession.isLifetimeVip()) {
	                        PayVIPActivity.launch(ActivitySalePay.this, "popup", "null", true);
                        }
                        finish();
                    }
                }
            }
        });
    }

    private void onTitleBackClick(View view) {
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // paying is set by gotoPay and cleared by the pay result handlers; if it is still true on
        // resume, the user came back without a result callback, so the order is checked silently.
        if (MyApplication.getInstance().paying) {
            Log.d("ActivitySalePay", "onResume: 触发一次");
            showPayDialog();
            checkOrderState(true);
        }
    }


    /**
     * With silent set, a failed check neither clears the SessionHolder token nor shows a message,
     * so a later check can still use the token.
     */
    public final void checkOrderState(boolean silent) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<String>() {
            @Override
            public String doInBackground() {
                // A null token means no order is pending, so no request is sent and the message is
                // returned as a failure.
                if (SessionHolder.getInstance().getToken() == null) {
                    return "无待支付订单";
                } else {
                    OkHttpClient httpClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();

                    FormBody.Builder builder = new FormBody.Builder();
                    // The order is identified by the SessionHolder token sent as o_id; a missing
                    // imei or oaid is sent as an empty string rather than left out.
                    builder.add("o_id", SessionHolder.getInstance().getToken())
                            .add("package_name", AppConfig2.getInstance().getApkFileName())
                            .add("imei", Optional.ofNullable(BDConvertHelper.getImei()).orElse(""))
                            .add("oaid", Optional.ofNullable(BDConvertHelper.getOaid()).orElse(""));
                    String payOrderUrl = ApiConfig.baseUrl + "/Index/WapAppUser/AppPaySuccess";
                    Request request = new Request.Builder()
                            .url(payOrderUrl)
                            .post(builder.build())
                            .build();

                    // Only timeouts and connection failures are retried. retryCount rises after
                    // each failure and the loop continues while it is at most 3, so there are at
                    // most four attempts: the fourth failure makes it 4 and the error text is
                    // returned.
                    int retryCount = 0;
                    final int MAX_RETRY = 3;
                    while (retryCount <= MAX_RETRY) {
                        Call call = httpClient.newCall(request);
                        try (Response response = call.execute()) {
                            // 1. 判断结果
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // A null result means success; onSuccess treats any non-null
                                // string as an error message to show.
                                if (jsonObject.getInt("code") == 200 && jsonObject.has("result")) {
                                    return null;
                                } else {
                                    return "获取订单结果失败，请检测网络";
                                }
                            } catch (Exception e) {
                                return "刷新状态失败，请重启应用";
                            }
                        } catch (IOException e) {
                            Log.d("ActivitySalePay", "checkOrderState-onFailure: retryCount = " + retryCount);
                            Log.d("ActivitySalePay", "checkOrderState-onFailure: " + e);
                            retryCount++;
                            // 仅超时或连接失败时重试
                            if ((e instanceof SocketTimeoutException || e instanceof ConnectException) && retryCount <= MAX_RETRY) {
                                continue;
                            }
                            return "获取订单状态失败，请检测网络";
                        }
                    }
                }
                return "未知状态";
            }

            @Override
            public void onSuccess(String result) {
                // onSuccess runs after doInBackground, so the progress dialog is dismissed
                // whichever way the check ended.
                dismissPayDialog();
                if (result == null) {
                    // Reporting runs only once the server confirms payment, inside its own catch so
                    // a failure there cannot stop the flow. Any payType other than "51" is reported
                    // as "zfb".
                    try {
                        if (payType.equals("51")) {
                            BDConvertHelper.reportPayOrder(payType, productName, payType, 1, "wechat", "$", price);
                        } else {
                            BDConvertHelper.reportPayOrder(payType, productName, payType, 1, "zfb", "$", price);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The token is cleared once the order is confirmed so that a later onResume
                    // finds no pending order.
                    SessionHolder.getInstance().clear();
                    refreshUserData();
                } else {
                    if (!silent) {
                        SessionHolder.getInstance().clear();
                        showPayError(result);
                    }
                }
            }
        });
    }


    // 初始化网页
    public final void initWebView() {
        binding.webSalePay.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.rlSalePayLoading.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.rlSalePayLoading.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only host lookup, connect and timeout errors swap the page for the no-internet
                // view; about:blank replaces the WebView's own error page, and other error codes
                // leave the page as it is.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                        || errorCode == WebViewClient.ERROR_CONNECT
                        || errorCode == WebViewClient.ERROR_TIMEOUT) {
                    view.loadUrl("about:blank");
                    binding.webSalePay.setVisibility(View.GONE);
                    binding.rlSalePayNoInternet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Agreement links are opened by an outside app through ACTION_VIEW, and returning
                // true keeps the WebView from loading them itself.
                if (url.contains("generalAgreement") || url.contains("Autorenewal")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // 去掉滚动条白边
        binding.webSalePay.setVerticalScrollBarEnabled(false);
        binding.webSalePay.setHorizontalScrollBarEnabled(false);

        // 设置WebView
        WebSettings webSettings = binding.webSalePay.getSettings();
        webSettings.setJavaScriptEnabled(true); // 开启JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持JavaScript打开新的窗口
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        webSettings.setSupportZoom(true);
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDomStorageEnabled(true); // 启用LocalStorage


        binding.webSalePay.setWebChromeClient(new WebChromeClient());
        // The page reaches the JsBridge methods as salepay.dubLogin and salepay.dubPay.
        binding.webSalePay.addJavascriptInterface(new JsBridge(), "salepay");

        loadWebPage();
    }

    public final void loadWebPage() {
        String payUrl = buildPayUrl();
        Log.d("ActivitySalePay", "loadWebPage: payUrl = " + payUrl);
        binding.webSalePay.loadUrl(payUrl);
    }

    public final String buildPayUrl() {
        // A TreeMap keeps the parameters sorted by key, so signParams and toQueryString see them
        // in a fixed order. The sign is computed before it is put into the map, so the signature
        // covers every other parameter but not itself.
        TreeMap<String, String> method = new TreeMap<>(String::compareTo);
        UserSession userSession = UserSession.getInstance();
        method.put("m_id", userSession.getMId());
        method.put("nonce_str", ApiParamBuilder.generateNonceStr(32));
        method.put("isTwice", Integer.toString(MyApplication.getInstance().openCount));
        method.put("u_id", userSession.getUId());
        method.put("version_information", VersionInfoProvider.getInstance().getSummary());
        method.put("package_name", AppConfig2.getInstance().getApkFileName());
        // coupon_id is added whenever it is non-null, even when empty, while gotoPay only sends a
        // non-empty coupon_id.
        if (productId != null) {
            method.put("p_id", productId);
        }
        if (couponId != null) {
            method.put("coupon_id", couponId);
        }
        String sign = ApiParamBuilder.signParams(method);
        method.put("sign", sign);
        return ApiConfig.baseUrl + "/Pay/UninstallAppPayV1?" + ApiParamBuilder.toQueryString(method);
    }


    /**
     * Methods marked with JavascriptInterface are called by the WebView on a background thread,
     * which is why gotoPay posts the dialog through runOnUiThread.
     */
    public final class JsBridge {

        @JavascriptInterface
        public void dubLogin() {
            // 1.用户登陆
            if (!UserSession.isLoggedIn()) {
                goToLogin();
            }
        }

        @JavascriptInterface
        public void dubPay(String msg) {
            Log.d("ActivitySalePay", "dubPay: msg = " + msg);
            JSONObject json = null;
            try {
                json = new JSONObject(msg);
                // 获取数据
                productId = json.getString("p_id");
                price = json.getString("price");
                productName = json.getString("p_package");
                if (json.has("coupon_id")) {
                    couponId = json.getString("coupon_id");
                    // coupon_money and coupon_discount are read only for a non-empty coupon_id;
                    // when they are absent the earlier values stay and can be sent with the next
                    // coupon.
                    if (couponId.length() > 0) {
                        if (json.has("coupon_money")) {
                            couponMoney = json.getString("coupon_money");
                        }
                        if (json.has("coupon_discount")) {
                            couponDiscount = json.getString("coupon_discount");
                        }
                    }
                }

                if (json.has("pt_id")) {
                    payType = json.getString("pt_id");
                }

                if (json.has("is_auto")) {
                    isAuto = json.getString("is_auto");
                }

                // 判断是否登陆，跳转登陆界面
                if (UserSession.isLoggedIn()) {
                    gotoPay();
                } else {
                    goToLogin();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The login check is repeated here so that a session lost since dubPay still leads to the
     * login page and tells FragmentPersonal that the user is logged out.
     */
    public final void gotoPay() {
        if (!UserSession.isLoggedIn()) {
            new CustomToast(context, "账号状态异常，请重新登录").show(0, Gravity.CENTER);
            if (FragmentPersonal.instance != null) {
                FragmentPersonal.instance.onLoginStateChanged(false);
            }
            goToLogin();
            return;
        }
        runOnUiThread(this::showPayDialog);
        if (payHandler == null) {
            payHandler = new PayHandler();
        }
        // Setting paying before the pay app takes over lets onResume start a silent order check if
        // the user returns without a result callback.
        MyApplication.getInstance().paying = true;

        // 获取相关参数
        StringBuilder sb = new StringBuilder();
        sb.append("p_id=").append(productId).append("&");
        sb.append("pt_id=").append(payType).append("&");
        sb.append("package_name=").append(AppConfig2.getInstance().getApkFileName()).append("&");
        sb.append("is_auto=").append(isAuto).append("&");
        sb.append("m_id=").append(UserSession.getInstance().getMId()).append("&");
        sb.append("u_id=").append(UserSession.getInstance().getUId()).append("&");
        sb.append("oaid=").append(BDConvertHelper.getOaid());
        Log.d("ActivitySalePay", "gotoPay: 当前m_id" + BDConvertHelper.getOaid());
        sb.append("&").append("imei=").append(BDConvertHelper.getImei());
        Log.d("ActivitySalePay", "gotoPay: 当前m_id" + BDConvertHelper.getImei());
        sb.append("&").append("version_information=").append(VersionInfoProvider.getInstance().getSummary());
        if ((couponId != null) && !couponId.isEmpty()) {
            sb.append("&").append("coupon_id=").append(couponId);
            if (couponMoney != null && couponMoney.length() > 0) {
                sb.append("&").append("coupon_money=").append(couponMoney);
            }
            if (couponDiscount != null && couponDiscount.length() > 0) {
                sb.append("&").append("coupon_discount=").append(couponDiscount);
            }
        }

        // Only pay types "51" and "53" start a payment; for any other value the dialog is shown
        // and paying stays true, but nothing is sent.
        if (payType.equals("51")) {
            sb.append("&").append("appid=").append("YOUR_WECHAT_APP_ID");
            payHandler.wechatPay(ActivitySalePay.this, sb.toString(), this::handlePayResult);
        } else if (payType.equals("53")) {
            sb.append("&").append("appid=").append("YOUR_WECHAT_APP_ID");
            payHandler.alipay(ActivitySalePay.this, sb.toString(), this::handleAlipayResult);
        }
    }

    public final void showPayError(String result) {
        runOnUiThread(() -> dismissAndShowMessage(result));
    }

    public final void showPayDialog() {
        // The early return keeps a second dialog from stacking when gotoPay and onResume both ask
        // for one.
        if (payDialog != null && payDialog.isShowing()) {
            return;
        }
        payDialog = new AlertDialog.Builder(ActivitySalePay.this).create();
        View view = getLayoutInflater().inflate(R.layout.sale_dialog_open_vip, null);
        payDialog.setView(view);
        payDialog.show();

        Window window = payDialog.getWindow();


        // 设置背景为透明
        Drawable background = new ColorDrawable(0);
        window.setBackgroundDrawable(background);


        WindowManager.LayoutParams attributes = window.getAttributes();
        int gravity = Gravity.CENTER;
        window.setGravity(gravity); // 显示在中间
        window.setDimAmount(0); // 背景不变暗

        // 设置居中
        attributes.x = 0;
        attributes.y = 0;

        // The dialog is 2/5 of the screen width, for example 1080 / 2.5 = 432 pixels.
        int width = (int) (this.getResources().getDisplayMetrics().widthPixels / 2.5);
        attributes.width = width;

        window.setAttributes(attributes);

        // Back and outside touches cannot close the dialog; only the order check, the error path
        // or refreshUserData dismiss it.
        payDialog.setCancelable(false);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.show();
    }


    /**
     * Unlike dismissPayDialog, this also clears the paying flag and drops the dialog even when it
     * is not showing.
     */
    private void dismissAndShowMessage(String msg) {
        MyApplication.getInstance().paying = false;
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        new CustomToast(context, msg).show(0, Gravity.CENTER, false);
    }

    public final void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    /**
     * Called by LoginActivity through the static callback set in goToLogin; the isDestroyed check
     * skips the reload if this page has already closed.
     */
    private void onLoginSuccess() {
        try {
            if (isDestroyed()) {
                return;
            }
            runOnUiThread(this::checkVipAndLoad);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkVipAndLoad() {
        // A user who became a lifetime VIP by logging in has nothing to buy, so the page closes;
        // otherwise the URL is rebuilt so it carries the new m_id and u_id.
        if (UserSession.isLifetimeVip()) {
            new CustomToast(context, "账号类型已是永久会员，无需再购买")
                    .show(0, Gravity.CENTER);
            finish();
        } else {
            loadWebPage();
        }
    }


    public final void goToLogin() {
        // These static fields on LoginActivity carry the return path; the callback keeps a
        // reference to this activity until LoginActivity replaces it.
        LoginActivity.fromPayPage = true;
        LoginActivity.loginSuccessCallback = this::onLoginSuccess;
        startActivity(new Intent(context, LoginActivity.class));
    }

    public final void refreshUserData() {
        UserSession userSession = UserSession.getInstance();
        TreeMap<String, String> params = ApiParamBuilder.buildUserIdParams(userSession.getUId());
        // Only success closes the page with a success message; on error the page and the pay
        // dialog stay open.
        UserApiHelper.submitFeedback(params, new ApiCallback() {
            @Override
            public void onSuccess() {

                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
                new CustomToast(ActivitySalePay.this, "支付成功").show(0, Gravity.CENTER, true);
                finish();
            }

            @Override
            public void error(String msg) {
                new CustomToast(ActivitySalePay.this, "刷新用户数据失败，请检测网络").show(1, Gravity.CENTER);
            }
        });
    }

    private void handleAlipayResult(String result) {
        // paying is cleared first so that the next onResume does not start a second order check.
        MyApplication.getInstance().paying = false;
        if (result.equals("success")) {
            checkOrderState(false);
        } else {
            showPayError("支付失败");
        }
    }

    private void handlePayResult(String result) {
        MyApplication.getInstance().paying = false;
        // Success still needs server confirmation through checkOrderState; "fail" and any
        // unrecognised result both show the same failure message.
        switch (result) {
            case "success":
                checkOrderState(false);
                break;
            case "cancel":
                showPayError("支付取消");
                break;
            case "fail":
            default:
                showPayError("支付失败");
                break;
        }
    }

    public final void initStatusBar() {
        UiUtils.makeStatusBarTranslucent(this);
        // The header spacer is sized to the status bar height so that content starts below the
        // translucent status bar.
        ViewGroup.LayoutParams layoutParams = binding.spFullHeadView.getLayoutParams();
        layoutParams.height = UiUtils.getStatusBarHeight(this);
        binding.spFullHeadView.setLayoutParams(layoutParams);

    }
}
