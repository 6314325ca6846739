/*
 * Declares one method that supplies a list of child nodes.
 */
package unnamed;

import java.util.List;

public interface ChildrenProvider {

    List<ChildNode> getChildren();
}
