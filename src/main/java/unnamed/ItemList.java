/*
 * Collects non-null values in the order they are added, and returns them by index, by count or as
 * an array.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A growable list of values, read into sequences.
 */
public class ItemList {

    public final ArrayList<ParameterSource> items;

    public ItemList() {
        this(10);
    }

    public ItemList(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public void add(ParameterSource item) {
        // Nulls are refused here, so get() and toArray() never return a null element.
        if (item == null) {
            throw new NullPointerException("'item' cannot be null");
        }
        items.add(item);
    }

    public ParameterSource get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public int getCount() {
        return size();
    }

    public ParameterSource[] toArray() {
        // Each call builds a new array, so changing the array leaves the list as it was.
        return items.toArray(new ParameterSource[0]);
    }
}
