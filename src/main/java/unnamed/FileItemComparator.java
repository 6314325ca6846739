/*
 * Sorts file items so directories come before non-directories, and items of the same kind sort by
 * name ignoring case.
 */
package unnamed;

import java.util.Comparator;

public class FileItemComparator<T extends BaseFileItem> implements Comparator<T> {
    @Override // java.util.Comparator
    public int compare(T t1, T t2) {
        if (t1.isDirectory() && !t2.isDirectory()) {
            return -1;
        }
        if (t1.isDirectory() || !t2.isDirectory()) {
            return t1.getName().compareToIgnoreCase(t2.getName());
        }
        return 1;
    }
}
