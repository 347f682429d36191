/*
 * A node of a linked map that is walked in insertion order: key and value, with links to the
 * previous and next node (NodeIterator follows them). DecisionConfig holds two as the branches of
 * a decision. The value and the entry methods are LinkedEntry's.
 */
package unnamed;

public final class TreeNode extends LinkedEntry {
    public final Object key;
    public TreeNode previous;
    public TreeNode next;

    public TreeNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }
}
