package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * Bottom sheet dialog over a custom view (DialogX's BottomDialog does the work). It also keeps the
 * colour picked in it and the animation value it was shown with.
 */
public class DialogWindow extends BottomDialog {
    public int selectedColor;
    public int animation;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DialogWindow(OnBindView<DialogWindow> bindView) {
        // The view is bound with this dialog, so the callback sees the DialogWindow it expects.
        super((OnBindView) bindView);
    }

    public static DialogWindow create(OnBindView<DialogWindow> bindView) {
        return new DialogWindow(bindView);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DialogWindow setCallback(DialogLifecycleCallback<DialogWindow> callback) {
        setDialogLifecycleCallback((DialogLifecycleCallback) callback);
        return this;
    }

    public DialogWindow setAnimation(int animation) {
        this.animation = animation;
        return this;
    }

    @Override
    public DialogWindow setMaxHeight(int maxHeight) {
        super.setMaxHeight(maxHeight);
        return this;
    }

    @Override
    public DialogWindow setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public DialogWindow show() {
        super.show();
        return this;
    }

    /**
     * The window the dialog is shown in, or null while it is not showing.
     */
    public Window getWindow() {
        Activity activity = getOwnActivity();
        return isShow() && activity != null ? activity.getWindow() : null;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /** Whether the sheet can be dragged down (DialogX's touch interception). */
    public boolean isDraggable() {
        return isAllowInterceptTouch();
    }

    /** The view whose y is the sheet's fully open position. */
    public View getAnchor() {
        return getDialogImpl().boxRoot;
    }

    /**
     * The parts of the shown sheet a drag moves: the panel, its plain content view and, when there
     * is one, the scrolling content.
     */
    public class Config {
        public View panel;
        public View view;
        public Scrollable scrollable;

        public Config() {
            DialogImpl impl = getDialogImpl();
            panel = impl.bkg;
            view = impl.boxBkg;
            scrollable = impl.scrollView instanceof Scrollable ? (Scrollable) impl.scrollView : null;
        }

        /** The panel's y when the sheet rests half open. */
        public float getClosedY() {
            return getDialogImpl().bkgEnterAimY;
        }

        public void dismiss() {
            DialogWindow.this.dismiss();
        }
    }
}
