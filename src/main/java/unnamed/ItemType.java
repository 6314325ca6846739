package unnamed;

/**
 * Another name of Presenter (what a fragment hands its BaseBindingActivity).
 */
public interface ItemType<T> extends Presenter<Object> {
}
