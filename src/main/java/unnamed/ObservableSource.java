/*
 * Lets an Observer that accepts T or a supertype subscribe to this source.
 */
package unnamed;

public interface ObservableSource<T> {
    void subscribe(Observer<? super T> observer);
}
