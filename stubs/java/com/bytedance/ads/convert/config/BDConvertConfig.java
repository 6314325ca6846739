// Stand-in for ByteDance's BDConvertConfig (see com.bytedance.ads.convert.BDConvert).
package com.bytedance.ads.convert.config;

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;

public class BDConvertConfig {
    public boolean autoSendLaunchEvent, enableLog, playSessionEnable, enableOAID;
    public BDConvertLifecycleCallback lifecycleCallback;
    public CustomOaidCallback customOaidCallback;
    public CustomAndroidIDCallback customAndroidIDCallback;

    public interface CustomOaidCallback {
        String getOaid();
    }

    public interface CustomAndroidIDCallback {
        String getAndroidId();
    }

    public void setAutoSendLaunchEvent(boolean value) {
        autoSendLaunchEvent = value;
    }

    public void setEnableLog(boolean value) {
        enableLog = value;
    }

    public void setPlaySessionEnable(boolean value) {
        playSessionEnable = value;
    }

    public void setEnableOAID(boolean value) {
        enableOAID = value;
    }

    public void setLifecycleCallback(BDConvertLifecycleCallback callback) {
        lifecycleCallback = callback;
    }

    public void setCustomOaidCallback(CustomOaidCallback callback) {
        customOaidCallback = callback;
    }

    public void setCustomAndroidIDCallback(CustomAndroidIDCallback callback) {
        customAndroidIDCallback = callback;
    }
}
