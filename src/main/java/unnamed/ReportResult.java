package unnamed;

import java.util.Map;

/**
 * What a {@link DataReporter} answers to a report.
 */
public class ReportResult {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}
