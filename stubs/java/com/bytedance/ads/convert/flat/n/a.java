// Stand-in for an internal class of ByteDance's SDK (see com.bytedance.ads.convert.BDConvert).
package com.bytedance.ads.convert.flat.n;

public class a {
}
