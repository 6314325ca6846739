package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the payment gateway: its business content, signed unless the request says not.
 */
public abstract class BaseRequest {

    public boolean isSignRequired() {
        return true;
    }

    public abstract JSONObject getBizContent() throws JSONException;

    /**
     * Business content naming the request type and method.
     */
    public static JSONObject buildRequest(String type, String method) throws JSONException {
        JSONObject content = new JSONObject();
        content.put("type", type);
        content.put("method", method);
        return content;
    }
}
