package com.jx.pdfreaderedit.other;

import unnamed.ApiConfig;

/**
 * The privacy policy: the agreement screen with the policy page of the app's server.
 */
public class ActivityHiddenPolicy extends ActivityUserAgree {

    @Override
    public String getTitleText() {
        return "隐私政策";
    }

    @Override
    public String getPageUrl() {
        return ApiConfig.baseUrl + "/Index/Agreement/privacyPolicy";
    }
}
