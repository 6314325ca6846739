package unnamed;

/**
 * Second name of {@link Marker2}, the base of the dialog click callbacks.
 */
public interface DialogListener extends Marker2 {
}
