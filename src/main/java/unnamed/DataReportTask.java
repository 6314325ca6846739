/*
 * Runs one report request through the holder's client and publishes the outcome through
 * DataReportHolder's static setResult.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class DataReportTask implements Runnable {
    public final DataReportHolder holder;
    public final DataReportRequest request;

    public DataReportTask(DataReportHolder holder, DataReportRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReportHolder.setResult(DataReportHolder.getClient(holder).reportData(request));
        } catch (Throwable e) {
            // Any Throwable, even an Error, is turned into a failed result whose resultCode
            // carries the described cause, so failures surface as data rather than as exceptions.
            DataReportHolder.setResult(new DataReportResult());
            DataReportHolder.getResult().success = false;
            DataReportHolder.getResult().resultCode = "static data rpc upload error, " + ErrorFormatter.describe(e);
            ErrorFormatter.describe(e);
        }
    }
}
