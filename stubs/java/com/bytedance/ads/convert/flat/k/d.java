// Stand-in for an internal class of ByteDance's SDK (see com.bytedance.ads.convert.BDConvert): one
// advertising-id reading (id, session id, limit flag, lookup time, time, index, extra).
package com.bytedance.ads.convert.flat.k;

public class d {
    public final String a;
    public final String b_3;
    public final Boolean c;
    public final long d;
    public final long e;
    public final Integer f;
    public final long g;

    public d(String a, String b, Boolean c, long d, long e, int f, long g) {
        this.a = a;
        this.b_3 = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
