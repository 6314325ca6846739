/*
 * Builds a request that needs no signature, its business content made by BaseRequest.buildRequest
 * from "cashier" and "main".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取收银台数据
 */
public class CashierInfoRequest extends BaseRequest {
    @Override
    public boolean isSignRequired() {
        return false;
    }

    @Override
    public JSONObject getBizContent() throws JSONException {
        return BaseRequest.buildRequest("cashier", "main");
    }
}
