/*
 * Wraps a plain Dialog around the DialogCommonTwoNew layout, setting the texts and click handlers
 * once in the constructor. Each button dismisses the dialog before calling onCancel or onConfirm,
 * and the dialog's dismiss listener then calls onDismiss, whose default forwards to onDiscard.
 * show, update and dismiss all act on the same Dialog, so it can be shown again after it closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jx.pdfreaderedit.databinding.DialogCommonTwoNewBinding;

/**
 * A title, a message and two buttons: 确定 (onConfirm) and 取消 (onCancel). Both close the
 * dialog; every close ends with onDismiss (by default onDiscard).
 */
public class ConfirmDialog2 {
    public interface Listener {
        void onConfirm();

        void onCancel();

        /**
         * Implementers override onDismiss to act on every close, or only onDiscard; with neither
         * overridden a close does nothing more.
         */
        default void onDismiss() {
            onDiscard();
        }

        default void onDiscard() {
        }
    }

    /**
     * ConfirmListener, ConfirmCallback and Callback add no methods; any of them can be passed
     * where a Listener is expected.
     */
    public interface ConfirmListener extends Listener {
    }

    public interface ConfirmCallback extends Listener {
    }

    public interface Callback extends Listener {
    }

    public final Dialog dialog;
    public final DialogCommonTwoNewBinding binding;
    public final Listener listener;

    public ConfirmDialog2(Context context, String title, String message, Listener listener) {
        this.listener = listener;
        dialog = new Dialog(context);
        binding = DialogCommonTwoNewBinding.inflate(LayoutInflater.from(context));
        binding.dialogTwoNewTitle.setText(title);
        binding.dialogTwoNewContent.setText(message);
        binding.dialogTwoNewLeft.setText("取消");
        binding.dialogTwoNewRight.setText("确定");
        binding.dialogTwoNewLeft.setOnClickListener((View v) -> {
            dialog.dismiss();
            listener.onCancel();
        });
        binding.dialogTwoNewRight.setOnClickListener((View v) -> {
            dialog.dismiss();
            listener.onConfirm();
        });
        // The listener is not checked for null, so a null listener throws NullPointerException on
        // the first click or close.
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.setContentView(binding.getRoot());
    }

    public void show() {
        dialog.show();
    }

    /**
     * Shows the dialog, or keeps it shown.
     */
    public void update() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
