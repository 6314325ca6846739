/*
 * Builds a sorted map of request parameters and can sign it. buildPayParams fills a TreeMap with
 * values from its arguments, a random nonce and AppConfig2 settings. When needSign is true,
 * toQueryString joins the map into key=value pairs in key order, the config's sign key is
 * appended, and stringToMd5 turns that string into an uppercase hex digest stored under "sign".
 * Because the map is sorted by key, the same parameters always produce the same string to hash.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ApiSignUtils {

    /**
     * 计算字符串的MD5值
     *
     * @param value 源字符串
     * @return 字符串的MD5值
     */
    public static String stringToMd5(String value) {
        // A null or empty input returns null instead of a digest, so callers can get null back.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            Log.d("ProServiceOkHttp", "stringToMD5: hash = " + Arrays.toString(hash));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Bytes below 0x10 get a leading zero so every byte gives exactly two hex digits; for
            // example, byte 0x0A would otherwise add only "a" and shift every digit after it.
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        // The result is 32 uppercase hex characters, one pair for each of the 16 digest bytes.
        return hex.toString().toUpperCase();
    }

    /**
     * Map转querystring
     *
     * @param map 请求参数
     * @return queryString
     */
    public static String toQueryString(TreeMap<String, String> map) {
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        // The flag keeps "&" off the front of the first pair; for example, {a=1, b=2} becomes
        // "a=1&b=2". Keys and values are appended as they are, with no encoding.
        boolean first = true;
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (first) {
                first = false;
                sb.append(entry.getKey()).append("=").append(entry.getValue());
            } else {
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return sb.toString();
    }

    public static TreeMap<String, String> buildPayParams(boolean needSign, String... orderSNs) {
        AppConfig2 config = AppConfig2.getInstance();
        TreeMap<String, String> map = new TreeMap<>(String::compareTo);
        // orderSNs needs at least two elements: index 0 becomes "install" and index 1 becomes
        // "m_id". Fewer elements throw ArrayIndexOutOfBoundsException.
        map.put("install", orderSNs[0]);
        map.put("nonce_str", ApiParamBuilder.generateNonceStr(32));
        map.put("m_id", orderSNs[1]);
        map.put("package_name", config.getApkFileName());
        map.put("version_information", config.getCombinedCode());
        if (needSign) {
            // The digest is computed before "sign" is put into the map, so it covers only the five
            // other entries; the key is added to the hashed string but never to the map.
            map.put("sign", stringToMd5(toQueryString(map) + "&key=" + config.getSignKey()));
        }
        return map;
    }
}
