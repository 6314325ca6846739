package unnamed;

/**
 * Whether the reader's edit history is being stepped: an undo or a redo runs from its begin call
 * (on the worker thread) until its end call (when the step's loading dialog closes).
 */
public class EditHistoryManager {
    public static final EditHistoryManager INSTANCE = new EditHistoryManager();
    public volatile boolean undoing;
    public volatile boolean redoing;

    public static EditHistoryManager getInstance() {
        return INSTANCE;
    }

    public void beginUndo() {
        undoing = true;
    }

    public void endUndo() {
        undoing = false;
    }

    public void beginRedo() {
        redoing = true;
    }

    public void endRedo() {
        redoing = false;
    }
}
