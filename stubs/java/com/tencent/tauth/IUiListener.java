// Stand-in for QQ Connect's IUiListener (the QQ SDK is served by no registry): the result callbacks
// of the sign-in stand-in (see Tencent).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
