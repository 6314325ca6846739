/*
 * Builds and shows a password prompt. showDialog inflates the layout and wires the visibility
 * toggle, the text watcher and both buttons. It must run before show, setCancelable or
 * setCanceledOnTouchOutside, since those use the dialog it creates. Confirm checks the typed text
 * together with the given password through PDFUtils and reports the outcome to the Callback.
 * dismiss drops the dialog, so showDialog has to run again before another show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lannorel.pdf.core.pdf.PDFUtils;
import com.lannorel.pdf.model.PDF;

public class PasswordDialog {
    public final Activity activity;
    public EditText passwordInput;
    public AlertDialog dialog;

    public PasswordDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call creates a new dialog and reassigns passwordInput, replacing any earlier ones held
     * in the fields.
     */
    public void showDialog( String title, final String password, final Callback callback) {
        dialog = new AlertDialog.Builder(activity).create();
        View view = activity.getLayoutInflater().inflate(2131427436, null);
        dialog.setView(view);

        TextView dialogTitle = view.findViewById(2131231956);
        dialogTitle.setText(title);

        passwordInput = view.findViewById(2131231132);

        TextView infoTextView = view.findViewById(2131231928);

        Button cancelBtn = view.findViewById(2131230915);
        Button confirmBtn = view.findViewById(2131230917);

        ImageView imageView = view.findViewById(2131231320);
        // The image view's selected state records whether the text is currently shown in plain
        // form.
        imageView.setOnClickListener(v -> togglePasswordVisibility(passwordInput, imageView));

        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides a visible info text, using INVISIBLE rather than GONE so the layout
                // keeps its space.
                if (infoTextView.getVisibility() == View.VISIBLE) {
                    infoTextView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Cancel only notifies the callback and does not dismiss the dialog here.
        cancelBtn.setOnClickListener(v -> callback.onCancel());

        confirmBtn.setOnClickListener(v -> this.checkPassword(password, callback, infoTextView, v));
    }

    /**
     * Pairs the given password with the typed input in a PDF model and lets PDFUtils decide.
     * Result 0 passes the input to onPasswordChecked, result 3 hands the input field and info view
     * to onPasswordRequired, and any other result calls no callback.
     */
    private void checkPassword(String password, Callback callback, TextView infoTextView, View v) {
        String  input = passwordInput.getText().toString();
        PDF pdf = new PDF(password, input);
        int result = PDFUtils.checkPassword(pdf);
        if (result == 0) {
            callback.onPasswordChecked(input, result);
        } else if(result == 3)
            callback.onPasswordRequired(passwordInput, infoTextView);
    }



    public final void togglePasswordVisibility(EditText passwordInput, ImageView imageView) {
        if (imageView.isSelected()) {
            imageView.setSelected(false);
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imageView.setSelected(true);
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // After the transformation method changes, the cursor is placed after the last character,
        // for example at index 6 for a six-character input.
        passwordInput.setSelection(passwordInput.getText().toString().length());
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.show();
        // The keyboard is requested 500 ms after show rather than at once, and showKeyboard skips
        // the request if passwordInput is null.
        passwordInput.postDelayed(this::showKeyboard, 500);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wl.x = 0;
        wl.y = 0;
        // Width is the screen width divided by 1.28 and truncated, so a 1080-pixel display gives
        // 843 pixels, about 78 percent.
        wl.width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 1.28);
        window.setAttributes(wl);
    }

    public void showKeyboard() {
        if (passwordInput != null) {
            passwordInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a second dismiss do nothing, but later show or
            // setCancelable calls need showDialog first.
            dialog = null;
        }
    }

    /**
     * The name the split and convert screens use for Callback.
     */
    public interface PasswordCallback extends Callback {
    }

    /**
     * onPasswordChecked receives the typed text with result 0, onPasswordRequired the input field
     * and info view for result 3, and onCancel a cancel button press.
     */
    public interface Callback    {
        void onPasswordChecked(String cvalue, int result);
        void onPasswordRequired(EditText passwordInput, TextView infoTextView);
        void onCancel();
    }
}
