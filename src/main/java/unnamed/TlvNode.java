/*
 * Holds one parsed tag-length-value node: class, tag, content bytes and the offset just past it,
 * with each value also exposed under a second name. children parses the content as consecutive
 * nodes. longValue reads an integer, unwrapping context-tagged nodes. contextChildren maps each
 * context-tagged child's tag to the node inside it.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TlvNode {

    public final int tagClass;
    public final int tag;
    public final byte[] value;
    // AttestationVerifier reads the content under this name.
    public final byte[] bytes;
    public final int end;
    // ...and the class, tag and end under these names.
    public final int wireType;
    public final int fieldNumber;
    public final int nextOffset;

    public TlvNode(int tagClass, int tag, byte[] value, int end) {
        this.tagClass = tagClass;
        this.tag = tag;
        this.value = value;
        this.bytes = value;
        this.end = end;
        this.wireType = tagClass;
        this.fieldNumber = tag;
        this.nextOffset = end;
    }

    public final ArrayList children() {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            byte[] bytes = this.value;
            // Each child starts at the previous child's end, so parsing relies on readTlv
            // returning an end past its start; empty content yields an empty list.
            if (i >= bytes.length) {
                return arrayList;
            }
            TlvNode child = TypedFactory.readTlv(bytes, i);
            arrayList.add(child);
            i = child.end;
        }
    }

    public final long longValue() {
        byte[] bytes = this.value;
        // A context-specific node wraps the actual value.
        if (this.tagClass == 2) {
            return TypedFactory.readTlv(bytes, 0).longValue();
        }
        int tag = this.tag;
        if (tag != 2 && tag != 10) {
            Checks3.argumentError("\u043d\u0435 \u0447\u0438\u0441\u043b\u043e");
            return 0L;
        }
        // BigInteger reads the content as big-endian two's complement and longValue keeps the low
        // 64 bits, so {0x01, 0x00} gives 256 and {0xFF} gives -1.
        return new BigInteger(bytes).longValue();
    }

    // AttestationVerifier reads numbers and tagged sequences under these names.
    public final long asLong() {
        return longValue();
    }

    public final LinkedHashMap asMap() {
        return contextChildren();
    }

    public final LinkedHashMap contextChildren() {
        ArrayList all = children();
        ArrayList tagged = new ArrayList();
        int size = all.size();
        int i = 0;
        while (i < size) {
            Object item = all.get(i);
            i++;
            if (((TlvNode) item).tagClass == 2) {
                tagged.add(item);
            }
        }
        // The map starts with a capacity of at least 16.
        int capacity = MapSizing.capacityFor(CollectionSizes.sizeOf(tagged));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap(initialCapacity);
        int taggedSize = tagged.size();
        int j = 0;
        while (j < taggedSize) {
            Object item = tagged.get(j);
            j++;
            TlvNode node = (TlvNode) item;
            // Keys are boxed tags; a repeated tag replaces the earlier value but keeps its first
            // position in the LinkedHashMap.
            map.put(node.tag, TypedFactory.readTlv(node.value, 0));
        }
        return map;
    }
}
