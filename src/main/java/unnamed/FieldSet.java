/*
 * Stores field values in a SmallSortedMap keyed by FieldKey and provides protobuf wire-format
 * helpers. computeFieldSize predicts the encoded byte count of one tagged value and writeField
 * emits those bytes; both switch on the same WireFieldType ordinals, so their cases must change
 * together. makeImmutable freezes nested messages and then the map, once, and the shared
 * EMPTY_INSTANCE is frozen at creation. equals and hashCode delegate to the map.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {

    public final SmallSortedMap entries;
    public boolean immutable;
    public static final FieldSet EMPTY_INSTANCE = new FieldSet(0);

    public FieldSet() {
        this.entries = new SmallSortedMap();
    }

    /**
     * The int argument is ignored and the set is frozen immediately; the second makeImmutable call
     * returns early.
     */
    public FieldSet(int i) {
        this.entries = new SmallSortedMap();
        makeImmutable();
        makeImmutable();
    }

    // Размер поля вместе с тегом; ветви идут по порядковому номеру типа поля.
    public static int computeFieldSize(WireFieldType type, int number, Object value) {
        // The tag is sized as number shifted left by 3, so field 1 takes 1 byte and field 16
        // becomes 128 and takes 2. A group doubles this because it is bracketed by a start tag and
        // an end tag.
        int x = ByteUtils.varintSize(number << 3);
        if (type == WireFieldType.GROUP) {
            ValueBuilder group = (ValueBuilder) value;
            Charset charset = TextEncodings.UTF8;
            x <<= 1;
        }
        // Fixed-width kinds add 4 or 8 bytes, varint kinds add the varint length, and
        // length-delimited kinds add a length prefix plus the payload.
        switch (type.ordinal()) {
            case 0:
                ((Double) value).getClass();
                return x + 8;
            case 1:
                ((Float) value).getClass();
                return x + 4;
            case 2:
                return x + ByteUtils.varint64Size((Long) value);
            case 3:
                return x + ByteUtils.varint64Size((Long) value);
            case 4:
                return x + ByteUtils.int32Size(((Integer) value).intValue());
            case 5:
                ((Long) value).getClass();
                return x + 8;
            case 6:
                ((Integer) value).getClass();
                return x + 4;
            case 7:
                ((Boolean) value).getClass();
                return x + 1;
            case 8:
                if (value instanceof ByteSequence) {
                    int size = ((ByteSequence) value).size();
                    // A 300-byte sequence costs a 2-byte length prefix plus 300 bytes, plus the
                    // tag.
                    return ByteUtils.varintSize(size) + size + x;
                }
                return ByteUtils.stringSize((String) value) + x;
            case 9:
                // Case 9 counts the message bytes with no length prefix, matching writeField; case
                // 10 adds the prefix.
                return ((GeneratedMessage) ((ValueBuilder) value)).j() + x;
            case 10: {
                int serializedSize = ((GeneratedMessage) ((ValueBuilder) value)).j();
                return ByteUtils.varintSize(serializedSize) + serializedSize + x;
            }
            case 11: {
                if (value instanceof ByteSequence) {
                    int size = ((ByteSequence) value).size();
                    return ByteUtils.varintSize(size) + size + x;
                }
                int length = ((byte[]) value).length;
                return ByteUtils.varintSize(length) + length + x;
            }
            case 12:
                return x + ByteUtils.varintSize((Integer) value);
            case 13:
                return x + ByteUtils.int32Size(((Integer) value).intValue());
            case 14:
                ((Integer) value).getClass();
                return x + 4;
            case 15:
                ((Long) value).getClass();
                return x + 8;
            case 16: {
                int intValue = ((Integer) value).intValue();
                // ZigZag maps signed values to small unsigned ones: -1 becomes 1, 1 becomes 2 and
                // -64 becomes 127, so small negative numbers stay short.
                return x + ByteUtils.varintSize((intValue >> 31) ^ (intValue << 1));
            }
            case 17: {
                long longValue = ((Long) value).longValue();
                // Same ZigZag mapping for 64-bit values, using a shift of 63.
                return x + ByteUtils.varint64Size((longValue >> 63) ^ (longValue << 1));
            }
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
    }

    /**
     * Writes the tag with the type's wire type b and then the value, case by case as
     * computeFieldSize counts them; an unmatched ordinal writes only the tag.
     */
    public static void writeField(ByteUtils output, WireFieldType type, int number, Object value) {
        if (type != WireFieldType.GROUP) {
            output.writeTag(number, type.b);
            switch (type.ordinal()) {
                case 0:
                    // Raw bit conversion keeps NaN payloads unchanged.
                    output.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                    return;
                case 1:
                    output.writeFixed32(Float.floatToRawIntBits(((Float) value).floatValue()));
                    return;
                case 2:
                    output.writeVarint64(((Long) value).longValue());
                    return;
                case 3:
                    output.writeVarint64(((Long) value).longValue());
                    return;
                case 4:
                    output.writeInt32(((Integer) value).intValue());
                    return;
                case 5:
                    output.writeFixed64(((Long) value).longValue());
                    return;
                case 6:
                    output.writeFixed32(((Integer) value).intValue());
                    return;
                case 7:
                    output.writeByte(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                    return;
                case 8:
                    if (value instanceof ByteSequence) {
                        output.writeByteSequence((ByteSequence) value);
                        return;
                    } else {
                        output.writeString((String) value);
                        return;
                    }
                case 9:
                    ((GeneratedMessage) ((ValueBuilder) value)).h(output);
                    return;
                case 10: {
                    GeneratedMessage generatedMessage = (GeneratedMessage) ((ValueBuilder) value);
                    output.writeVarint32(generatedMessage.j());
                    generatedMessage.h(output);
                    return;
                }
                case 11: {
                    if (value instanceof ByteSequence) {
                        output.writeByteSequence((ByteSequence) value);
                        return;
                    }
                    byte[] bytes = (byte[]) value;
                    int length = bytes.length;
                    output.writeVarint32(length);
                    output.writeRaw(bytes, length);
                    return;
                }
                case 12:
                    output.writeVarint32(((Integer) value).intValue());
                    return;
                case 13:
                    output.writeInt32(((Integer) value).intValue());
                    return;
                case 14:
                    output.writeFixed32(((Integer) value).intValue());
                    return;
                case 15:
                    output.writeFixed64(((Long) value).longValue());
                    return;
                case 16: {
                    int intValue = ((Integer) value).intValue();
                    output.writeVarint32((intValue >> 31) ^ (intValue << 1));
                    return;
                }
                case 17: {
                    long longValue = ((Long) value).longValue();
                    output.writeVarint64((longValue >> 63) ^ (longValue << 1));
                    return;
                }
                default:
                    return;
            }
        }
        // A group is written as a start tag with wire type 3, then the message body, then an end
        // tag with wire type 4 and the same number, which is why computeFieldSize counts the tag
        // twice.
        ValueBuilder group = (ValueBuilder) value;
        Charset charset = TextEncodings.UTF8;
        output.writeTag(number, 3);
        ((GeneratedMessage) group).h(output);
        output.writeTag(number, 4);
    }

    public static boolean isEntryInitialized(Map.Entry entry) {
        FieldKey key = (FieldKey) entry.getKey();
        throw null;
    }

    public static final int computeEntrySize(Map.Entry entry) {
        FieldKey key = (FieldKey) entry.getKey();
        entry.getValue();
        throw null;
    }

    @Override
    public final FieldSet clone() {
        FieldSet fieldSet = new FieldSet();
        SmallSortedMap smallSortedMap = this.entries;
        if (smallSortedMap.entryCount > 0) {
            ((FieldKey) smallSortedMap.getArrayEntry(0).key).getClass();
            throw null;
        }
        Iterator iterator = smallSortedMap.getOverflowEntries().iterator();
        if (!iterator.hasNext()) {
            return fieldSet;
        }
        Map.Entry entry = (Map.Entry) iterator.next();
        FieldKey key = (FieldKey) entry.getKey();
        entry.getValue();
        key.getClass();
        throw null;
    }

    /**
     * Returns the shared empty iterator when the map is empty instead of building an entry set.
     */
    public final Iterator entryIterator() {
        SmallSortedMap smallSortedMap = this.entries;
        return smallSortedMap.isEmpty() ? Collections.emptyIterator() : smallSortedMap.entrySet().iterator();
    }

    /**
     * Does nothing on repeat calls. Nested GeneratedMessage values in the array part are frozen
     * through their schema first, then the map, and this set is flagged last.
     */
    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        SmallSortedMap smallSortedMap = this.entries;
        int count = smallSortedMap.entryCount;
        int i = 0;
        for (int i2 = 0; i2 < count; i2++) {
            Object obj = smallSortedMap.getArrayEntry(i2).value;
            if (obj instanceof GeneratedMessage) {
                GeneratedMessage generatedMessage = (GeneratedMessage) obj;
                generatedMessage.getClass();
                SchemaRegistry.INSTANCE.schemaFor(generatedMessage.getClass()).makeImmutable(generatedMessage);
                generatedMessage.c();
            }
        }
        if (!smallSortedMap.immutable) {
            for (; i < smallSortedMap.entryCount; i++) {
                ((FieldKey) smallSortedMap.getArrayEntry(i).key).getClass();
            }
            Iterator iterator = smallSortedMap.getOverflowEntries().iterator();
            while (iterator.hasNext()) {
                ((FieldKey) ((Map.Entry) iterator.next()).getKey()).getClass();
            }
        }
        if (!smallSortedMap.immutable) {
            // An empty overflow map becomes the shared emptyMap and any other is wrapped, so
            // writes through these maps fail with UnsupportedOperationException from then on.
            smallSortedMap.overflow = smallSortedMap.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(smallSortedMap.overflow);
            smallSortedMap.overflowView = smallSortedMap.overflowView.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(smallSortedMap.overflowView);
            smallSortedMap.immutable = true;
        }
        this.immutable = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // Equality depends only on the map contents, so a frozen set and an unfrozen set with the
        // same entries are equal.
        return this.entries.equals(((FieldSet) obj).entries);
    }

    /**
     * Checks array entries first and then overflow entries, returning false at the first entry
     * that fails.
     */
    public final boolean isInitialized() {
        SmallSortedMap smallSortedMap = this.entries;
        int count = smallSortedMap.entryCount;
        for (int i2 = 0; i2 < count; i2++) {
            if (!isEntryInitialized(smallSortedMap.getArrayEntry(i2))) {
                return false;
            }
        }
        Iterator it = smallSortedMap.getOverflowEntries().iterator();
        while (it.hasNext()) {
            if (!isEntryInitialized((Map.Entry) it.next())) {
                return false;
            }
        }
        return true;
    }

    public final void validateEntry(Map.Entry entry) {
        FieldKey key = (FieldKey) entry.getKey();
        entry.getValue();
        key.getClass();
        throw null;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
