/*
 * Told when a node is removed from the list it is iterated in.
 */
package unnamed;

public interface NodeListener {
    void onNodeRemoved(TreeNode node);
}
