package unnamed;

/**
 * A row of a selectable list: a name and category that can be changed, fixed thread, stack trace
 * and time, and whether it is a directory.
 */
public abstract class ListItem {
    public abstract String getCategory();

    public abstract String getName();

    public abstract String getStackTrace();

    public abstract String getThreadName();

    public abstract String getFormattedTimestamp();

    public abstract boolean isDirectory();

    public abstract boolean isSelected();

    public abstract void setCategory(String category);

    public abstract void setName(String name);

    public abstract void setSelected(boolean selected);
}
