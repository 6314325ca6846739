// Stand-in for ByteDance's BDConvertLifecycleCallback (see com.bytedance.ads.convert.BDConvert).
package com.bytedance.ads.convert.callback;

public interface BDConvertLifecycleCallback {
    void onInitSuccess();

    void onInitFailure(int errCode, Throwable throwable);

    void onEventSendSuccess(String eventName, String requestId);

    void onEventSendFailure(String eventName, int errCode, String requestId, Throwable throwable);

    void onOtherError(int errCode, Throwable throwable);
}
