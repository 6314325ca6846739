package unnamed;

import android.app.Activity;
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
}
