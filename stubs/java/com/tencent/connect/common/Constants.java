// Stand-in for QQ Connect's Constants (see com.tencent.tauth.Tencent).
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}
