// Stand-in for ByteDance's ad-conversion SDK (BDConvert; served by no registry). Nothing is sent to
// an ad network: init reports success to the app's callback and the events are only logged.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

public class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();
    public BDConvertConfig config;

    public void init(Context context, BDConvertConfig config, Activity activity) {
        this.config = config;
        Log.d("BDConvert", "init (stand-in, no attribution is sent)");
        if (config.lifecycleCallback != null) {
            config.lifecycleCallback.onInitSuccess();
        }
    }
}
