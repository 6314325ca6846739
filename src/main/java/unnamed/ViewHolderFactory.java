/*
 * Single-method contract that builds an object of the returned type from a parent ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewHolderFactory {
    androidx.fragment.app.O0oO0u171O0oO0u199u171 createViewHolder(ViewGroup viewGroup);
}
