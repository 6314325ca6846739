package unnamed;

import java.util.Map;

/**
 * Data a caller reports through a {@link DataReporter}.
 */
public class ReportData {
    public String bizType;
    public Map<String, String> bizData;
    public Map<String, String> deviceData;
}
