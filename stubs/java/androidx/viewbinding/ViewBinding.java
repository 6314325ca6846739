// Stand-in for androidx.viewbinding:viewbinding (no registry serves it): the interface every
// generated view binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
