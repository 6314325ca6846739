package com.jx.pdfreaderedit.user.exchangevip;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.databinding.ActivityExchangeVipactivityBinding;
import com.jx.pdfreaderedit.other.ActivityWebView;

import java.util.TreeMap;

import unnamed.ApiCallback;
import unnamed.ApiConfig;
import unnamed.ApiParamBuilder;
import unnamed.FragmentPersonal;
import unnamed.UiUtils;
import unnamed.UserApiHelper;
import unnamed.UserSession;

/**
 * Redeeming a VIP exchange code: the exchange page of the app's server for the logged-in user
 * (the server checks the code and credits the account). Leaving the page fetches the user data
 * again, so the personal tab shows what the code gave.
 */
public class ExchangeVIPActivity extends AppCompatActivity {
    public ActivityExchangeVipactivityBinding binding;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExchangeVipactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiUtils.showTitleBar(this, binding.exchangeTitle.getRoot(), "会员兑换", v -> finish());
        webView = ActivityWebView.createWebView(binding.exchangeWebLl, binding.exchangeLoading, binding.exchangeNoNet);
        TreeMap<String, String> params = ApiParamBuilder.buildUserIdParams(UserSession.getInstance().getUid());
        webView.loadUrl(ApiConfig.baseUrl + "/Pay/ExchangeVip?" + ApiParamBuilder.toQueryString(params));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityWebView.destroyWebView(webView);
        webView = null;
        UserApiHelper.submitFeedback(ApiParamBuilder.buildUserIdParams(UserSession.getInstance().getUid()), new ApiCallback() {
            @Override
            public void onSuccess() {
                if (FragmentPersonal.instance != null && FragmentPersonal.instance.binding != null) {
                    FragmentPersonal.instance.updateLoginState();
                }
            }

            @Override
            public void error(String message) {
            }
        });
    }
}
