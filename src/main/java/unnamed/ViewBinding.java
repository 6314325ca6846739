package unnamed;

/**
 * Another name of androidx.viewbinding.ViewBinding, which generated bindings implement.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
