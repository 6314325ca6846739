/*
 * Shows a membership purchase web page from the pay server and carries out the chosen purchase
 * natively. The page calls the "pay" JavaScript bridge, which copies product, price, coupon and
 * pay-type fields into this activity and then either starts login or calls launchPayment.
 * launchPayment builds a query string and hands it to PayHandler's WeChat or Alipay flow. When
 * that flow reports back, or when the activity resumes while MyApplication.payPending is still
 * set, requestOrder asks the server whether the order held in SessionHolder was paid; on success
 * it reports the order, refreshes the user and finishes. A blocking waiting dialog covers the time
 * from launch to the order check.
 */
package com.jx.pdfreaderedit.user.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.ActivityPayVipBinding;
import com.jx.pdfreaderedit.user.login.LoginActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiConfig;
import unnamed.ApiParamBuilder;
import unnamed.AppConfig2;
import unnamed.BDConvertHelper;
import unnamed.DeviceInfo;
import unnamed.EventUploader;
import unnamed.FragmentPersonal;
import unnamed.MessageToast;
import unnamed.SessionHolder;
import unnamed.TaskExecutor;
import unnamed.UiUtils;
import unnamed.UserApiHelper;
import unnamed.UserSession;

public class PayVIPActivity extends AppCompatActivity {
    /**
     * Defaults that the pay page's dubPay call overwrites; launchPayment sends whatever values
     * these fields hold when it runs.
     */
    public String productId = "14666";
    public String payType = "51"; //51微信支付、53支付宝
    public String price = "998";
    public String productName = "贪玩蓝月套餐";
    public String isAuto = "1";  //是否自动续费

    /**
     * Coupon fields persist between dubPay calls when the page omits coupon_id; couponMoney and
     * couponDiscount are only sent when couponId is non-empty.
     */
    public String couponId;      //优惠券id
    public String couponMoney;   //优惠券面额
    public String couponDiscount;//优惠券折扣

    /**
     * Cached user id read once in onCreate; refreshUserInfo compares it to "1" and
     * trackPaymentEvent reports it.
     */
    public String userId;

    public AlertDialog waitingDialog;
    public com.jx.pdfreaderedit.user.pay.PayHandler payHandler;

    public ActivityPayVipBinding binding;
    public WebView webView;

    public final UserSession userSession = UserSession.getInstance();

    /**
     * Static hook run at the end of onDestroy, so whoever sets it hears about every close of this
     * page, paid or not.
     */
    public static OnFinishedListener finishCallback;
    public String redirectClassName;
    public String paymentEntry = "banner";
    public String functionModule; // 功能模块
    public String triggerPosition; // 触发位置

    /**
     * Written by onPageStarted on the UI thread and read by the JavaScript bridge on another
     * thread, hence volatile.
     */
    private volatile String loadedPageUrl;

