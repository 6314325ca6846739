package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Holds the client of an upload task and, for the whole process, the result of the last upload.
 */
public class DataReportHolder {
    public static volatile DataReportResult result;

    public final DataReportCollector client;

    public DataReportHolder(DataReportCollector client) {
        this.client = client;
    }

    public static DataReportCollector getClient(DataReportHolder holder) {
        return holder.client;
    }

    public static void setResult(DataReportResult value) {
        result = value;
    }

    public static DataReportResult getResult() {
        return result;
    }
}
