package unnamed;

import android.view.View;

/**
 * Sets a view's bounds without a layout pass; subclasses may use a faster platform call.
 */
public class ViewLayoutBase {
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
