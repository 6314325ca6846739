/*
 * Runnable posted by NoteEditCallback.onShow that shows the soft keyboard for the note's edit
 * field.
 */
package unnamed;

public class NoteEditKeyboardTask implements Runnable {
    private final NoteEditCallback owner;

    public NoteEditKeyboardTask(NoteEditCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        KeyboardUtil.showKeyboard(owner.activity, owner.noteView.getEditText());
    }
}
