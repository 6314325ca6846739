// Stand-in for an internal class of ByteDance's SDK (see com.bytedance.ads.convert.BDConvert): a
// reading that carries the provider's own time (c).
package com.bytedance.ads.convert.flat.m.e;

public class b extends com.bytedance.ads.convert.flat.k.c.a {
    public long c;
}
