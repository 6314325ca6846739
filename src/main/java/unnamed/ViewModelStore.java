package unnamed;

/**
 * The ViewModelStore of a {@link ViewModelStoreOwner}; the lifecycle library's store does the work.
 */
public class ViewModelStore extends androidx.lifecycle.ViewModelStore {
}
