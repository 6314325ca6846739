package unnamed;

/**
 * Another name of androidx.viewbinding.ViewBinding, which generated bindings implement.
 */
public interface OooOu1d45OooOu3a9u1d45 extends androidx.viewbinding.ViewBinding {
}