    /**
     * Accepts a page only when its scheme, host (case-insensitive) and port all equal those of
     * ApiConfig.baseUrl. For example, a page URL that spells out port 443 gives getPort 443, while
     * a base URL without a port gives -1, so that page is rejected.
     */
    private boolean isPayPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(ApiConfig.baseUrl);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && String.valueOf(base.getScheme()).equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    /**
     * Requires a logged-in session; otherwise handleAccountError sends the user to login and
     * closes this page.
     */
    public final void launchPayment() {
        if (!UserSession.isLoggedIn()) {
            handleAccountError(false);
            return;
        }

        // Called from the JavaScript bridge thread, so the dialog is posted to the UI thread.
        runOnUiThread(() -> postShowWaitingDialog());

        if(payHandler==null){
            payHandler=new com.jx.pdfreaderedit.user.pay.PayHandler();
        }

        // Marks a payment as in flight so onResume, after returning from the payment app, checks
        // the order even if no SDK callback arrived.
        MyApplication.getInstance().payPending = true;

        // Values are appended as they are, without URL encoding, in the order the pay handler
        // receives them.
        StringBuilder bufPayParam = new StringBuilder();
        bufPayParam.append("p_id=").append(productId);
        bufPayParam.append("&");
        bufPayParam.append("pt_id=").append(payType);
        bufPayParam.append("&");
        bufPayParam.append("package_name=").append(AppConfig2.getInstance().getApkFileName());
        bufPayParam.append("&");
        bufPayParam.append("is_auto=").append(isAuto);
        bufPayParam.append("&");
        bufPayParam.append("m_id=").append(userSession.getMemberId());
        bufPayParam.append("&");
        bufPayParam.append("u_id=").append(userSession.getUserId());
        bufPayParam.append("&");
        bufPayParam.append("oaid=").append(BDConvertHelper.getOaid());
        bufPayParam.append("&");
        bufPayParam.append("imei=").append(BDConvertHelper.getImei());
        bufPayParam.append("&");
        bufPayParam.append("version_information=").append(DeviceInfo.getInstance().getSummary());

        if (couponId != null && !couponId.isEmpty()) { // 判断是否存在优惠券id
            bufPayParam.append("&");
            bufPayParam.append("coupon_id=").append(couponId);

            if (couponMoney != null && couponMoney.length() > 0) { // 判断是否存在优惠券面额
                bufPayParam.append("&");
                bufPayParam.append("coupon_money=").append(couponMoney);
            }

            if (couponDiscount != null && couponDiscount.length() > 0) { // 判断是否存在优惠券折扣
                bufPayParam.append("&");
                bufPayParam.append("coupon_discount=").append(couponDiscount);
            }
        }

        // Only "51" and "53" start a payment; any other payType leaves the dialog shown and
        // payPending set.
        if (payType.equals("51")) {
            bufPayParam.append("&");
            bufPayParam.append("appid=").append("YOUR_WECHAT_APP_ID");
            // The WeChat flow reports "success", "cancel" or "fail" to handlePayCallback; the
            // Alipay flow below reports to showMessage.
            payHandler.wechatPay(this, bufPayParam.toString(), this::handlePayCallback);
        } else if (payType.equals("53")) {
            bufPayParam.append("&");
            bufPayParam.append("appid=").append("YOUR_WECHAT_APP_ID");
            payHandler.alipay(this, bufPayParam.toString(), this::showMessage);
        }
    }

    // ============== 初始化布局的相关配置 ===============

        @Override
        public void onResume() {
            super.onResume();
            // payPending is still true only if neither pay callback has run; this check runs with
            // isPayRetry true, so a failure stays silent and the token is kept for a later check.
            if (MyApplication.getInstance().payPending) {
                Log.d("PayVIPActivity", "onResume: 触发一次");
                postShowWaitingDialog();
                requestOrder(true);
            }
        }

        public final void postShowWaitingDialog() {
            runOnUiThread(() -> showWaitingDialog());
        }

