/*
 * Runnable posted by AddTagCallback.onShow that shows the soft keyboard for the owner's edit
 * field.
 */
package unnamed;

public class AddTagKeyboardTask implements Runnable {
    private final AddTagCallback owner;

    public AddTagKeyboardTask(AddTagCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        KeyboardUtil.showKeyboard(owner.activity, owner.view.getEditText());
    }
}
