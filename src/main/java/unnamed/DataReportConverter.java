/*
 * Maps between the app's report types and the security service's RPC models. toRequest copies
 * bizType, bizData and deviceData from a ReportData into a new DataReportRequest. toResult copies
 * success, resultCode and resultData from a DataReportResult into a new ReportResult. Both methods
 * are stateless.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Copies report data into the upload request and the upload result back; null gives null.
 */
public final class DataReportConverter {
    public static DataReportRequest toRequest(ReportData data) {
        // A null ReportData gives a null request rather than an empty one, so callers have to
        // check before sending it.
        if (data == null) {
            return null;
        }
        DataReportRequest request = new DataReportRequest();
        request.bizType = data.bizType;
        request.bizData = data.bizData;
        request.deviceData = data.deviceData;
        return request;
    }

    public static ReportResult toResult(DataReportResult result) {
        if (result == null) {
            return null;
        }
        ReportResult reportResult = new ReportResult();
        reportResult.success = result.success;
        reportResult.resultCode = result.resultCode;
        reportResult.resultData = result.resultData;
        return reportResult;
    }
}
