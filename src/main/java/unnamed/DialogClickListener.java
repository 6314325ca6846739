package unnamed;

import android.view.View;

/**
 * A button of an input dialog was tapped; input is the text typed. Returning true keeps the
 * dialog open.
 */
public interface DialogClickListener<D> {
    boolean onClick(D dialog, View v, String input);
}