        /**
         * isPayRetry true hides failures and keeps the SessionHolder token for a later check.
         * false clears the token and shows the failure text. The order report is sent once the
         * order is confirmed, and its exceptions are swallowed.
         */
        public final void requestOrder(boolean isPayRetry) {

            // doInBackground returns null for a confirmed order or a message text for a failure;
            // onSuccess acts on that value.
            TaskExecutor.getInstance().execute(new TaskExecutor.Task<String>() {
                @Override
                public String doInBackground() {

                    // Without an order token from SessionHolder there is nothing to check, so the
                    // "no pending order" text is returned without a request.
                    if (SessionHolder.getInstance().getToken() == null) {
                        return "无待支付订单";
                    }

                    // A fresh client with a 5 second connect and 10 second read timeout is built
                    // for each check.
                    OkHttpClient httpClient = new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();

                    FormBody.Builder builder = new FormBody.Builder()
                            .add("o_id", SessionHolder.getInstance().getToken())
                            .add("package_name", AppConfig2.getInstance().getApkFileName())
                            .add("imei", Optional.ofNullable(BDConvertHelper.getImei()).orElse(""))
                            .add("oaid", Optional.ofNullable(BDConvertHelper.getOaid()).orElse(""));

                    Request request = new Request.Builder()
                            .url(ApiConfig.baseUrl + "/Index/WapAppUser/AppPaySuccess")
                            .post(builder.build())
                            .build();

                    // Only timeout and connection errors are retried: attempts run at retry 0, 1,
                    // 2 and 3, and after the fourth such failure retry becomes 4 and the network
                    // failure text is returned.
                    int retry = 0;
                    while (retry <= 3) {

                        Call call = httpClient.newCall(request);
                        try (Response response = call.execute()) {
                            // Any failure while reading or parsing the body, including an
                            // IOException from string(), lands in the inner catch and is not
                            // retried.
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                // Success needs both code 200 and a "result" key; the content of
                                // "result" is not read.
                                if (json.getInt("code") != 200 || !json.has("result")) {
                                    return "获取订单结果失败，请检测网络";
                                }

                                return null;
                            } catch (Exception e) {
                                return "刷新状态失败，请重启应用";
                            }
                        } catch (IOException e) {
                            Log.d("PayVIPActivity", "checkOrderState-onFailure: retryCount = " + retry);
                            Log.d("PayVIPActivity", "checkOrderState-onFailure: " + e);
                            retry++;
                            //通讯超时，尝试重试
                            if ((e instanceof SocketTimeoutException || e instanceof ConnectException) && retry <= 3) {
                                continue;
                            }
                            return "获取订单状态失败，请检测网络";
                        }
                    }
                    return "未知状态";
                }

                @Override
                public void onSuccess(String result) {
                    // The dialog is dismissed for every outcome, including silent retries from
                    // onResume.
                    dismissWaitingDialog();
                    if (result == null) {
                        // 成功
                        try {
                            if (payType.equals("51")) {
                                BDConvertHelper.reportPayOrder(payType, productName, payType, 1, "wechat", "$", price);
                            } else {
                                BDConvertHelper.reportPayOrder(payType, productName, payType, 1, "zfb", "$", price);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The token is cleared before the refresh so a later onResume finds no
                        // pending order.
                        SessionHolder.getInstance().clear();
                        refreshUserInfo();
                        return;
                    }
                    // With isPayRetry true a failure leaves the token in place and shows nothing,
                    // so the next onResume or pay callback can check again.
                    if (!isPayRetry) {
                        //失败
                        SessionHolder.getInstance().clear();
                        showMessageLater(result);
                    }
                }
            });
        }

        /**
         * Alipay result handler: only the exact text "success" leads to an order check; anything
         * else is shown as a payment failure.
         */
        private void showMessage(String message) {
            // Clearing payPending here stops onResume from running a second, overlapping order
            // check.
            MyApplication.getInstance().payPending = false;
            if (message.equals("success")) {
                requestOrder(false); //查询订单状态
            } else {
                showMessageLater("支付失败");
            }
        }

        /**
         * WeChat result handler; unknown statuses fall through to the failure message along with
         * "fail".
         */
        private void handlePayCallback(String status) {
            MyApplication.getInstance().payPending = false;
            switch (status) {
                case "success":
                    requestOrder(false);
                    break;
                case "cancel":
                    showMessageLater("支付取消");
                    break;
                case "fail":
                default:
                    showMessageLater("支付失败");
                    break;
            }
        }

        /**
         * Closes the waiting dialog whether or not it is showing, then shows the message as a
         * centered toast.
         */
        private void showPayMessage(String message) {
            MyApplication.getInstance().payPending = false;
            if (waitingDialog != null) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
            new MessageToast(this, message).show(0, Gravity.CENTER, false);
        }

        /**
         * Runs after a confirmed order; on success it closes the dialog, shows the success toast
         * and finishes, and on error it leaves the page open with a network hint.
         */
        public final void refreshUserInfo() {

            UserApiHelper.submitFeedback(ApiParamBuilder.buildUserIdParams(UserSession.getInstance().getUserId()), new ApiCallback() {
                @Override
                public void success() {

                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                        waitingDialog = null;
                    }

                    new MessageToast(PayVIPActivity.this, "支付成功").show(0, Gravity.CENTER, true);

                    // Only the cached user id "1" resets the stored interval_Time preference to 0.
                    if (userId.equals("1")) {
                        MyApplication.getInstance().getUserPrefs().edit().putLong("interval_Time", 0L).apply();
                    }

                    // redirectClassName is resolved by reflection; an unknown name is printed and
                    // the page still finishes.
                    if (redirectClassName != null) {
                        try {
                            startActivity(new Intent(PayVIPActivity.this, Class.forName(redirectClassName)));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    finish();
                }

                @Override
                public void error(String error) {
                    new MessageToast(PayVIPActivity.this, "刷新用户数据失败，请检测网络").show(1, Gravity.CENTER);
                }
            });
        }

        /**
         * Safe to call from the background task or the pay callbacks because the toast work is
         * posted to the UI thread.
         */
        public final void showMessageLater(String message) {
            runOnUiThread(() -> showPayMessage(message));
        }

        // ============== 各种跳转的方法 ===============

        /**
         * 跳转界面
         */
        public static void launchUninstallSale(Activity activity, String functionType) {
            // Sends is_open_config false, which readIntentExtras turns into the "promotion has
            // ended" toast.
            Intent intent = new Intent(activity, PayVIPActivity.class);
            intent.putExtra("function_type", functionType);
            intent.putExtra("payment_entry", "uninstall_sale");
            intent.putExtra("is_open_config", false); //是否开启后台配置会员促销活动
            activity.startActivity(intent);
        }

        /**
         * Returns without opening anything when the context is null, the network is down, or the
         * user is already a lifetime VIP; in the network case it shows a toast first.
         */
        public static void launch(Context context, String triggerPosition, String functionModule, boolean haveTrial) {
            if (context == null) {
                return;
            }
            //判断网络
            if (!UiUtils.isNetworkAvailable(context)) {
                new MessageToast(context, "打开失败，请检查您的网络").show(0, Gravity.CENTER);
                return;
            }
            //判断vip
            if (UserSession.isLifetimeVip()) {
                return;
            }

            Intent intent = new Intent(context, PayVIPActivity.class);
            intent.putExtra("trigger_position", triggerPosition);
            intent.putExtra("function_module", functionModule);
            intent.putExtra("have_trial", haveTrial);

            context.startActivity(intent);
        }

        /**
         * Unlike readIntentExtras, this overwrites functionModule and triggerPosition even with
         * null extras before building the page query.
         */
        public final void loadPayPage() {
            Intent intent = getIntent();
            functionModule = intent.getStringExtra("function_module");
            triggerPosition = intent.getStringExtra("trigger_position");
            String param = ApiParamBuilder.buildPayParams(functionModule, triggerPosition);
            webView.loadUrl(ApiConfig.baseUrl + "/Pay/AppNewPay?" + param);
        }
    // ============== 支付方法相关 ===============

        /**
         * 在js中调用该方法，用来动态传入参数，去调 支付接口
         */
        public final class PayJsBridge {

            @JavascriptInterface
            public void dubPay(String msg) {
                Log.d("PayVIPActivity", "dubPay: msg = " + msg);
                // Calls made while the current page is not on the pay server's origin are ignored.
                if (!isPayPageUrl(loadedPageUrl)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(msg);
                    // p_id, price and p_package are required; a missing key throws JSONException,
                    // which is printed and nothing is launched.
                    productId = json.getString("p_id");
                    price = json.getString("price");
                    productName = json.getString("p_package");

                    //优惠码
                    if (json.has("coupon_id")) {
                        couponId = json.getString("coupon_id");

                        // An empty coupon_id still replaces couponId, but the money and discount
                        // values from an earlier call are then left as they were.
                        if (!couponId.isEmpty()) {
                            if (json.has("coupon_money")) couponMoney = json.getString("coupon_money");
                            if (json.has("coupon_discount")) couponDiscount = json.getString("coupon_discount");
                        }
                    }

                    // pt_id and is_auto are optional and keep their previous values when absent.
                    if (json.has("pt_id")) payType = json.getString("pt_id");

                    if (json.has("is_auto")) isAuto = json.getString("is_auto");

                    if(UserSession.isLoggedIn()){
                        launchPayment();
                    }else {
                        goToLogin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @JavascriptInterface
            public void dubLogin() {
                // A logged-in user makes this a no-op.
                if (UserSession.isLoggedIn()) return;

                goToLogin();
            }
        }

        /**
         * The login screen reads these statics; after a successful login it calls back into this
         * instance.
         */
        public final void goToLogin() {
            LoginActivity.fromPay = true;
            LoginActivity.loginSuccessCallback = this::checkVipAndPayIfAlive;
            startActivity(new Intent(PayVIPActivity.this, LoginActivity.class));
        }

        private void checkVipAndPayIfAlive() {
            try {
                // The callback may arrive after this page closed, for example after
                // handleAccountError finished it, so a destroyed activity is skipped.
                if (isDestroyed()) {
                    return;
                }
                runOnUiThread(this::checkVipAndPay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A lifetime VIP has nothing to buy, so the page closes; otherwise the pay page is
         * reloaded so it reflects the newly logged-in user.
         */
        private void checkVipAndPay() {
            if (UserSession.isLifetimeVip()) {
                new MessageToast(this, "账号类型已是永久会员，无需再购买").show(0, Gravity.CENTER);
                finish();
            } else {
                loadPayPage();
            }
        }
    // ============ 启动所有加载的方法 ==============

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Clears the application-wide loginPending flag each time this page is created.
            MyApplication.getInstance().loginPending = false;

            binding = ActivityPayVipBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            UiUtils.showErrorTitleBar(this, binding.payTitle.getRoot(), "会员中心", this::onCloseClick);

            userId = userSession.getCachedUserId();

            // Counts every creation of this page in the shared application object.
            MyApplication.getInstance().pageOpenCount++;

            // Extras must be read before initWebView, which loads the pay page straight away.
            readIntentExtras();

            initWebView();
        }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Only non-null extras replace the current values.
        if(intent.getStringExtra("function_module")!=null){
            functionModule = intent.getStringExtra("function_module");
        }
        if(intent.getStringExtra("trigger_position")!=null){
            triggerPosition = intent.getStringExtra("trigger_position");
        }
        //判断是否开启后台配置会员促销活动
        if (!intent.getBooleanExtra("is_open_config", true)) {
            new MessageToast(PayVIPActivity.this, "会员特惠活动已结束").show(1, Gravity.CENTER);
        }
        //判断是否还能免费使用
        if (!intent.getBooleanExtra("have_trial", true)) {
            new MessageToast(PayVIPActivity.this, "免费使用次数已用完").show(0, Gravity.CENTER);
        }
    }

    /**
     * Close handler for the title bar.
     */
    private void onCloseClick(View view) {
            finish();
        }

        public final void initWebView() {

            LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            );
            // Built with the application context and added to payWebLl by code rather than
            // declared in the layout.
            webView = new WebView(getApplicationContext());
            webView.setLayoutParams(webViewParams);
            binding.payWebLl.addView(webView);

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Agreement and auto-renewal links open in an external viewer instead of
                    // inside the pay page.
                    if (url.contains("generalAgreement") || url.contains("Autorenewal")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }


                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    binding.payLoading.getRoot().setVisibility(View.GONE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The URL is recorded before anything else so the JavaScript bridge checks
                    // calls against the page now loading.
                    loadedPageUrl = url;
                    super.onPageStarted(view, url, favicon);
                    binding.payLoading.getRoot().setVisibility(View.VISIBLE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Only lookup, timeout and connect failures swap in a blank page and show the
                    // no-network view; other errors keep the WebView's own handling.
                    if (errorCode == WebViewClient.ERROR_HOST_LOOKUP // 网络未连接
                            || errorCode == WebViewClient.ERROR_TIMEOUT  // 连接超时
                            || errorCode == WebViewClient.ERROR_CONNECT  // 连接失败
                    ) {
                        view.loadUrl("about:blank"); // 避免出现默认的错误界面
                        binding.payNoNet.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            });

            webView.setVerticalScrollBarEnabled(false); //垂直不显示
            webView.setHorizontalScrollBarEnabled(false); //水平不显示

            WebSettings settings = webView.getSettings();
            // JavaScript must be on for the page to reach the "pay" bridge registered below.
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // LOAD_NO_CACHE makes every load fetch the page from the network.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setSupportZoom(true);
            // Text zoom is fixed at 100 so system font scaling does not change the page layout.
            settings.setTextZoom(100);
            settings.setBuiltInZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDisplayZoomControls(true);

            // The bridge is registered before loadPayPage so the first page load can already call
            // it.
            webView.addJavascriptInterface(new PayJsBridge(), "pay");

            loadPayPage();
        }

        @Override
        public void onDestroy() {
            // The WebView is blanked, its history cleared, detached from its parent and destroyed;
            // any exception is printed so finishCallback still runs.
            super.onDestroy();
            try {
                if (webView != null) {
                    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null); //加载空的页面
                    webView.clearHistory();

                    ((ViewGroup) webView.getParent()).removeView(webView);
                    webView.destroy();
                    webView = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (finishCallback != null) {
                finishCallback.onFinished();
            }
        }

    // ============ Utils ==============

        private void showWaitingDialog() {
            // A dialog shown on a finishing or destroyed activity would fail, so the request is
            // dropped.
            if (isFinishing() || isDestroyed()) {
                Log.d("PayVIPActivity", "showWaitingDialog: 当前页面销毁了");
                return;
            }
            Log.d("PayVIPActivity", "showWaitingDialog: 进入支付");
            // launchPayment and onResume can both ask for the dialog; while one is showing no
            // second one is stacked.
            if (waitingDialog != null && waitingDialog.isShowing()) {
                return;
            }

            // Non-cancelable, so the user cannot dismiss it while an order is checked.
            AlertDialog.Builder builder = new AlertDialog.Builder(PayVIPActivity.this);
            waitingDialog = builder.create();
            View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_loading, null);
            waitingDialog.setView(dialogView);
            waitingDialog.setCancelable(false);
            waitingDialog.setCanceledOnTouchOutside(false);
            waitingDialog.show();
            Log.d("PayVIPActivity", "showWaitingDialog: 显示一次");
            Window window = waitingDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.CENTER);
                window.setDimAmount(0f);
                lp.x = 0;
                lp.y = 0;
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // Width is 40% of the screen, e.g. 1080 px wide gives 432 px; the window has no
                // dim and a transparent background.
                int dialogWidth = (int) (screenWidth / 2.5);
                lp.width = dialogWidth;
                window.setAttributes(lp);
            }
        }

        /**
         * Updates the personal tab only when its static instance and its binding both exist.
         */
        public static void updatePersonalVipState() {
            if (FragmentPersonal.instance != null && FragmentPersonal.instance.binding != null) {
                FragmentPersonal.instance.updateVipState(false);
            }
        }

        public final void dismissWaitingDialog() {
            // The reference is kept while the dialog is not showing, unlike showPayMessage, which
            // always clears it.
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
        }

    /**
     * Refreshes the personal tab, reports the event, opens login and finishes this page; the login
     * callback then finds this page destroyed and does nothing.
     */
    public final void handleAccountError(boolean isBeforePay) {
        runOnUiThread(PayVIPActivity::updatePersonalVipState);
        trackPaymentEvent(isBeforePay);
        new MessageToast(this, "账号状态异常，请重新登录").show(0, Gravity.CENTER);
        goToLogin();
        finish();
    }

    /**
     * 上报付款事件
     */
    public final void trackPaymentEvent(boolean isBeforePay) {
        // The "uId_is_null" attribute carries the cached userId itself, which may be null.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("payment_entry", paymentEntry);
        attributes.put("payment_package", productName);
        attributes.put("uId_is_null", userId);
        attributes.put("is_before_sure_pay", isBeforePay);

        EventUploader.upload(new JSONObject(attributes));
    }

    /**
     * Set through the static finishCallback field and called once from onDestroy.
     */
    public interface OnFinishedListener {
        void onFinished();
    }
}
