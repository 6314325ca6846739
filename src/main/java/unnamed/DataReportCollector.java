package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * The client behind a {@link DataReporter}: it keeps log lines and uploads reports.
 */
public interface DataReportCollector {
    boolean logCollect(String data) throws JSONException;

    DataReportResult reportData(DataReportRequest request) throws InterruptedException;
}
