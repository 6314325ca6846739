package unnamed;

/**
 * Whether a document screen is viewing or editing; back to VIEW after every save.
 */
public class ViewMode {
    public enum Type {
        VIEW, EDIT
    }

    public enum Mode {
        VIEW, EDIT
    }

    /** How far (px) a dragged sheet must move before it snaps open or closes. */
    public static final float SNAP_THRESHOLD = 100;

    public static Type current = Type.VIEW;
    public static Mode mode = Mode.VIEW;
}
