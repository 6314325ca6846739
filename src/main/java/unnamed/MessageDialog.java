package unnamed;

import android.content.Context;
import android.view.View;

import com.kongzue.dialogx.dialogs.InputDialog;

/**
 * A message with a text field and two buttons (DialogX's InputDialog): each button hands the typed
 * text to its listener. Built with setContent it is a plain message with one button and no field.
 */
public class MessageDialog extends InputDialog {
    public boolean messageOnly;

    public MessageDialog() {
    }

    public MessageDialog(Context context) {
    }

    /** A title, a message and one button that runs the action. */
    public void setContent(String title, String message, String buttonText, Runnable action) {
        messageOnly = true;
        setTitle(title);
        setMessage(message);
        setOkButton(buttonText, (dialog, v, input) -> {
            action.run();
            return true;
        });
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        setCancelable(cancel);
    }

    @Override
    public void onShow(com.kongzue.dialogx.dialogs.MessageDialog dialog) {
        super.onShow(dialog);
        if (messageOnly && getDialogImpl() != null) {
            getDialogImpl().txtInput.setVisibility(View.GONE);
        }
    }

    public static MessageDialog create() {
        return new MessageDialog();
    }

    @Override
    public MessageDialog setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public MessageDialog setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    public MessageDialog setPositiveButton(String text, DialogClickListener<MessageDialog> listener) {
        setOkButton(text, (dialog, v, input) -> listener.onClick(this, v, input));
        return this;
    }

    public MessageDialog setNegativeButton(String text, DialogClickListener<MessageDialog> listener) {
        setCancelButton(text, (dialog, v, input) -> listener.onClick(this, v, input));
        return this;
    }

    public MessageDialog setHint(String hint) {
        setInputHintText(hint);
        return this;
    }

    public MessageDialog setStyle(DialogStyle style) {
        setMaxHeight(style.maxHeight);
        return this;
    }
}
