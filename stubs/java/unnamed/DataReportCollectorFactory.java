package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the payment SDK's report client, whose upload server cannot be had. Log lines
 * (JSON objects) are kept in memory; an upload is refused with a failed result, nothing is sent.
 */
public final class DataReportCollectorFactory {
    public static DataReportCollector create(Context context, final String bizType) {
        return new DataReportCollector() {
            final List<JSONObject> logs = new ArrayList<>();

            @Override
            public boolean logCollect(String data) throws JSONException {
                synchronized (logs) {
                    logs.add(new JSONObject(data));
                }
                return true;
            }

            @Override
            public DataReportResult reportData(DataReportRequest request) {
                DataReportResult result = new DataReportResult();
                result.success = false;
                result.resultCode = "no report server for " + bizType;
                return result;
            }
        };
    }
}
