/*
 * Walks a chain of TreeNode links from a start node to an end node, both included. Direction 0
 * follows next, and any other direction follows previous. Because it is also a NodeListener, it
 * can be told when a node is removed, and it moves its end and next pointers so that iteration
 * goes on over the nodes that remain.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator implements Iterator, NodeListener {
    public final byte direction;
    public TreeNode end;
    public TreeNode next;

    public NodeIterator(TreeNode start, TreeNode end, byte direction) {
        this.direction = direction;
        this.end = end;
        this.next = start;
    }

    @Override
    public final void onNodeRemoved(TreeNode node) {
        TreeNode localEnd = this.end;
        TreeNode treeNode = null;
        // When the removed node is both the end and the next node, nothing remains to visit, so
        // iteration stops.
        if (localEnd == node && node == this.next) {
            this.next = null;
            this.end = null;
            localEnd = null;
        }
        if (localEnd == node) {
            // Step the end back against the iteration direction
            switch (this.direction) {
                case 0:
                    localEnd = localEnd.previous;
                    break;
                default:
                    localEnd = localEnd.next;
                    break;
            }
            this.end = localEnd;
        }
        TreeNode nextNote = this.next;
        if (nextNote == node) {
            // The successor is taken only while the removed node is not the end and an end still
            // exists. Otherwise iteration ends.
            this.next = nextNote != localEnd && localEnd != null ? successor(nextNote) : treeNode;
        }
    }

    public final TreeNode successor(TreeNode node) {
        switch (this.direction) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        TreeNode localNext = this.next;
        TreeNode localEnd = this.end;
        // Returning the end node, or any node while end is null, leaves next null, so hasNext
        // turns false.
        this.next = localNext != localEnd && localEnd != null ? successor(localNext) : null;
        return localNext;
    }
}
