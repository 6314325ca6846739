/*
 * Shows the account-deletion notice in a WebView and gates the delete button behind a five-second
 * reading countdown and an agreement tick. When a page finishes loading, AgreeCountDownTimer
 * counts down on tvCount and then installs the listeners that let tvCount toggle agreement and
 * tvDeleteBtn act. Pressing delete with agreement selected opens a PromptDialog whose onCancel
 * callback calls deleteAccount. Without agreement, it shakes tvCount and animates a warning hint
 * instead. The WebView is created in code, added to deleteWebLl and torn down in onDestroy.
 */
package com.jx.pdfreaderedit.user.deleteid;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.ActivityDeleteAccountBinding;

import unnamed.ApiCallback;
import unnamed.ApiParamBuilder;
import unnamed.CustomToast;
import unnamed.FragmentPersonal;
import unnamed.PromptDialog;
import unnamed.UiUtils;
import unnamed.UserApiHelper;

public class ActivityDeleteAccount extends AppCompatActivity {
    public ActivityDeleteAccountBinding binding;
    /**
     * Created in initWebView and set to null in onDestroy after it is destroyed, so the null check
     * there skips any second teardown.
     */
    public WebView webView;
    /**
     * Holds the dialog only while it is shown; each of its callbacks dismisses it and clears this
     * field.
     */
    public PromptDialog promptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiUtils.showTitleBar(this, binding.deleteTitle.getRoot(), "注销须知", v -> onBackClick(v));
        // Until the countdown ends, a tap only flips tvCount's selected state and tvDeleteBtn gets
        // no listener; onFinish later replaces this listener with onAgreeClick.
        binding.tvCount.setOnClickListener(v -> onAgreeToggle(v));
        initWebView();
    }

    public final void initWebView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context rather than the activity, then inserted into
        // deleteWebLl with match-parent size so it fills that container.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        binding.deleteWebLl.addView(webView);
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDisplayZoomControls(true);
        webSetting.setTextZoom(100);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // With LOAD_NO_CACHE, the notice is fetched from the network each time the screen opens.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl("https://www.appvendor.example/appCancellation");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link navigation inside this same WebView; returning true reports
                // that the load was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.deleteLoading.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.deleteLoading.getRoot().setVisibility(View.GONE);
                // Every finished load, including the about:blank page loaded after an error,
                // starts a new timer of 1000*5 = 5000 ms that ticks every 1000 ms.
                new AgreeCountDownTimer(1000*5, 1000).start();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only DNS, connection and timeout failures blank the page and show the
                // deleteNoNet view; other error codes leave the WebView as it is.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    view.loadUrl("about:blank");
                    binding.deleteNoNet.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onAgreeToggle(View v) {
        binding.tvCount.setSelected(!binding.tvCount.isSelected());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                // Empties the page and history, then detaches the view from its parent before
                // destroy. Any exception, such as a missing parent, is caught and printed so the
                // activity still finishes closing.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class AgreeCountDownTimer extends CountDownTimer {
        public AgreeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so with 3999 ms left the label reads "(3s)".
            String content = "我已阅读并充分理解以上内容(" + millisUntilFinished / 1000 + "s)";
            binding.tvCount.setText(content);
        }

        @Override
        public void onFinish() {
            binding.tvCount.setText("我已阅读并充分理解以上内容");
            binding.tvCount.setEnabled(true);

            //再去点击
            binding.tvCount.setOnClickListener(v -> onAgreeClick(v));
            // tvDeleteBtn gets its click listener only here, once the countdown is over.
            binding.tvDeleteBtn.setOnClickListener(v -> onDeleteButtonClick(v));
        }

        private void onAgreeClick(View v) {
            binding.tvCount.setSelected(!binding.tvCount.isSelected());
            // The delete button's enabled state mirrors agreement. Selecting also stops any
            // running shake and hint animation and hides the hint.
            binding.tvDeleteBtn.setEnabled(binding.tvCount.isSelected());
            if (binding.tvCount.isSelected()) {
                binding.tvCount.clearAnimation();
                binding.tvWarnHint.clearAnimation();
                binding.tvWarnHint.setVisibility(View.INVISIBLE);
            }
        }

        private void onDeleteButtonClick(View v) {
            if (binding.tvCount.isSelected()) {
                showCancelDialog();
            } else {
                // Without agreement, shakes tvCount, shows a toast and slides the warning hint
                // out. Fill-after keeps the hint at its end frame, and the listener hides it when
                // the animation ends.
                Animation shakeAnimation = AnimationUtils.loadAnimation(ActivityDeleteAccount.this, R.anim.shake_anim);
                binding.tvCount.startAnimation(shakeAnimation);
                new CustomToast(ActivityDeleteAccount.this, "请仔细阅读注销须知").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                binding.tvWarnHint.setVisibility(View.VISIBLE);
                Animation marqueeAnimation = AnimationUtils.loadAnimation(ActivityDeleteAccount.this, R.anim.bottom_push_out);
                marqueeAnimation.setFillEnabled(true);
                marqueeAnimation.setFillAfter(true);
                marqueeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.tvWarnHint.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                binding.tvWarnHint.startAnimation(marqueeAnimation);
            }
        }
    }

    public final void showCancelDialog() {
        promptDialog = new PromptDialog(this);
        promptDialog.showMessage("是否确定注销该账号？", "我再想想", "确定注销", "#85849D");
        promptDialog.setListener(new PromptDialog.DialogListener() {
            @Override
            public void onConfirm() {
                promptDialog.dismiss();
                promptDialog = null;
            }

            @Override
            public void onCancel() {
                // deleteAccount is called before the dismiss, while promptDialog is still set.
                deleteAccount();
                promptDialog.dismiss();
                promptDialog = null;
            }
        });
        promptDialog.showCentered();
        // Once the dialog is shown, taps outside it no longer dismiss it, so it closes only
        // through its two callbacks.
        promptDialog.setCanceledOnTouchOutside(false);
    }

    public final void deleteAccount() {
        // On success, shows a toast, turns off refresh on FragmentPersonal.instance when one
        // exists, calls releaseBugHoleService and finishes. On error, it only shows errMsg and the
        // screen stays open, so the user can try again.
        UserApiHelper.cancelAccount(ApiParamBuilder.buildAppParams(), new ApiCallback() {
            @Override
            public void onSuccess() {
                new CustomToast(ActivityDeleteAccount.this, "注销成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                if (FragmentPersonal.instance != null) {
                    FragmentPersonal.instance.setRefreshEnabled(false);
                }
                MyApplication.getInstance().releaseBugHoleService();
                finish();
            }

            @Override
            public void error(String errMsg) {
                new CustomToast(ActivityDeleteAccount.this, errMsg).show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });
    }
}
