package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;

import com.jx.pdfreaderedit.databinding.DialogCommonPermissionBinding;

/**
 * The explanation shown at the top of the screen while the system asks for a permission: an icon,
 * a title and what the permission is used for.
 */
public class PermissionDialog {
    public final Activity activity;
    public Dialog dialog;
    public DialogCommonPermissionBinding binding;

    public PermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public void setup(int icon, String message, String title) {
        binding = DialogCommonPermissionBinding.inflate(activity.getLayoutInflater());
        binding.ivPermissionLogo.setImageResource(icon);
        binding.tvPermissionTitle.setText(title);
        binding.tvPermissionContent.setText(message);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setGravity(Gravity.TOP);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
