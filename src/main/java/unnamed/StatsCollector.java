package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counters a PdfEngine keeps, by name.
 */
public final class StatsCollector {
    public final Map<String, Long> stats = new ConcurrentHashMap<>();

    public Map<String, Long> getStats() {
        return stats;
    }
}
