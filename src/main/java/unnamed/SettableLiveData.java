package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData set on the main thread (set) or from any thread (post).
 */
public class SettableLiveData<T> extends MutableLiveData<T> {
    public SettableLiveData(T value) {
        super(value);
    }

    public void set(T value) {
        setValue(value);
    }

    public void post(T value) {
        postValue(value);
    }
}
