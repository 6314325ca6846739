/*
 * Lets subclasses answer the two provider calls for one package name. b(context) asks the
 * PackageManager whether that package is installed. a(context) passes the context, the subclass
 * Intent from c and the subclass a() value to a new o, then wraps a non-empty String result.
 * Subclasses supply only the package name, the Intent and that a() value.
 */
package com.bytedance.ads.convert.flat.m;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public abstract class b<SERVICE> implements com.bytedance.ads.convert.flat.k.c {

    public final String a_5;
    /**
     * The check reads the Context from args[0]. Flag 128 is PackageManager.GET_META_DATA, and any
     * Throwable, including NameNotFoundException for a missing package, gives false rather than
     * propagating.
     */
    public final com.bytedance.ads.convert.flat.n.c<Boolean> b_3 = new com.bytedance.ads.convert.flat.n.c<Boolean>() {
        @Override
        public Boolean a(Object... args) {
            boolean installed;
            Context context = (Context) args[0];
            String packageName = b.this.a_5;
            PackageManager packageManager = context.getPackageManager();
            try {
                if (packageManager.getPackageInfo(packageName, 128) != null) {
                    installed = true;
                } else {
                    installed = false;
                }
                return installed;
            } catch (Throwable ignored) {
                return false;
            }
        }
    };

    public abstract Intent c(Context context);

    public abstract o.b<SERVICE, String> a();

    public b(String packageName) {
        this.a_5 = packageName;
    }

    @Override
    public com.bytedance.ads.convert.flat.k.c.a a(Context context) {
        // The result is cast to String; a null or empty value becomes a null return, so callers
        // never get a record with an empty a.
        String value = (String) new o<>(context, c(context), a()).a();
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        com.bytedance.ads.convert.flat.k.c.a result = new com.bytedance.ads.convert.flat.k.c.a();
        result.a = value;
        return result;
    }

    @Override
    public boolean b(Context context) {
        if (context == null) {
            return false;
        }
        return this.b_3.b(context).booleanValue();
    }
}
