/*
 * A base with two roles that library code shares under one name. As the accessor of an array map
 * or array set (ArrayMapAdapter), it is read by index (valueAt: 0 key, 1 value) through the
 * iterators (ItemIterator, MapEntryIterator) and changed through put2, setValueAt, removeAt and
 * clear2; this base has no storage, so those operations are refused unless a subclass keeps
 * entries. As a model resource (TextDetector), it keeps a reference count, a released flag and
 * the factory that made it, and is told when its use starts and stops.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractAccessor {
    public AtomicInteger refCount;
    public AtomicBoolean released;
    public Factory factory;

    public int size() {
        return 0;
    }

    public Object valueAt(int index, int part) {
        throw new IndexOutOfBoundsException("index " + index + ", size " + size());
    }

    public Map asMap() {
        throw new UnsupportedOperationException("not a map");
    }

    public int indexOfKey(Object key) {
        return -1;
    }

    public int indexOfValue(Object value) {
        return -1;
    }

    public void put2(Object key, Object value) {
        throw new UnsupportedOperationException("no storage");
    }

    public Object setValueAt(int index, Object value) {
        throw new UnsupportedOperationException("no storage");
    }

    public void removeAt(int index) {
        throw new IndexOutOfBoundsException("index " + index + ", size " + size());
    }

    public void clear2() {
    }

    /** The number of entries, as the iterators read it. */
    public final int getSize() {
        return size();
    }

    public final Object getEntry(int index, int part) {
        return valueAt(index, part);
    }

    public final Object getElement(int index, int part) {
        return valueAt(index, part);
    }

    /** A model resource's use starts: it loads what it needs. */
    public void onStart() {
    }

    /** A model resource's use stops: it frees what it holds. */
    public void onStop() throws ModelDirectoryException {
    }
}
