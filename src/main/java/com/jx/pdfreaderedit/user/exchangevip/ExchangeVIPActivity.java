package com.jx.pdfreaderedit.user.exchangevip;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.databinding.ActivityExchangeVipactivityBinding;
import com.jx.pdfreaderedit.other.ActivityWebView;

import java.util.TreeMap;

import unnamed.ApiConfig;
import unnamed.ApiParamBuilder;
import unnamed.UiUtils;
import unnamed.UserSession;

/**
 * Redeeming a VIP exchange code: the exchange page of the app's server for the logged-in user
 * (the server checks the code and credits the account).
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
    }
}
