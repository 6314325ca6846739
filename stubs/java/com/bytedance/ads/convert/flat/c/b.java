// Stand-in for an internal class of ByteDance's SDK (see com.bytedance.ads.convert.BDConvert): picks
// the advertising-id provider of the phone's maker. No maker's provider is known here, so none.
package com.bytedance.ads.convert.flat.c;

import android.content.Context;

public class b {

    public static com.bytedance.ads.convert.flat.k.c a(Context context) {
        return null;
    }
}
