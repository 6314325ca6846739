// Stand-in for an internal class of ByteDance's SDK (see com.bytedance.ads.convert.BDConvert): the
// store of advertising-id readings, kept nowhere here.
package com.bytedance.ads.convert.flat.k;

import android.content.Context;

public class e {
    public final Context context;

    public e(Context context) {
        this.context = context;
    }
}
