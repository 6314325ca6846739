/*
 * Receives WeChat pay results. For a pay-type response it maps the error code to "success",
 * "cancel" or "fail" on PayHandler.callback, opens the pay screen chosen by
 * MyApplication.getSao().isSalePay, and then closes. Responses of any other type are ignored, and
 * the activity stays open.
 */
package com.jx.pdfreaderedit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.user.pay.ActivitySalePay;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.jx.pdfreaderedit.user.pay.PayHandler;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_result);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Passes the launch intent to the SDK, which calls onResp on this activity.
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent reflects the latest callback.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayActivity", "WXPayActivity,errCode=" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return;
            }
            Intent intent = new Intent(this, PayVIPActivity.class);
            // In sale-pay mode the destination changes from PayVIPActivity to ActivitySalePay.
            if (MyApplication.getSao().isSalePay) {
                intent = new Intent(this, ActivitySalePay.class);
            }
            // 0 means success and -2 means user cancel, matching BaseResp.ErrCode ERR_OK and
            // ERR_USER_CANCEL; every other code is reported as a failure.
            switch (resp.errCode) {
                case 0:
                    // PayHandler.callback is static and called directly, so it must be set before
                    // the pay response arrives.
                    PayHandler.callback.onPayResult("success");
                    break;
                case -2:
                    PayHandler.callback.onPayResult("cancel");
                    break;
                default:
                    PayHandler.callback.onPayResult("fail");
                    break;
            }

            // The result callback has already run by the time the pay screen starts.
            startActivity(intent);

            finish();
        }

    }
}
