package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the annotation menu: rows fade in and out as tools open and close.
 */
public class TreeItemAnimator extends DefaultItemAnimator {
}
