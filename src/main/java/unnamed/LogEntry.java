/*
 * Holds one captured log record for display in a list: name, category, thread name, stack trace
 * and an epoch-millisecond timestamp. It always reports itself as a non-directory item, and its
 * selection flag starts false and changes only through setSelected.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogEntry extends ListItem {
    public String category;
    public String name;
    public boolean selected;
    public String stackTrace;
    public long timestamp;
    public String threadName;

    public LogEntry(String name, String category, String threadName, String stackTrace, long timestamp) {
        this.selected = false;
        this.name = name;
        this.category = category;
        this.threadName = threadName;
        this.stackTrace = stackTrace;
        this.timestamp = timestamp;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getStackTrace() {
        return this.stackTrace;
    }

    @Override
    public String getThreadName() {
        return this.threadName;
    }

    @Override
    public String getFormattedTimestamp() {
        // Builds a new formatter on each call using the default time zone, so timestamp 0 shows as
        // 1970-01-01 00:00:00 only where that zone is UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(this.timestamp));
    }

    @Override
    public boolean isDirectory() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
