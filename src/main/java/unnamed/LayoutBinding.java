package unnamed;

/**
 * Another name of androidx.viewbinding.ViewBinding, which generated bindings implement.
 */
public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
