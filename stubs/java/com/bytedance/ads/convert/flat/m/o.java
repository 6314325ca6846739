// Stand-in for an internal class of ByteDance's SDK (see com.bytedance.ads.convert.BDConvert): asks a
// maker's id service for the advertising id. There is no such service here, so no id.
package com.bytedance.ads.convert.flat.m;

import android.content.Context;
import android.content.Intent;

public class o<SERVICE> {
    public final Context context;
    public final Intent intent;
    public final b<SERVICE, String> mapping;

    public interface b<SERVICE, RESULT> {
    }

    public o(Context context, Intent intent, b<SERVICE, String> mapping) {
        this.context = context;
        this.intent = intent;
        this.mapping = mapping;
    }

    public Object a() {
        return null;
    }
}
