package unnamed;

import java.util.Comparator;

/**
 * Orders browser rows: folders first, then by name ignoring case.
 */
public class ItemComparator<T extends BaseFileItem> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        if (a.isDirectory() != b.isDirectory()) {
            return a.isDirectory() ? -1 : 1;
        }
        return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
    }
}
