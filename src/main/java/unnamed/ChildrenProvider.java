package unnamed;

/**
 * Provides the children of a node.
 */
public class ChildrenProvider implements Traversal.ChildSource {
    public static final ChildrenProvider INSTANCE = new ChildrenProvider();

    @Override
    public Iterable getChildren(Object node) {
        // The node must be a TreeNode; any other type throws ClassCastException.
        return NodeChildren.of((TreeNode) node);
    }
}
