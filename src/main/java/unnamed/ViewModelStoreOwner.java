package unnamed;

/**
 * Implemented by classes that supply the ViewModelStore they own.
 */
public interface ViewModelStoreOwner
{
    /**
     * Returns owned {@link ViewModelStore}
     *
     * @return a {@code ViewModelStore}
     */
    ViewModelStore getViewModelStore();
}
