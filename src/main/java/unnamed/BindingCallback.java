package unnamed;

/**
 * Another name of Presenter (what a fragment hands its BaseBindingActivity).
 */
public interface BindingCallback<T> extends Presenter<Object> {
}
