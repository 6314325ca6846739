/*
 * Typed view of BaseRecyclerAdapter's rows: getItem and getItems cast its raw item list to T. All
 * three setters go through setList, which replaces the list and redraws.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * BaseRecyclerAdapter over items of type T.
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<Object> {
    public BaseListAdapter(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        return (T) items.get(position);
    }

    public void setItems(List<T> items) {
        setList(items);
    }

    public void setData(List<T> items) {
        setList(items);
    }

    public void replaceItems(List<T> items) {
        setList(items);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<T> getItems() {
        return items;
    }
}
