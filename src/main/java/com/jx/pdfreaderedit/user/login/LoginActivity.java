/*
 * Runs the login screen, which offers WeChat, QQ, phone-code and email-code sign-in. One layout
 * switches between a start view with two large buttons and an account-entry view with a bottom bar
 * of the other ways. Each path checks the network and the visible group's agreement checkbox; if
 * the box is unticked, a consent dialog ticks it and resumes the chosen path. Phone and email send
 * a four-character code through UserApiHelper and then make a token request. QQ chains the SDK
 * login, union-id and profile calls before the server login, and WeChat hands off to
 * WXEntryActivity and finishes. The chosen way is saved in preferences, and a static continuation
 * from the calling screen runs once on success.
 */
package com.jx.pdfreaderedit.user.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.ActivityLoginBinding;
import com.jx.pdfreaderedit.other.ActivityHiddenPolicy;
import com.jx.pdfreaderedit.other.ActivityUserAgree;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.jx.pdfreaderedit.wxapi.WXEntryActivity;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiParamBuilder;
import unnamed.BDConvertHelper;
import unnamed.CompleteListener;
import unnamed.CustomToast;
import unnamed.UiUtils;
import unnamed.UserApiHelper;
import unnamed.UserSession;
import unnamed.WxHelper;

/**
 * Every login path ends in onLoginSuccess, showError or finish. Loading, success and error
 * feedback is shown through the loginLoading overlay and CustomToast.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Created anew on each QQ attempt, and kept because the union-id and profile calls read its
     * token and open id later.
     */
    public Tencent mTencent;
    public ActivityLoginBinding binding;
    /**
     * Read at construction, so MyApplication must already exist. It holds is_first_login and
     * last_login_way, the keys that drive the "often used" badges.
     */
    public SharedPreferences sp = MyApplication.getInstance().getUserPrefs();
    // 886 means no login way has been recorded yet
    public int lastLoginWay = 886;
    /**
     * wechatLoginWay, emailLoginWay and phoneLoginWay are the values stored under last_login_way.
     * The badge code also handles a value of 3, which shows the QQ badge.
     */
    public final int wechatLoginWay = 0;
    public final int emailLoginWay = 1;
    public final int phoneLoginWay = 2;
    /**
     * Each timer counts down its send-code button. They are replaced on each send and cancelled in
     * onDestroy.
     */
    public CodeCountDownTimer phoneCodeTimer;
    public CodeCountDownTimer emailCodeTimer;
    /**
     * The continuation to run after a successful login. It is static so another screen can install
     * it before this activity exists. callbackPending makes sure it runs at most once.
     */
    public static CompleteListener callback;
    public static boolean callbackPending = false;
    // Set by the screen that sends the user here and continues after the login: the pay page
    // (fromPay), the sale page (fromPayPage) with loginSuccessCallback, the exchange entry
    // (fromExchange) with loginCallback. onCreate turns them into callback/callbackPending.
    public static boolean fromPay, fromPayPage, fromExchange;
    public static CompleteListener loginSuccessCallback, loginCallback;
    /**
     * Counts how many times a code of the wrong length was submitted since the last send. After
     * five, the next wrong attempt closes the screen.
     */
    public int emailCodeErrorCount = 0, phoneCodeErrorCount = 0;
    public QqLoginListener qqLoginListener;
    /**
     * nextIntentName, triggerPosition and functionModule are read from the launching intent and
     * passed on to WXEntryActivity when WeChat login starts.
     */
    public String nextIntentName;
    public String triggerPosition;
    public String functionModule;

    /**
     * Static so it can run without an instance. It fires the stored continuation only when one is
     * pending and non-null, then clears the flag, so a second call does nothing.
     */
    public static void invokeLoginCallback() {
        if (callbackPending && callback != null) {
            callback.onComplete();
            callbackPending = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiUtils.makeStatusBarTranslucent(this);

        // The binding must be inflated before this call, because restoring the last way toggles
        // badge views.
        restoreLastLoginWay();

        // A login opened without a waiting screen leaves no earlier continuation pending.
        if (savedInstanceState == null) {
            // Any of the three flags marks a continuation as pending. The exchange entry supplies
            // loginCallback, and the other two supply loginSuccessCallback.
            callbackPending = fromPay || fromPayPage || fromExchange;
            callback = fromExchange ? loginCallback : loginSuccessCallback;
            // The handover statics are cleared at once, so a later login opened from elsewhere
            // does not inherit them. A recreated activity skips this block and keeps the values it
            // already took.
            fromPay = fromPayPage = fromExchange = false;
            loginSuccessCallback = loginCallback = null;
        }

        Intent intent = getIntent();
        nextIntentName = intent.getStringExtra("next_intent_name");
        triggerPosition = intent.getStringExtra("trigger_position");
        functionModule = intent.getStringExtra("function_module");

        setupViews();
    }

    /**
     * Nothing is shown on a first login. Otherwise the saved way picks one badge, and a missing
     * key falls back to WeChat (0). For example, a stored 2 shows ivPhoneOften, and a stored 3
     * shows the bottom QQ badge.
     */
    public final void restoreLastLoginWay() {
        boolean firstLogin = sp.getBoolean("is_first_login", true);
        if (!firstLogin) {
            lastLoginWay = sp.getInt("last_login_way", wechatLoginWay);
            if (lastLoginWay == wechatLoginWay) {
                binding.ivWechatOften.setVisibility(View.VISIBLE);
            } else if (lastLoginWay == phoneLoginWay) {
                binding.ivPhoneOften.setVisibility(View.VISIBLE);
            } else if (lastLoginWay == 3) {
                binding.ivBottomQqOften.setVisibility(View.VISIBLE);
            } else if (lastLoginWay == emailLoginWay) {
                binding.ivBottomEmailOften.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wires every view once. Both agreement texts need LinkMovementMethod so their ClickableSpans
     * receive taps.
     */
    public final void setupViews() {
        binding.loginIdAgree.setText(
                buildAgreementText("我已阅读并接受《用户协议》和《隐私政策》", 12));
        binding.loginIdAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.onlyTwoWayAgree.setText(
                buildAgreementText("我已阅读并接受《用户协议》和《隐私政策》", 12));
        binding.onlyTwoWayAgree.setMovementMethod(LinkMovementMethod.getInstance());

        binding.loginPhoneInputClear.setOnClickListener(this::clearPhoneInput);
        binding.loginEmailInputClear.setOnClickListener(this::clearEmailInput);

        // Applied to both the phone and email fields. It returns null to keep the inserted text
        // unchanged, or strips every character outside the allowed set from only the inserted
        // chunk. For example, pasting "a b" inserts "ab".
        InputFilter accountFilter = (source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9@-–_./-]");
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()) {
                return matcher.replaceAll("");
            }
            return null;
        };

        binding.loginPhoneEt.setFilters(new InputFilter[]{accountFilter});
        binding.loginPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The send-code button and the clear icon follow whether the field has any text.
                // An empty field disables sending and hides the clear icon.
                if (s.toString().length() > 0) {
                    binding.loginPhoneCodeSend.setEnabled(true);
                    binding.loginPhoneInputClear.setVisibility(View.VISIBLE);
                } else {
                    binding.loginPhoneCodeSend.setEnabled(false);
                    binding.loginPhoneInputClear.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.loginPhoneCodeSend.setOnClickListener(this::onSendPhoneCodeClick);

        binding.loginEmailEt.setFilters(new InputFilter[]{accountFilter});
        binding.loginEmailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The email field follows the same rule: text present enables sending and shows
                // the clear icon.
                if (s.toString().length() > 0) {
                    binding.loginEmailCodeSend.setEnabled(true);
                    binding.loginEmailInputClear.setVisibility(View.VISIBLE);
                } else {
                    binding.loginEmailCodeSend.setEnabled(false);
                    binding.loginEmailInputClear.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.loginEmailCodeSend.setOnClickListener(this::onSendEmailCodeClick);

        binding.ivLoginBack.setOnClickListener(this::onBackClick);

        // Each agreement text toggles its own selected state. That state is what the login
        // handlers check as consent.
        binding.onlyTwoWayAgree.setOnClickListener(this::toggleOnlyTwoWayAgree);

        binding.loginIdAgree.setOnClickListener(this::toggleIdAgree);

        // ivWechatLong and ivPhoneLong are the two large buttons of the start view. The login*
        // bottom buttons below belong to the account-entry view.
        binding.ivWechatLong.setOnClickListener(this::onWechatLongClick);
        binding.ivPhoneLong.setOnClickListener(this::onPhoneLongClick);


        binding.loginBottomWc.setOnClickListener(this::onWechatLoginClick);
        binding.loginBottomQq.setOnClickListener(this::onQqLoginClick);
        binding.loginBottomPhone.setOnClickListener(this::onPhoneLoginClick);
        binding.loginBottomEmail.setOnClickListener(this::onEmailLoginClick);

        binding.loginIdBtn.setOnClickListener(this::onLoginButtonClick);

    }

    private void onPhoneLongClick(View view) {
        showPhoneLoginMode();
    }

    private void onEmailLoginClick(View view) {
        showEmailLoginMode();
    }

    private void onPhoneLoginClick(View view) {
        showPhoneLoginMode();
    }

    /**
     * Consent is read from the checkbox of whichever group is visible: loginIdAgree in the
     * account-entry view, onlyTwoWayAgree in the start view. Without it, dialog index 2 resumes QQ
     * login after the user agrees.
     */
    private void onQqLoginClick(View view) {
        if (!UiUtils.isNetworkAvailable(getApplicationContext())) {
            new CustomToast(this, "请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (binding.loginIdGroup.getVisibility() == View.VISIBLE) {
            if (binding.loginIdAgree.isSelected()) {
                startQqLogin();
                return;
            }
        } else if (binding.onlyTwoWayAgree.isSelected()) {
            startQqLogin();
            return;
        }
        showAgreementDialog(2);
    }

    private void onSendPhoneCodeClick(View view) {
        sendVerifyCode(false);
    }

    private void onSendEmailCodeClick(View view) {
        sendVerifyCode(true);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The login button exists only in the account-entry view, so loginIdAgree is its consent box.
     * Whether the email field is visible decides between email and phone login.
     */
    private void onLoginButtonClick(View view) {
        if (!UiUtils.isNetworkAvailable(getApplicationContext())) {
            new CustomToast(this, "请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (binding.loginIdAgree.isSelected()) {
            doLogin(binding.loginEmailEt.getVisibility() == View.VISIBLE);
        } else {
            showAgreementDialog(0);
        }
    }

    /**
     * This large start-view button checks onlyTwoWayAgree, while the bottom-bar WeChat button
     * below checks loginIdAgree. Both fall back to dialog index 1.
     */
    private void onWechatLongClick(View view) {
        if (!UiUtils.isNetworkAvailable(getApplicationContext())) {
            new CustomToast(this, "请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (binding.onlyTwoWayAgree.isSelected()) {
            startWechatLogin();
        } else {
            showAgreementDialog(1);
        }
    }

    private void onWechatLoginClick(View view) {
        if (!UiUtils.isNetworkAvailable(getApplicationContext())) {
            new CustomToast(this, "请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (binding.loginIdAgree.isSelected()) {
            startWechatLogin();
        } else {
            showAgreementDialog(1);
        }
    }

    private void toggleOnlyTwoWayAgree(View view) {
        binding.onlyTwoWayAgree.setSelected(!binding.onlyTwoWayAgree.isSelected());
    }

    private void toggleIdAgree(View view) {
        binding.loginIdAgree.setSelected(!binding.loginIdAgree.isSelected());
    }

    /**
     * Switches to phone entry. The small background and the account group replace the start view,
     * the email group and the bottom phone entry are hidden, and WeChat and email show in the
     * bottom bar. The clear icon is hidden again when the field is empty, because the watcher only
     * runs on text changes.
     */
    public final void showPhoneLoginMode() {
        binding.loginBgSmall.setVisibility(View.VISIBLE);
        binding.loginBg.setVisibility(View.GONE);
        binding.onlyTwoWayGroup.setVisibility(View.GONE);
        binding.loginIdGroup.setVisibility(View.VISIBLE);
        binding.loginTvTitle.setText("手机号快捷登录");
        binding.loginPhoneGroup.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(binding.loginPhoneEt.getText())) {
            binding.loginPhoneInputClear.setVisibility(View.GONE);
        }
        binding.loginEmailGroup.setVisibility(View.GONE);
        binding.loginBottomPhone.setVisibility(View.GONE);
        ImageView anchorView = findViewById(2131231397);
        ImageView logo_left_guideline = findViewById(R.id.logo_left_guideline);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) logo_left_guideline.getLayoutParams();
        // The leftToLeft constraint points at a different view than in email mode. Calling
        // setLayoutParams again makes the change take effect.
        layoutParams.leftToLeft = anchorView.getId();
        logo_left_guideline.setLayoutParams(layoutParams);
        binding.loginBottomWc.setVisibility(View.VISIBLE);
        binding.loginBottomEmail.setVisibility(View.VISIBLE);
        updateOftenIcons(true);
    }

    /**
     * The mirror of phone mode. The email group is shown, the bottom email entry is hidden, and
     * the logo guideline is anchored to iv_pdf.
     */
    public final void showEmailLoginMode() {
        binding.loginBgSmall.setVisibility(View.VISIBLE);
        binding.loginBg.setVisibility(View.GONE);
        binding.onlyTwoWayGroup.setVisibility(View.GONE);
        binding.loginIdGroup.setVisibility(View.VISIBLE);
        binding.loginTvTitle.setText("邮箱快捷登录");
        binding.loginEmailGroup.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(binding.loginEmailEt.getText())) {
            binding.loginEmailInputClear.setVisibility(View.GONE);
        }
        binding.loginPhoneGroup.setVisibility(View.GONE);
        binding.loginBottomEmail.setVisibility(View.GONE);

        ImageView id_pdf = findViewById(R.id.iv_pdf);
        ImageView logo_left_guideline = findViewById(R.id.logo_left_guideline);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) logo_left_guideline.getLayoutParams();
        layoutParams.leftToLeft = id_pdf.getId();
        logo_left_guideline.setLayoutParams(layoutParams);

        binding.loginBottomWc.setVisibility(View.VISIBLE);
        binding.loginBottomPhone.setVisibility(View.VISIBLE);
        updateOftenIcons(false);
    }

    /**
     * Hides all six badges, then shows at most one in the bottom bar. The way's own entry is
     * hidden in the current mode, so no badge is shown for it. For example, a last way of 1
     * (email) is badged only in phone mode, and 2 (phone) only in email mode. The value 886 leaves
     * every badge hidden.
     */
    public final void updateOftenIcons(boolean isPhoneMode) {
        binding.ivWechatOften.setVisibility(View.GONE);
        binding.ivPhoneOften.setVisibility(View.GONE);
        binding.ivBottomEmailOften.setVisibility(View.GONE);
        binding.ivBottomPhoneOften.setVisibility(View.GONE);
        binding.ivBottomQqOften.setVisibility(View.GONE);
        binding.ivBottomWcOften.setVisibility(View.GONE);
        if (lastLoginWay != 886) {
            if (lastLoginWay == emailLoginWay) {
                if (isPhoneMode) {
                    binding.ivBottomEmailOften.setVisibility(View.VISIBLE);
                }
            } else if (lastLoginWay == wechatLoginWay) {
                binding.ivBottomWcOften.setVisibility(View.VISIBLE);
            } else if (lastLoginWay == 3) {
                binding.ivBottomQqOften.setVisibility(View.VISIBLE);
            } else if (!isPhoneMode) {
                binding.ivBottomPhoneOften.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The address is validated before anything is sent. Focus moves to the code field and the
     * error count resets for the new code. The timer's constructor disables the button at once,
     * and the timer starts only after the request is issued.
     */
    public final void sendVerifyCode(boolean isEmail) {
        if (!UiUtils.isNetworkAvailable(getApplicationContext())) {
            new CustomToast(this, "请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (isEmail) {
            if (UiUtils.isEmail(binding.loginEmailEt.getText().toString())) {
                binding.loginEmailCodeEt.requestFocus();
                emailCodeErrorCount = 0;
                // 120000 ms counted in 1000 ms steps gives a two-minute lockout that shows whole
                // seconds left.
                emailCodeTimer = new CodeCountDownTimer(120000, 1000, binding.loginEmailCodeSend);
                requestVerifyCode(true, binding.loginEmailEt.getText().toString());
                emailCodeTimer.start();
            } else {
                new CustomToast(this, "请输入正确的邮箱号").showAt(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        } else if (UiUtils.isPhoneNumber(binding.loginPhoneEt.getText().toString())) {
            binding.loginPhoneCodeEt.requestFocus();
            phoneCodeErrorCount = 0;
            phoneCodeTimer = new CodeCountDownTimer(120000, 1000, binding.loginPhoneCodeSend);
            requestVerifyCode(false, binding.loginPhoneEt.getText().toString());
            phoneCodeTimer.start();
        } else {
            new CustomToast(this, "请输入正确的手机号").showAt(Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    /**
     * Email and phone go to different UserApiHelper calls with their own parameter builders; the
     * email parameter carries the phone number in the phone case. On success nothing happens here,
     * because the countdown is already running. On error, the message is shown through showError.
     */
    public final void requestVerifyCode(boolean isEmail, final String email) {
        if (isEmail) {
            UserApiHelper.requestAnonymousData(ApiParamBuilder.buildEmailParams(email), new ApiCallback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void error(String result) {
                    showError(result);
                }

            });
        } else {
            UserApiHelper.requestSubscription(ApiParamBuilder.buildPhoneParams(email), new ApiCallback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void error(String result) {
                    showError(result);
                }

            });
        }
    }

    /**
     * The loading overlay is shown and WeChat recorded as the last way before the request. Trigger
     * position and function module are passed on only when the next screen is PayVIPActivity;
     * otherwise they are nulled, so values from an earlier attempt do not carry over. A true
     * result from requestLogin finishes this screen, and false hides the overlay again.
     */
    public final void startWechatLogin() {
        binding.loginLoading.getRoot().setVisibility(View.VISIBLE);
        sp.edit().putBoolean("is_first_login", false)
                .putInt("last_login_way", wechatLoginWay).apply();
        WXEntryActivity.nextIntentName = nextIntentName;
        if (PayVIPActivity.class.getName().equals(nextIntentName)) {
            WXEntryActivity.triggerPosition = triggerPosition;
            WXEntryActivity.functionModule = functionModule;
        } else {
            WXEntryActivity.triggerPosition = null;
            WXEntryActivity.functionModule = null;
        }
        if (WxHelper.requestLogin()) {
            finish();
        } else {
            binding.loginLoading.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * A new SDK instance is created per attempt, and an existing valid session is logged out so
     * the user is asked again. The listener is kept in a field because onActivityResult must pass
     * the same one back to the SDK.
     */
    public final void startQqLogin() {
        binding.loginLoading.getRoot().setVisibility(View.VISIBLE);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        if (mTencent == null) {
            showError("注册QQ互联失败，请选择其他方式登录或重启APP尝试");
            return;
        }
        if (mTencent.isSessionValid()) {
            mTencent.logout(this);
        }
        qqLoginListener = new QqLoginListener();
        mTencent.login(this, "all", qqLoginListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the SDK's login request code is forwarded, so other results pass straight to the
        // superclass.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A code that is not exactly four characters counts as an error. Five such errors are
     * tolerated, and the sixth closes the screen. For example, with the count at 5, the next short
     * code shows the expired message and calls finish. The last way is saved before the request,
     * so it is recorded even if the server then rejects the code.
     */
    public final void doLogin(boolean isEmail) {
        if (isEmail) {

            if (binding.loginEmailCodeEt.getText().length() != 4) {
                if (emailCodeErrorCount >= 5) {
                    showError("邮箱验证码失效，请重新获取");
                    finish();
                } else {
                    emailCodeErrorCount++;
                    showError("请准确输入验证码");
                }
                return;
            }

            String email = binding.loginEmailEt.getText().toString();
            String code = binding.loginEmailCodeEt.getText().toString();
            if (UiUtils.isEmail(email)) {
                sp.edit().putBoolean("is_first_login", false)
                        .putInt("last_login_way", emailLoginWay).apply();
                binding.loginLoading.getRoot().setVisibility(View.VISIBLE);
                // Email login posts form parameters, and success continues with the token request
                // in loginWithSavedToken.
                UserApiHelper.loginWithForm(ApiParamBuilder.buildEmailCodeParams(email, code), new ApiCallback() {

                    @Override
                    public void onSuccess() {
                        loginWithSavedToken();
                    }

                    @Override
                    public void error(String result) {
                        showError(result);
                    }

                });
            } else {
                showError("请准确输入邮箱地址");
            }
        } else {
            if (binding.loginPhoneCodeEt.getText().length() != 4) {
                if (phoneCodeErrorCount >= 5) {
                    showError("手机验证码失效，请重新获取");
                    finish();
                } else {
                    phoneCodeErrorCount++;
                    showError("请准确输入验证码");
                }
                return;
            }

            String phoneNum = binding.loginPhoneEt.getText().toString();
            String code = binding.loginPhoneCodeEt.getText().toString();
            if (UiUtils.isPhoneNumber(phoneNum)) {
                sp.edit().putBoolean("is_first_login", false).
                        putInt("last_login_way", phoneLoginWay).apply();
                binding.loginLoading.getRoot().setVisibility(View.VISIBLE);
                // Phone login sends query parameters. On success it reports a "phone" event
                // through BDConvertHelper before the token step.
                UserApiHelper.loginWithQuery(ApiParamBuilder.buildSmsCodeParams(phoneNum, code), new ApiCallback() {

                    @Override
                    public void onSuccess() {
                        BDConvertHelper.reportRegisterAndLogin("phone");
                        loginWithSavedToken();
                    }

                    @Override
                    public void error(String result) {
                        showError(result);
                    }

                });
            } else {
                showError("请准确输入手机号码");
            }
        }
    }

    /**
     * The timers are cancelled so no tick or finish callback updates the send buttons after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (emailCodeTimer != null) {
            emailCodeTimer.cancel();
        }
        if (phoneCodeTimer != null) {
            phoneCodeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner class, so it holds the activity. The button is disabled as soon as the timer is
     * built and re-enabled only in onFinish.
     */
    public class CodeCountDownTimer extends CountDownTimer {
        public TextView codeButton;

        public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView codeButton) {
            super(millisInFuture, countDownInterval);
            this.codeButton = codeButton;
            codeButton.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remain after integer division. For example, 119500 ms left is shown as
            // "119s".
            this.codeButton.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            this.codeButton.setText("获取验证码");
            this.codeButton.setEnabled(true);
        }

    }

    /**
     * wayIndex picks the action to resume after consent: 0 is the login button, 1 is WeChat and 2
     * is QQ. The dialog cannot be cancelled, so only its two buttons close it.
     */
    public final void showAgreementDialog(final int wayIndex) {
        final AlertDialog mDialog = new AlertDialog.Builder(LoginActivity.this).create();

        View mDialogView = getLayoutInflater().inflate(R.layout.dialog_pay_agreement, null);

        // The dialog is shown before the window content, animation and size are set, so those
        // settings apply to the live window.
        mDialog.show();
        TextView privacyPolicy = mDialogView.findViewById(R.id.tv_service_privacy_policy);
        privacyPolicy.setTextColor(Color.parseColor("#888888"));
        privacyPolicy.setText(
                buildAgreementText("需先阅读并理解《用户协议》和《隐私政策》", 15));
        mDialog.setCancelable(false);
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window window = mDialog.getWindow();

        window.setWindowAnimations(R.style.DialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(mDialogView);
        window.setDimAmount(0.5f);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        Display d = windowManager.getDefaultDisplay();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // The width is a fixed share of the screen. For example, 1080 px / 1.28 = 843.75, which
        // truncates to 843.
        layoutParams.width = (int) (d.getWidth() / 1.28);
        window.setAttributes(layoutParams);
        Button btnCancel = mDialogView.findViewById(R.id.btn_cancel);
        Button btnAgree = mDialogView.findViewById(R.id.btn_agree);

        btnCancel.setOnClickListener(v -> mDialog.dismiss());

        // The checkbox of the visible group is ticked first, so the resumed path and later taps
        // see consent as given. Then the chosen action runs and the dialog closes.
        btnAgree.setOnClickListener(v -> {
            if (binding.loginIdGroup.getVisibility() == View.VISIBLE) {
                binding.loginIdAgree.setSelected(true);
            } else {
                binding.onlyTwoWayAgree.setSelected(true);
            }

            switch (wayIndex) {
                case 0:
                    doLogin(binding.loginEmailEt.getVisibility() == View.VISIBLE);
                    break;
                case 1:
                    startWechatLogin();
                    break;
                case 2:
                    startQqLogin();
                    break;
            }
            mDialog.dismiss();
        });
    }

    /**
     * Handles the SDK login result. A valid response sets the token and open id on mTencent, then
     * moves on to the union-id request. Any parsing failure or empty field is shown as a failed QQ
     * login, and a warning is treated the same as a cancel.
     */
    public class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            try {
                JSONObject resp = (JSONObject) o;
                // An empty response object is turned into an exception, so the catch block reports
                // it with the same message format.
                if (resp.length() == 0) {
                    throw new Exception("返回token为空");
                }
                String openID = resp.getString("openid");
                String accessToken = resp.getString("access_token");
                String expires = resp.getString("expires_in");
                if (TextUtils.isEmpty(accessToken)
                        || TextUtils.isEmpty(expires) || TextUtils.isEmpty(openID)) {
                    throw new Exception("返回openid为空");
                }
                mTencent.setAccessToken(accessToken, expires);
                mTencent.setOpenId(openID);
                fetchQqUnionId();
            } catch (Exception e) {
                showError("QQ登录失败，请重试。具体原因：" + e.getMessage());
            }

        }

        @Override
        public void onError(UiError uiError) {
            showError("QQ登录失败，请重试。具体原因：" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            showError("取消QQ登录");
        }

        @Override
        public void onWarning(int i) {
            showError("取消QQ登录");
        }

    }

    /**
     * Needs a session made valid by the token just set. The union id from the response is passed
     * on to the profile request; a missing key lands in the catch block.
     */
    public final void fetchQqUnionId() {
        if (mTencent != null && mTencent.isSessionValid()) {

            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object responseObj) {
                    try {
                        JSONObject rop = (JSONObject) responseObj;
                        String unionId = rop.getString("unionid");
                        requestQqUserInfo(unionId);
                    } catch (Exception e) {
                        showError("QQ登录失败。具体原因：获取UnionID捕获异常");
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    showError("QQ登录失败。具体原因：" + uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    showError("取消QQ登录");
                }

                @Override
                public void onWarning(int i) {
                    showError("取消QQ登录");
                }
            };

            UnionInfo unionInfo = new UnionInfo(this, mTencent.getQQToken());
            unionInfo.getUnionId(listener);

        } else {
            showError("QQ登录失败。具体原因：登录会话失效");
        }
    }

    /**
     * Reads the nickname and the figureurl_qq_2 avatar and URL-encodes both before building
     * parameters. The server login then uses the open id, the union id and these values. On
     * success it reports a "qq" event and finishes through onLoginSuccess. Errors from this
     * profile call leave the overlay as it is.
     */
    public final void requestQqUserInfo(final String unionId) {
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object responseJson) {
                try {

                    JSONObject json = (JSONObject) responseJson;
                    String nickname = json.getString("nickname");
                    String headimgurl = json.getString("figureurl_qq_2");
                    String nicknameCoded = URLEncoder.encode(nickname);
                    String headImgCoded = URLEncoder.encode(headimgurl);
                    UserApiHelper.loginWithQq(
                            ApiParamBuilder.buildQqLoginParams(mTencent.getOpenId(), unionId, headImgCoded, nicknameCoded), new ApiCallback() {
                                @Override
                                public void onSuccess() {
                                    BDConvertHelper.reportRegisterAndLogin("qq");
                                    onLoginSuccess();
                                }

                                @Override
                                public void error(String result) {
                                    showError(result);
                                }

                            });
                } catch (Exception e) {
                    showError("QQ登录失败。具体原因：获取用户信息失败");
                }
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        };
        UserInfo userInfo = new UserInfo(this, mTencent.getQQToken());
        userInfo.getUserInfo(listener);
    }

    /**
     * Reads the token held by UserSession. Only when one exists does it send the request whose
     * success completes the login. A null token leads to no request and no message.
     */
    public final void loginWithSavedToken() {
        String token = UserSession.getInstance().getToken();
        if (token != null) {
            UserApiHelper.submitFeedback(ApiParamBuilder.buildUserIdParams(token), new ApiCallback() {
                @Override
                public void onSuccess() {
                    onLoginSuccess();
                }

                @Override
                public void error(String result) {
                    showError(result);
                }

            });
        }
    }


    /**
     * Hides the loading overlay so the user can try again. A null or empty message is replaced by
     * a default text before the toast.
     */
    public final void showError(String error) {
        if (binding.loginLoading.getRoot().getVisibility() == View.VISIBLE) {
            binding.loginLoading.getRoot().setVisibility(View.GONE);
        }
        if (error == null || error.equals("")) {
            error = "请求失败";
        }
        new CustomToast(this, error).show(Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public final void onLoginSuccess() {
        new CustomToast(this, "登录成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        finishWithResult();
    }

    /**
     * The continuation runs before finish, so the calling screen continues while this one closes.
     */
    public final void finishWithResult() {
        invokeLoginCallback();
        finish();
    }

    /**
     * Both prompts share the same seven-character prefix, so one set of ranges fits both. Indices
     * 7–12 hold 《用户协议》, index 13 is the joining character skipped by userEnd + 1 = 14, and 14–19
     * hold 《隐私政策》. The exclusive end of 20 equals the text length. Each range gets a ClickableSpan
     * that opens its page and a blue colour span.
     */
    public final android.text.SpannableString buildAgreementText(String input, int spanStart) {
        // fixed ranges of 《用户协议》 and 《隐私政策》 in the agreement text
        final int userStart = 7, userEnd = 13, privacyEnd = 20;
        android.text.SpannableString spannableString = new android.text.SpannableString(input);
        spannableString.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, ActivityUserAgree.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@androidx.annotation.NonNull android.text.TextPaint ds) {
                // Clearing the underline after the default drawing keeps the link colour and click
                // handling but removes the underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, userStart, userEnd, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new android.text.style.ForegroundColorSpan(Color.parseColor("#2F80ED")), userStart, userEnd, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, ActivityHiddenPolicy.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@androidx.annotation.NonNull android.text.TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, userEnd + 1, privacyEnd, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new android.text.style.ForegroundColorSpan(Color.parseColor(
                        "#2F80ED")), userEnd + 1, privacyEnd, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Setting empty text triggers the watcher, which disables the send button and hides this clear
     * icon.
     */
    private void clearPhoneInput(View view) {
        binding.loginPhoneEt.setText("");
    }

    private void clearEmailInput(View view) {
        binding.loginEmailEt.setText("");
    }

}
