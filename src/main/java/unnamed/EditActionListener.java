package unnamed;

/**
 * The view side of an activity's presenter: the activity that implements it is attached to its
 * MvpViewRef while resumed.
 */
public interface EditActionListener {
}
