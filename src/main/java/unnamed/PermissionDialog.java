/*
 * Wraps a platform Dialog around an inflated permission layout and reports the user's choice
 * through Callback. A tap anywhere on the root view marks the choice as confirmed, dismisses the
 * dialog and calls onConfirm. The dismiss listener calls onCancel only when no tap confirmed, then
 * onDismiss, and does nothing when no callback is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.jx.pdfreaderedit.databinding.DialogCommonPermissionBinding;

/**
 * Explains a permission before it is asked for: an icon, a title and a message. Tapping it
 * confirms (the callback then asks for the permission); closing it otherwise cancels.
 */
public class PermissionDialog {
    public interface Callback {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public final Dialog dialog;
    public final DialogCommonPermissionBinding binding;
    public Callback callback;
    /**
     * Set by a tap on the root view and read by the dismiss listener to tell a confirm from a
     * cancel.
     */
    public boolean confirmed;

    public PermissionDialog(Context context) {
        dialog = new Dialog(context);
        binding = DialogCommonPermissionBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> {
            confirmed = true;
            dialog.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                if (!confirmed) {
                    callback.onCancel();
                }
                callback.onDismiss();
            }
        });
    }

    public PermissionDialog(Context context, Callback callback) {
        this(context);
        this.callback = callback;
        setup(0, "用于调节屏幕亮度", "修改系统设置权限");
    }

    /**
     * Note the order: message comes before title. An icon of 0 keeps the image the layout already
     * has.
     */
    public void setup(int icon, String message, String title) {
        if (icon != 0) {
            binding.ivPermissionLogo.setImageResource(icon);
        }
        binding.tvPermissionContent.setText(message);
        binding.tvPermissionTitle.setText(title);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
