package unnamed;

import com.kongzue.dialogx.dialogs.InputDialog;

/**
 * A message with a text field and two buttons (DialogX's InputDialog): each button hands the typed
 * text to its listener.
 */
public class MessageDialog extends InputDialog {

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
