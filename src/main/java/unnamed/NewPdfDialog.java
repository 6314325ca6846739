/*
 * Shows an untitled dialog inflated from dialog_new_pdf, anchored at the bottom and spanning the
 * width, and wires its four rows. Three rows each dismiss the dialog and then call one listener
 * method; cancel only dismisses. show builds a new Dialog on every call and stores it, so dismiss
 * closes only the latest one and does nothing before show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jx.pdfreaderedit.R;

/**
 * The home tab's "create PDF" sheet: a blank PDF, a PDF from album images, or a camera scan.
 * Each choice closes the sheet and goes to the listener.
 */
public class NewPdfDialog {
    public final Context context;
    public final Listener listener;
    public Dialog dialog;

    public interface Listener {
        void onNewPdf();

        void onNewAlbum();

        void onNewScan();
    }

    public NewPdfDialog(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_pdf, null);
        dialog = new Dialog(context);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Gravity and layout are set on the window, so the sheet sits full-width at the bottom
        // instead of the centered default size.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.new_pdf_blank).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNewPdf();
        });
        view.findViewById(R.id.new_pdf_album).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNewAlbum();
        });
        view.findViewById(R.id.new_pdf_scan).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNewScan();
        });
        view.findViewById(R.id.new_pdf_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
