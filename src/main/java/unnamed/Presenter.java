package unnamed;

/**
 * The presenter a BaseBindingActivity is handed through setPresenter; callers give it as an
 * anonymous class and call nothing on it.
 */
public interface Presenter<T> {
}
