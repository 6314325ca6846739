/*
 * Shows a small popup with save and share actions. The constructor stores the screen width and y
 * before buildPopup, because the builder reads them. Any action dismisses the popup, reports
 * onDismiss, then calls the matching action callback. Every listener call is skipped when no
 * listener was given.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jx.pdfreaderedit.databinding.PdfMoreDialogBinding;

public class PdfMoreDialog extends BaseDialog2 {
    public PdfMoreDialog.ActionListener listener;
    public int screenWidth;
    public int y;

    public PdfMoreDialog(Context context, int screenWidth, int y,PdfMoreDialog.ActionListener listener) {
        super(context);
        this.listener = listener;
        this.screenWidth=screenWidth;
        this.y=y;
        buildPopup();
    }

    /**
     * Dismisses first, then tells the listener, if there is one.
     */
    public void dismissAndNotify() {
        dismiss();
        if(listener!=null)
            listener.onDismiss();

    }

    public void buildPopup() {
        dialog = new BindingDialog.Builder()
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(UiUtils.dipToPx(context,148.0F))
                .setBinder(new BindingDialog.Binder<PdfMoreDialogBinding>() {
                    @Override
                    public void bind(PdfMoreDialogBinding b) {

                        b.tvSave.setOnClickListener(v -> onSaveClick(v));

                        b.tvShare.setOnClickListener(v -> onShareClick(v));
                    }

                    // The listener sees onDismiss before onSave; onShareClick keeps the same
                    // order.
                    private void onSaveClick(View v) {
                        dismissAndNotify();
                        if (listener != null)
                            listener.onSave();
                    }

                    private void onShareClick(View v) {
                        dismissAndNotify();
                        if (listener != null)
                            listener.onShare();
                    }

                })
                .setCancelable(true)
                .setCancelable2(true)
                .setX(screenWidth- UiUtils.applicationDipToPx(148.0F))
                .setY(y)
                .setLayoutId(2131427603)
                .setThemeResId(2131755769)

                .setGravity(Gravity.START | Gravity.TOP)
                .create(context);



    }

    /**
     * Callbacks for the two menu actions and for dismissal; Listener adds nothing to it.
     */
    public interface ActionListener {
        void onSave();
        void onDismiss();
        void onShare();
    }

    public interface Listener extends ActionListener {
    }
}
