package unnamed;

/**
 * Told when the merge selection changed, so the picker's open tab can redraw its marks.
 */
public interface SelectionListener {
    void onItemSelected();
}
