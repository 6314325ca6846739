/*
 * Shows a custom confirm and cancel prompt inside an AppCompat AlertDialog. showMessage must run
 * first, because it creates the dialog, inflates the prompt layout and wires both buttons.
 * showCentered, setCancelable and setCanceledOnTouchOutside all use the dialog it creates. The
 * button clicks call the listener given to setListener, so that listener must be set before the
 * user can tap.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jx.pdfreaderedit.R;

public class PromptDialog {
    public final Activity activity;
    public DialogListener listener;
    public AlertDialog dialog;

    public interface DialogListener {
        void onConfirm();
        void onCancel();
    }


    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showCentered() {
        // The window is styled after show() has been called on the dialog.
        dialog.show();

        // 获取窗口并应用样式
        Window window = dialog.getWindow();

        // 设置背景为透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Zero offsets keep the window exactly at the centre that the gravity sets.
        params.x = 0;
        params.y = 0;

        // Takes the screen width divided by 1.28, about 78 percent; a 1080 px wide screen gives
        // 843 px after truncation.
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels/1.28);
        window.setAttributes(params);

    }


    public void dismiss() {
        // Does nothing when showMessage has not yet created a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Each call builds a new dialog and replaces the stored reference to any earlier one.
     */
    public void showMessage(String tittle, String confirmText,String cancelText,String cancelColor) {

        dialog = new AlertDialog.Builder(activity).create();
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_prompt, null);
        dialog.setView(view);

        TextView tittle_prompt = view.findViewById(R.id.tittle_prompt);
        tittle_prompt.setText(tittle);

        TextView confirm_prompt = view.findViewById(R.id.confirm_prompt);
        confirm_prompt.setText(confirmText);

        TextView cancel_prompt = view.findViewById(R.id.cancel_prompt);
        // cancelColor must be a form Color.parseColor accepts, such as "#FF0000"; any other value
        // makes it throw IllegalArgumentException.
        cancel_prompt.setTextColor(Color.parseColor(cancelColor));
        cancel_prompt.setText(cancelText);

        confirm_prompt.setOnClickListener(this::onConfirmClicked);
        cancel_prompt.setOnClickListener(this::onCancelClicked);

    }


    private void onConfirmClicked(View v) {
        // Neither click handler dismisses the dialog; only dismiss() does.
        listener.onConfirm();
    }


    private void onCancelClicked(View v) {
        listener.onCancel();
    }


    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }

}
