/*
 * A tree node of a tree list: its data, a link up to its parent, its children in insertion order,
 * and flags that say how it is shown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree list: its data, its children and whether they are shown (expanded).
 */
public class ItemState<T> {
    public T data;
    public ItemState<?> parent;
    public List<ItemState<?>> children = new ArrayList<>();
    public boolean expanded;
    public boolean hidden;
    public boolean rotated;

    public ItemState(T data) {
        this.data = data;
    }

    public ItemState<T> addChild(ItemState<?> child) {
        // The parent link is set before the child is added, and this node is returned so calls can
        // chain. A child added to a second parent moves its link to that parent but stays in the
        // first parent's list.
        child.parent = this;
        children.add(child);
        return this;
    }

    public List<ItemState<?>> getChildren() {
        return children;
    }

    public ItemState<?> getParent() {
        return parent;
    }

    public T getData() {
        return data;
    }

    public T getItem() {
        return data;
    }

    /**
     * A node counts as a leaf when it has no children, whatever its expanded flag says.
     */
    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isRotated() {
        return rotated;
    }
}
