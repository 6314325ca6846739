package unnamed;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * Panel popup over a custom view, shown at the bottom of the screen (DialogX's BottomDialog does
 * the work). Its size is the panel's width.
 */
public class PopupBuilder extends BottomDialog {
    public boolean focusable = true;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PopupBuilder(OnBindView<PopupBuilder> bindView) {
        super((OnBindView) bindView);
    }

    public static PopupBuilder create(OnBindView<PopupBuilder> bindView) {
        return new PopupBuilder(bindView);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PopupBuilder setLifecycleCallback(DialogLifecycleCallback<PopupBuilder> callback) {
        setDialogLifecycleCallback((DialogLifecycleCallback) callback);
        return this;
    }

    public PopupBuilder setSize(int size) {
        return setWidth(size);
    }

    public PopupBuilder setWidth(int width) {
        super.setMaxWidth(width);
        return this;
    }

    public PopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    @Override
    public PopupBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public PopupBuilder setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        return this;
    }

    @Override
    public PopupBuilder show() {
        super.show();
        return this;
    }
}
