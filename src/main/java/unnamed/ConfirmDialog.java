package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jx.pdfreaderedit.databinding.PermissionLightDialogBinding;

/**
 * A title, a message and two buttons (refuse/cancel on the left, confirm on the right): the
 * permission explanations and the delete/remove confirmations. The PromptDialog of those screens.
 */
public class ConfirmDialog extends PromptDialog {
    public PermissionLightDialogBinding binding;

    public interface Listener extends PromptDialog.DialogListener {
        // The dialog has closed, by either button or by back
        default void onDismiss() {
        }
    }

    public interface ConfirmListener extends Listener {
    }

    public ConfirmDialog(Activity activity) {
        super(activity);
    }

    public ConfirmDialog(Context context, String title, String message, Listener listener) {
        super((Activity) context);
        showMessage(title, message, "取消", "确定");
        setListener(listener);
    }

    /**
     * Builds the dialog: title, message, the left (cancel) and right (confirm) button texts.
     */
    @Override
    public void showMessage(String title, String message, String cancelText, String confirmText) {
        binding = PermissionLightDialogBinding.inflate(activity.getLayoutInflater());
        binding.dialogTitleContent.setText(title);
        binding.dialogContentTwoStyle.setText(message);
        binding.dialogLeftBtnTwoStyle.setText(cancelText);
        binding.dialogRightBtnTwoStyle.setText(confirmText);
        // either button closes the dialog (the recent-file confirmations leave it to the dialog)
        binding.dialogLeftBtnTwoStyle.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
        binding.dialogRightBtnTwoStyle.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onConfirm();
        });
        dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(binding.getRoot());
        dialog.setOnDismissListener(d -> {
            if (listener instanceof Listener) ((Listener) listener).onDismiss();
        });
    }

    public void setContent(String title, String message, String cancelText, String confirmText) {
        showMessage(title, message, cancelText, confirmText);
    }

    // The request was refused before: the refuse button stays offered beside "go and grant"
    public void showRejected() {
        binding.dialogLeftBtnTwoStyle.setVisibility(View.VISIBLE);
    }

    public void show() {
        showCentered();
    }
}
