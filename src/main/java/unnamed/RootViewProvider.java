package unnamed;

/**
 * Another name of androidx.viewbinding.ViewBinding, which generated bindings implement.
 */
public interface RootViewProvider extends androidx.viewbinding.ViewBinding {
}
