/*
 * Binding step for the note dialog: hands the window to NoteView and makes the view with the
 * resource id below run NoteDialogClickListener, which reports the note's time range and closes
 * the dialog.
 */
package unnamed;

import android.view.View;

import com.jx.pdfreaderedit.pdf.view.NoteView;

public class NoteDialogCallback extends BindCallback<DialogWindow> {
    final NoteView noteView;
    final long startTime;
    final long endTime;

    public NoteDialogCallback(View view, NoteView noteView, long startTime, long endTime) {
        super(view);
        this.noteView = noteView;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onBind(DialogWindow dialogWindow, View view) {
        noteView.setDialog(dialogWindow);
        view.findViewById(2131231508).setOnClickListener(new NoteDialogClickListener(this, dialogWindow));
    }

}
