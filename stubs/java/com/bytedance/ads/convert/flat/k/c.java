// Stand-in for an internal interface of ByteDance's SDK (see com.bytedance.ads.convert.BDConvert): a
// provider of the device's advertising id (OAID) and whether it serves this device.
package com.bytedance.ads.convert.flat.k;

import android.content.Context;

public interface c {

    // The id a provider found (a) and whether ad tracking is limited (b)
    class a {
        public String a;
        public Boolean b;
    }

    a a(Context context);

    boolean b(Context context);
}
