/*
 * Wraps a bound input layout in a title-less Dialog. setup (or setContent) must run before any
 * other method that touches the binding or the dialog, since both start null. The buttons only
 * call the listener and do not close the dialog, so the caller decides when to dismiss, show an
 * error or clear the field.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.jx.pdfreaderedit.databinding.DialogUtilInputBinding;

/**
 * Asks for the name of a new PDF, filled in with a default name; confirm hands the typed name on.
 */
public class InputDialog {
    public final Activity activity;
    public Dialog dialog;
    public DialogUtilInputBinding binding;
    public Listener listener;

    public interface Listener {
        void onConfirm(String inputName);

        void onCancel();
    }

    public interface InputListener extends Listener {
    }

    public InputDialog(Activity activity) {
        this.activity = activity;
    }

    public void setup(String title, String cancelText, String confirmText) {
        binding = DialogUtilInputBinding.inflate(activity.getLayoutInflater());
        binding.tvInputDialogTitle.setText(title);
        binding.btnInputCancel.setText(cancelText);
        binding.btnInputCertain.setText(confirmText);
        binding.btnInputCancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        binding.btnInputCertain.setOnClickListener(v -> {
            // Passes the text trimmed of surrounding spaces, so a name of only spaces arrives as
            // an empty string.
            if (listener != null) listener.onConfirm(binding.etContent.getText().toString().trim());
        });
        // Creates a new Dialog on each call, so calling setup again replaces the one show() uses.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
    }

    public void setContent(String title, String cancelText, String confirmText) {
        setup(title, cancelText, confirmText);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDefaultName(String name) {
        binding.etContent.setText(name);
        // Hides any earlier error so a reopened dialog starts clean.
        binding.tvHintError.setVisibility(View.GONE);
    }

    // Shows the dialog with the name field filled in
    public void show(String defaultName) {
        setDefaultName(defaultName);
        dialog.show();
    }

    // The name is taken already
    public void showError() {
        binding.tvHintError.setText("文件名已存在");
        binding.tvHintError.setVisibility(View.VISIBLE);
    }

    public void clearInput() {
        binding.etContent.setText("");
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void release() {
        dismiss();
        // Dropping the listener makes later button taps do nothing.
        listener = null;
    }
}
