/*
 * Provides a lazily created shared reporter whose work is forwarded to a static collector.
 * reportData converts the caller's data into a request, hands it to the collector and converts the
 * reply back.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class DataReportManager implements DataReporter {
    public static DataReporter instance;
    public static DataReportCollector collector;

    public static DataReporter getInstance(Context context, String bizType) {
        if (context == null) {
            return null;
        }
        // bizType matters only on the call that creates the instance; later calls return it
        // whatever bizType they pass.
        if (instance == null) {
            collector = DataReportCollectorFactory.create(context, bizType);
            instance = new DataReportManager();
        }
        return instance;
    }

    @Override
    public boolean logCollect(String data) throws JSONException {
        return collector.logCollect(data);
    }

    @Override
    public ReportResult reportData(ReportData reportData) throws InterruptedException {
        DataReportRequest request = DataReportConverter.toRequest(reportData);
        return DataReportConverter.toResult(collector.reportData(request));
    }
}
