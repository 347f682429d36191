/*
 * A node of a linked map that is walked in insertion order: key and value, with links to the
 * previous and next node (NodeIterator follows them). DecisionConfig holds two as the branches of
 * a decision.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class TreeNode implements Map.Entry {
    public final Object key;
    public Object value;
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

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(this.key, ((Map.Entry) other).getKey())
                && Objects.equals(this.value, ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
