/*
 * Loads one server page into a WebView under a title bar. onCreate reads getTitleText and
 * getPageUrl, so a subclass such as ActivityHiddenPolicy changes the page by overriding only those
 * two. The WebView is built and torn down through ActivityWebView's static helpers.
 */
package com.jx.pdfreaderedit.other;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.databinding.ActivityUserAgreeBinding;

import unnamed.ApiConfig;
import unnamed.UiUtils;

/**
 * The user agreement, a page of the app's server.
 */
public class ActivityUserAgree extends AppCompatActivity {
    public ActivityUserAgreeBinding binding;
    public WebView webView;

    /**
     * Hook read once in onCreate; overriding it changes the title bar text.
     */
    public String getTitleText() {
        return "用户协议";
    }

    public String getPageUrl() {
        return ApiConfig.baseUrl + "/Index/Agreement/userAgreement";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiUtils.showTitleBar(this, binding.agreeTitle.getRoot(), getTitleText(), v -> finish());
        // The WebView is added to llAgree and switches the loading and no-network views while it
        // loads.
        webView = ActivityWebView.createWebView(binding.llAgree, binding.agreeLoading, binding.agreeNoNet);
        webView.loadUrl(getPageUrl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityWebView.destroyWebView(webView);
        // The field is cleared so the destroyed view is no longer held.
        webView = null;
    }
}
