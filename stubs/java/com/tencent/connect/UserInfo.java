// Stand-in for QQ Connect's UserInfo (see com.tencent.tauth.Tencent): the nickname and avatar
// address of the signed-in openid.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    public final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!token.isSessionValid()) {
                listener.onError(new UiError(100030, "token invalid", null));
                return;
            }
            try {
                // The QQ SDK fetches this profile from QQ's server; here the nickname is built
                // from the openid and the avatar is empty.
                listener.onComplete(new JSONObject().put("ret", 0)
                        .put("nickname", "QQ用户" + token.openId.substring(0, 4))
                        .put("figureurl_qq_2", ""));
            } catch (Exception e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        });
    }
}
