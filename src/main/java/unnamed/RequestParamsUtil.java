/*
 * Builds signed request parameter sets for the app's user, payment, login, SMS and e-mail
 * requests, and provides the helpers they share. Each builder fills a map with the device id, a
 * random 32-character nonce, device summary and request fields, then calls signParams. The
 * signature is taken over the map as it stands at that moment, so any field put after the sign is
 * not covered by it. signParams joins the map with toQueryString, appends a key, and hashes the
 * result with md5Hex into upper-case hex. Builders with a TreeMap sign in ascending key order;
 * HashMap builders sign in whatever order HashMap iterates.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.jx.pdfreaderedit.MyApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class RequestParamsUtil {

    /**
     * 支付页面  请求参数
     */
    public static String buildPayParams(String function_module,String trigger_position) {
        UserManager userManager = UserManager.getInstance();
        TreeMap<String,String> params = new TreeMap<>(String::compareTo);
        params.put("isTwice", Integer.toString(MyApplication.getPayConfig().twiceFlag));
        params.put("m_id", userManager.getMId());
        params.put("nonce_str", generateNonceStr(32));
        // A missing user id is sent as "0" here, while the other builders pass getUId() through
        // unchanged.
        params.put("u_id", userManager.getUId()==null?"0":userManager.getUId());
        params.put("package_name", AppConfig.getInstance().getApkFileName());
        params.put("version_information", DeviceInfo.getInstance().getSummary());
        // The sign covers only the seven keys above; event_type, function_module and
        // trigger_position are added afterwards and are unsigned.
        params.put("sign", signParams(params));
        params.put("event_type", "payment_page");
        params.put("function_module", function_module);//功能模块
        params.put("trigger_position", trigger_position);//触发来源
        // The TreeMap sorts sign and the later keys among the others, so the query string is in
        // full key order.
        return toQueryString(params);
    }


    /**
     * qq登陆接口  请求参数
     */
    public static TreeMap<String,String> buildQqLoginParams(String qq_openid,String qq_unionid,String head_portrait,String u_name) {
        TreeMap<String,String> params = new TreeMap<>(String::compareTo);
        params.put("application", "PdfReaderEdit");
        params.put("package_name", AppConfig.getInstance().getApkFileName());
        params.put("m_id", UserManager.getInstance().getMId());
        params.put("nonce_str", generateNonceStr(32));
        params.put("qq_openid", qq_openid);
        params.put("qq_unionid", qq_unionid);
        params.put("version_information", DeviceInfo.getInstance().getSummary());
        // head portrait and nickname are put after signing, so they are sent but not part of the
        // signature.
        params.put("sign", signParams(params));
        params.put("figureurl_qq_2", head_portrait);
        params.put("nickname", u_name);
        return params;
    }


    /**
     * 生成随机字符串nonce_str的参数
     * @param length 字符长度
     */
    public static String generateNonceStr(int length) {
        // Picks each character uniformly from 62 letters and digits with java.util.Random; length
        // 0 yields an empty string.
        Random random = new Random();
        StringBuilder salt = new StringBuilder();
        String SALTCHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < length; i++) {
            salt.append(SALTCHARS.charAt(random.nextInt(SALTCHARS.length())));
        }
        return salt.toString();
    }

    public static HashMap<String,String> buildSmsCodeParams(String phone,String v_code){
        // With a HashMap, the string that is signed follows HashMap iteration order rather than
        // key order.
        HashMap<String,String> params = new HashMap<>();
        UserManager userManager = UserManager.getInstance();
        params.put("m_id",userManager.getMId());
        params.put("version_information",DeviceInfo.getInstance().getSummary());
        params.put("nonce_str",generateNonceStr(32));
        params.put("v_code",v_code);
        params.put("phone",phone);
        params.put("sign",signParams(params));
        return params;
    }

    public static HashMap<String,String> buildEmailParams(String email){
        HashMap<String,String> params = new HashMap<>();
        UserManager userManager = UserManager.getInstance();
        params.put("version_information",DeviceInfo.getInstance().getSummary());
        params.put("m_id",userManager.getMId());
        params.put("nonce_str",generateNonceStr(32));
        params.put("Email",email);
        params.put("sign",signParams(params));
        return params;
    }

    public static HashMap<String,String> buildEmailCodeParams(String email,String emailCode){
        HashMap<String,String> params = new HashMap<>();
        UserManager userManager = UserManager.getInstance();
        params.put("m_id",userManager.getMId());
        params.put("version_information",DeviceInfo.getInstance().getSummary());
        params.put("nonce_str",generateNonceStr(32));
        params.put("EmailCode",emailCode);
        params.put("Email",email);
        params.put("sign",signParams(params));
        return params;
    }

    /**
     * 生成app_u_id和u_id参数
     */
    public static  TreeMap<String, String> buildAppParams() {
        // Unlike buildPayParams, a null u_id is kept; toQueryString then writes it as "u_id=null"
        // both in the signed text and in the output.
        TreeMap<String,String> params = new TreeMap<>(String::compareTo);
        UserManager userManager = UserManager.getInstance();
        params.put("app_u_id", userManager.getAppUId());
        params.put("package_name", AppConfig.getInstance().getApkFileName());
        params.put("m_id", userManager.getMId());
        params.put("nonce_str", generateNonceStr(32));
        // A null value is accepted by the TreeMap; only null keys would throw with this
        // comparator.
        params.put("u_id", userManager.getUId());
        params.put("version_information", DeviceInfo.getInstance().getSummary());
        params.put("sign", signParams(params));
        return params;
    }

    public static  HashMap<String, String> buildPhoneParams(String phone) {
        HashMap<String,String> params = new HashMap<>();
        params.put("version_information", DeviceInfo.getInstance().getSummary());
        params.put("m_id", UserManager.getInstance().getMId());
        params.put("nonce_str", generateNonceStr(32));
        params.put("phone", phone);
        params.put("sign", signParams(params));
        return params;
    }

    /**
     * 生成u_id参数
     */
    public static TreeMap<String,String> buildUserIdParams(String u_id) {
        TreeMap<String,String> params = new TreeMap<>(String::compareTo);
        params.put("m_id", UserManager.getInstance().getMId());
        params.put("nonce_str", generateNonceStr(32));
        params.put("u_id", u_id);
        params.put("package_name", AppConfig.getInstance().getApkFileName());
        params.put("version_information", DeviceInfo.getInstance().getSummary());
        params.put("sign", signParams(params));
        return params;
    }


    /**
     * 发送用户自定义unionID的请求参数，同时保存head_portrait和u_name
     */
    public static TreeMap<String,String> buildUnionIdParams(String unionid,String u_name,String head_portrait) {
        TreeMap<String,String> params = new TreeMap<>(String::compareTo);
        UserManager userManager = UserManager.getInstance();
        params.put("application", "PdfReaderEdit");
        params.put("package_name", AppConfig.getInstance().getApkFileName());
        params.put("m_id", userManager.getMId());
        params.put("nonce_str", generateNonceStr(32));
        params.put("unionid", unionid);
        params.put("version_information", DeviceInfo.getInstance().getSummary());
        params.put("sign", signParams(params));
        params.put("u_name", u_name);
        params.put("head_portrait",head_portrait);
        // Besides building the map, this stores the name and head portrait in UserManager, so
        // calling it changes shared user state.
        userManager.setHeadPortrait(head_portrait);
        userManager.setUName(u_name);
        return params;
    }

    /**
     * Signs four fields and returns them, with sign, as a key-sorted query string, e.g.
     * m_id=…&nonce_str=…&sign=…&u_id=…&version_information=….
     */
    public static String buildUserParams() {
        TreeMap<String,String> params = new TreeMap<>(String::compareTo);
        params.put("m_id", UserManager.getInstance().getMId());
        params.put("u_id", UserManager.getInstance().getUId());
        params.put("nonce_str", generateNonceStr(32));
        params.put("version_information", DeviceInfo.getInstance().getSummary());
        params.put("sign", signParams(params));
        return toQueryString(params);
    }

    /**
     * The key appended is the device OS version. The hashed text is "a=1&b=2&key=<os version>", in
     * the map's iteration order.
     */
    public static String signParams(Map<String, String> params) {
        StringBuilder temp = new StringBuilder(toQueryString(params));
        temp.append("&");
        temp.append("key=").append(DeviceInfo.getInstance().getOsVersion());
        return md5Hex(temp.toString());
    }

    /**
     * Same as signParams, but the caller supplies the key text.
     */
    public static String signParamsWithKey(Map<String, String> params, String key) {
        StringBuilder temp = new StringBuilder(toQueryString(params));
        temp.append("&");
        temp.append("key=").append(key);
        return md5Hex(temp.toString());
    }


    /**
     * Joins entries as key=value with "&", with no URL encoding. A null value is appended as the
     * text "null", and an empty map gives "".
     */
    public static String toQueryString(Map<String,String> tempParams) {
        boolean firstFlag = true;
        StringBuilder sb = new StringBuilder();
        for (String key : tempParams.keySet()) {
            if (firstFlag) {
                firstFlag = false;
            } else {
                sb.append("&");
            }
            sb.append(key);
            sb.append("=");
            sb.append(tempParams.get(key));
        }
        // Every built parameter string, including its sign, is written to the Android log at
        // warning level.
        Log.w("mapToString",sb.toString());
        return sb.toString();
    }


    /**
     * 计算MD5，返回大写十六进制字符串
     */
    public static String md5Hex(final String text) {
        // Null or empty text returns null rather than a hash, so callers such as signParams never
        // pass empty text here.
        if (TextUtils.isEmpty(text))
            return null;
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder(digest.length * 2);
        for (byte bt : digest) {
            // toHexString drops leading zeros, so a zero is added for bytes below 0x10: byte 0x0a
            // becomes "0a", keeping 32 characters in all.
            if ((bt & 0xff) < 0x10) {
                stringBuilder.append("0");
            }
            stringBuilder.append(Integer.toHexString(bt & 0xFF));
        }

        // Upper-casing turns "0a" into "0A".
        return stringBuilder.toString().toUpperCase();
    }



    /**
     * 生成u_id参数（buildUserIdParams 的另一名称）
     */
    public static TreeMap<String,String> buildUidParams(String u_id) {
        // Returns the same signed map as buildUserIdParams.
        return buildUserIdParams(u_id);
    }

    /**
     * 设备标识 m_id：源字符串的MD5（大写十六进制）
     */
    public static String buildDeviceId(String source) {
        // Uses the upper-case MD5 hex of source as the device id; empty source gives null.
        return md5Hex(source);
    }

    /**
     * 日志签名：文本的MD5（大写十六进制）
     */
    public static String sign(String text) {
        // Plain MD5 of the text with no key appended, unlike signParams.
        return md5Hex(text);
    }

    /**
     * Same result as sign: the upper-case MD5 hex of text.
     */
    public static String signText(String text) {
        return md5Hex(text);
    }

    /**
     * Same result as sign and signText.
     */
    public static String signString(String text) {
        return md5Hex(text);
    }

}
