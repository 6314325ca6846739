/*
 * Click handler that passes the owner's start and end times to NoteView.onAnnotationChanged before
 * dismissing the dialog.
 */
package unnamed;

import android.view.View;

public class NoteDialogClickListener implements View.OnClickListener {

    private final DialogWindow dialog;

    private final NoteDialogCallback owner;

    public NoteDialogClickListener(NoteDialogCallback owner, DialogWindow dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.noteView.onAnnotationChanged(owner.startTime, owner.endTime);
        dialog.dismiss();
    }
}
