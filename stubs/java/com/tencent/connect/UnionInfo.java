// Stand-in for QQ Connect's UnionInfo (see com.tencent.tauth.Tencent): the unionid of the signed-in
// openid.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UnionInfo {
    public final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!token.isSessionValid()) {
                listener.onError(new UiError(100030, "token invalid", null));
                return;
            }
            try {
                // The QQ SDK asks QQ's server for the unionid; this stub makes it locally by
                // putting "UID_" before the openid.
                listener.onComplete(new JSONObject().put("client_id", token.appId).put("openid", token.openId)
                        .put("unionid", "UID_" + token.openId));
            } catch (Exception e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        });
    }
}
