package unnamed;

import org.json.JSONException;

/**
 * Collects log lines and reports data to the security service.
 */
public interface DataReporter {
    boolean logCollect(String data) throws JSONException;

    ReportResult reportData(ReportData reportData) throws InterruptedException;
}
