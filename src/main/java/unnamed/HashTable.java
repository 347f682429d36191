/*
 * A map that keeps its entries in insertion order: each entry is a MapEntryNode in a circular
 * list that starts and ends at the header node, and a hash index finds a key's node. findNode
 * looks a key up (and adds an empty entry when asked to create), removeNode takes a node out,
 * and entrySet and keySet are live MapView views walked by LinkedMapIterator. modCount counts
 * changes, so iterators fail fast. Null keys are not allowed.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public final class HashTable extends AbstractMap {
    public final MapEntryNode header;

    public int size;

    public int modCount;

    private final HashMap<Object, MapEntryNode> index = new HashMap<>();

    public HashTable() {
        MapEntryNode header = new MapEntryNode();
        header.next = header;
        header.prev = header;
        this.header = header;
    }

    /** The node of key, or null; with create, a new empty entry at the end when key is absent. */
    public MapEntryNode findNode(Object key, boolean create) {
        if (key == null) {
            if (create) {
                throw new NullPointerException("key == null");
            }
            return null;
        }
        MapEntryNode node = index.get(key);
        if (node != null || !create) {
            return node;
        }
        node = new MapEntryNode();
        node.key = key;
        node.next = header;
        node.prev = header.prev;
        header.prev.next = node;
        header.prev = node;
        index.put(key, node);
        size++;
        modCount++;
        return node;
    }

    /** Takes node out of the map; unlink also takes it out of the entry order. */
    public void removeNode(MapEntryNode node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        index.remove(node.key);
        size--;
        modCount++;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object get(Object key) {
        MapEntryNode node = findNode(key, false);
        return node != null ? node.value : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return findNode(key, false) != null;
    }

    @Override
    public Object put(Object key, Object value) {
        MapEntryNode node = findNode(key, true);
        Object old = node.value;
        node.value = value;
        return old;
    }

    @Override
    public Object remove(Object key) {
        MapEntryNode node = findNode(key, false);
        if (node == null) {
            return null;
        }
        removeNode(node, true);
        return node.value;
    }

    @Override
    public void clear() {
        index.clear();
        size = 0;
        modCount++;
        header.next = header;
        header.prev = header;
    }

    @Override
    public Set entrySet() {
        return new MapView(this, (byte) 0);
    }

    @Override
    public Set keySet() {
        return new MapView(this, (byte) 1);
    }
}
