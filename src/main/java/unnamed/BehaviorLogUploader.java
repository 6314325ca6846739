/*
 * Sends one behaviour log entry to the logging endpoint as a signed GET request, unless AppConfig2
 * reports mode "0". User and device fields, the log content and a 32-character session id are
 * packed into a JSON object. That object is URL-encoded into the query and also signed together
 * with ApiConfig.signKey. The response or error is only written to Logger, and nothing is returned
 * to the caller.
 */
package unnamed;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class BehaviorLogUploader {

    public static void upload(JSONObject behaviorLog) {
        // Mode "0" turns uploading off entirely: the method returns before reading any user or
        // device data.
        if(AppConfig2.getInstance().getMode().equals("0")){
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        String logSrc = DeviceInfo.getInstance().getSummary();
        // The same millisecond value is the session id's prefix and the send_time parameter; a
        // 13-digit timestamp is followed by 32 - 13 = 19 characters requested from
        // generateNonceStr.
        String sendTime = Long.toString(System.currentTimeMillis());

        // 将时间戳转换为32位的字符串
        String sessionId = sendTime.length() >= 32 ? sendTime.substring(0, 32) : sendTime + ApiParamBuilder.generateNonceStr(32 - sendTime.length());

        // 设置参数列表
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("session_id", sessionId);
        paramMap.put("u_id", userId);
        paramMap.put("log_src", logSrc);
        paramMap.put("log_type", "1");
        paramMap.put("member_type", UserManager.getInstance().getMemberType());
        paramMap.put("member_status", UserManager.getInstance().getMemberStatus());
        paramMap.put("login_method", UserManager.getInstance().getLoginMethod());
        paramMap.put("log_content", behaviorLog.toString()); // 日志内容转换为字符串

        // 生成数据部分JSON对象
        JSONObject dataObject = new JSONObject(paramMap);

        // 计算签名信息
        String signature = ApiParamBuilder.signString(dataObject + ApiConfig.signKey);

        // 完整的请求地址
        String url = ApiConfig.baseUrl + "/logs/appClientlogs?source_sys=YOUR_SOURCE_SYS_ID" +
                "&data=" + Uri.encode(dataObject.toString()) + "&send_time=" + sendTime + "&sign=" + signature.toUpperCase();

        // 发送请求
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                     @Override
                     public void onResponse(String response, int id) {
                         Logger.log("behaviorLogHandle onResponse: response = ", response);
                     }

                     @Override
                     public void onError(Call call, Exception e, int id) {
                         Logger.log("behaviorLogHandle", e.toString());
                     }
                 }
                );
    }
}
