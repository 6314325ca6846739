/*
 * Implements CombineOptions with an AlertDialog holding a one-line text field, prefilled with the
 * given name or, when that is null, defaultName. Each requestName call builds and shows a new
 * dialog, replacing dialog and nameInput. The confirm button trims the input; an empty result
 * skips onStart and the name callback, though the dialog still closes and onDismiss still runs.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the merged file's name. Confirming a non-empty name calls Listener.onStart and then starts
 * the merge; closing the dialog in any way calls onDismiss.
 */
public class CombineNameDialog implements CombineOptions {
    public final Context context;
    public final String defaultName;
    public final Listener listener;
    public AlertDialog dialog;
    public EditText nameInput;

    public interface Listener {
        void onStart();

        void onDismiss();
    }

    public CombineNameDialog(Context context, String defaultName, Listener listener) {
        this.context = context;
        this.defaultName = defaultName;
        this.listener = listener;
    }

    @Override
    public void requestName(String name, NameListener nameListener) {
        nameInput = new EditText(context);
        nameInput.setSingleLine(true);
        nameInput.setText(name != null ? name : defaultName);
        dialog = new AlertDialog.Builder(context)
                .setTitle("合并文件名称")
                .setView(nameInput)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    String input = nameInput.getText().toString().trim();
                    if (input.isEmpty()) {
                        return;
                    }
                    // After a confirm the order is onStart, then onName, then onDismiss once the
                    // dialog closes.
                    listener.onStart();
                    nameListener.onName(input);
                })
                .create();
        // Fires for cancel, confirm, back and outside taps alike, so onDismiss runs on every
        // close.
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }
}
