package unnamed;

/**
 * The priority a task gets when nothing sets one.
 */
public final class Priorities {
    public static TaskPriority getDefault() {
        return Priority.NORMAL;
    }
}
