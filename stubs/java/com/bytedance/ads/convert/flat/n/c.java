// Stand-in for an internal class of ByteDance's SDK (see com.bytedance.ads.convert.BDConvert): a value
// computed once, on first use.
package com.bytedance.ads.convert.flat.n;

public abstract class c<T> {
    private volatile T value;

    public abstract T a(Object... args);

    public T b(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = a(args);
                }
            }
        }
        return value;
    }
}
