package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * The personal tab's name for AndroidX's ViewModelProvider.
 */
public class ViewModelHelper extends ViewModelProvider {

    public ViewModelHelper(androidx.lifecycle.ViewModelStoreOwner owner) {
        super(owner);
    }
}
