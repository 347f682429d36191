/*
 * Trie of keys, keyed by code point and stored in sparse arrays. Each node holds a key only at the
 * node where that key ends.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTrie {
    public final SparseArray children;
    public Key value;

    /**
     * Adds one node for each position from keyStart up to and including keyLength. For example,
     * start 0 and keyLength 2 go through the code points at 0, 1 and 2, and the key is stored on
     * the third node. New children start with capacity 1.
     */
    public final void insert(Key key, int keyStart, int keyLength) {
        int tokenHash = key.codepointAt(keyStart);

        SparseArray children = this.children;
        SparseTrie child = (SparseTrie) children.get(tokenHash);

        if (child == null) {
            child = new SparseTrie(1);
            children.put(key.codepointAt(keyStart), child);
        }

        if (keyStart < keyLength) {
            child.insert(key, ++keyStart, keyLength);
        } else {
            child.value = key;
        }
    }

    public SparseTrie(int capacity) {
        children = new SparseArray<>(capacity);
    }
}
