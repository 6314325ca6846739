/*
 * Abstract source of header and page views plus a count, letting observers register with a
 * DataSetObservable and be told of changes through notifyChanged.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableDataSource {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract HeaderView createHeader(Context context);

    public abstract PageView createView(Context context, int i);

    public abstract int getCount();

    public final void registerObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    public final void unregisterObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }

    /**
     * Subclasses that do not override this get a ratio of 1.0 for every position.
     */
    public float getAspectRatio(Context context, int position) {
        return 1.0f;
    }

    public final void notifyChanged() {
        this.observable.notifyChanged();
    }
}
