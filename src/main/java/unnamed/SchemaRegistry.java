/*
 * The schemas of the generated messages, one per class. The messages' own field tables (their
 * info strings) are kept hidden, so a schema reads the fields from the class: its instance fields
 * in declaration order are fields 1, 2, ... (below GeneratedMessage; unknown and extension fields,
 * presence bits and the memoized byte of initialization excepted).
 * It freezes a message (and the messages it holds), measures and writes it in the protobuf
 * wire format, leaving out fields that hold their default value.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The file's numbered code starts here: a registry of reflection-built schemas.
 */
public final class SchemaRegistry {
    /**
     * One shared registry; its cache gains one Schema per class asked for and never drops any.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /**
     * A concurrent map lets schemaFor run on several threads, and computeIfAbsent builds each
     * class's Schema at most once.
     */
    private final Map<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    public Schema schemaFor(Class type) {
        return this.schemas.computeIfAbsent(type, Schema::new);
    }

    public static final class Schema {
        /**
         * Numbers come from position: fields.get(i) is field number i + 1, so any change to the
         * filter below or to declaration order renumbers every later field.
         */
        private final List<Field> fields = new ArrayList<>();

        Schema(Class<?> type) {
            // Walks up from type, stopping before GeneratedMessage or Object, and inserts each
            // class at the front so superclass fields come first; for C extends B extends
            // GeneratedMessage the chain is [B, C].
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != GeneratedMessage.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    String name = field.getName();
                    // Leaves out statics, synthetic fields, names containing "unknown" in any
                    // case, names starting with "bitField", every byte-typed field and FieldSet
                    // fields; all other fields get numbers.
                    if (Modifier.isStatic(modifiers) || field.isSynthetic() || name.toLowerCase().contains("unknown")
                            || name.startsWith("bitField") || field.getType() == byte.class
                            || field.getType() == FieldSet.class) {
                        continue;
                    }
                    // The fields are read later through field.get, which would throw
                    // IllegalAccessException on private fields without this.
                    field.setAccessible(true);
                    this.fields.add(field);
                }
            }
        }

        private static Object read(Field field, Object message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        public void makeImmutable(Object message) {
            for (Field field : this.fields) {
                Object value = read(field, message);
                // Freezes only nested messages still flagged mutable; value != message stops a
                // field that points back at its own message from recursing. Messages inside lists
                // are not visited.
                if (value instanceof GeneratedMessage && ((GeneratedMessage) value).mutable && value != message) {
                    ((GeneratedMessage) value).makeImmutable();
                }
            }
        }

        /**
         * Uses the same numbering and the same default rules as writeTo, so the size it returns
         * matches the bytes written.
         */
        public int getSerializedSize(Object message) {
            int size = 0;
            for (int i = 0; i < this.fields.size(); i++) {
                size += sizeOf(i + 1, read(this.fields.get(i), message));
            }
            return size;
        }

        public void writeTo(Object message, ByteUtils out) {
            for (int i = 0; i < this.fields.size(); i++) {
                write(out, i + 1, read(this.fields.get(i), message));
            }
        }

        private static boolean isDefault(Object value) {
            // Null, numeric zero of any type (compared through doubleValue, so -0.0 counts too),
            // false, and empty strings, arrays, byte sequences and lists are default and produce
            // no bytes at all.
            return value == null
                    || (value instanceof Number && ((Number) value).doubleValue() == 0)
                    || Boolean.FALSE.equals(value)
                    || (value instanceof String && ((String) value).isEmpty())
                    || (value instanceof byte[] && ((byte[]) value).length == 0)
                    || (value instanceof ByteSequence && ((ByteSequence) value).size() == 0)
                    || (value instanceof List && ((List) value).isEmpty());
        }

        private static int sizeOf(int number, Object value) {
            if (isDefault(value)) {
                return 0;
            }
            // The tag varint holds number << 3 with the wire type in the low three bits, which do
            // not change its length; field 16 gives 128, which takes two bytes.
            int tag = ByteUtils.varintSize(number << 3);
            // Repeated values are not packed: each non-null item carries its own tag, so a list of
            // three ints costs three tags.
            if (value instanceof List) {
                int size = 0;
                for (Object item : (List) value) {
                    size += item == null ? 0 : sizeOf(number, item);
                }
                return size;
            }
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                return tag + ByteUtils.int32Size(((Number) value).intValue());
            }
            if (value instanceof Long) {
                return tag + ByteUtils.varint64Size((Long) value);
            }
            if (value instanceof Float) {
                return tag + 4;
            }
            if (value instanceof Double) {
                return tag + 8;
            }
            if (value instanceof Boolean) {
                // A Boolean that reaches here is true, so its payload is the single byte 1.
                return tag + 1;
            }
            if (value instanceof IntValued) {
                return tag + ByteUtils.int32Size(((IntValued) value).getNumber());
            }
            // Everything else is length-delimited: tag, length varint, then the bytes; the string
            // "abc" as field 2 costs 1 + 1 + 3 = 5 bytes.
            int length = lengthOf(value);
            return tag + ByteUtils.varintSize(length) + length;
        }

        private static int lengthOf(Object value) {
            if (value instanceof GeneratedMessage) {
                return ((GeneratedMessage) value).j();
            }
            if (value instanceof ByteSequence) {
                return ((ByteSequence) value).size();
            }
            if (value instanceof byte[]) {
                return ((byte[]) value).length;
            }
            // Strings and any other object fall back to String.valueOf, counted in UTF-8 bytes.
            return String.valueOf(value).getBytes(StandardCharsets.UTF_8).length;
        }

        /**
         * Mirrors sizeOf branch for branch, with wire types 0 varint, 1 fixed64, 2
         * length-delimited and 5 fixed32; a branch changed in one method must change in the other.
         */
        private static void write(ByteUtils out, int number, Object value) {
            if (isDefault(value)) {
                return;
            }
            if (value instanceof List) {
                for (Object item : (List) value) {
                    // Null list items are skipped here just as sizeOf counts them as zero.
                    if (item != null) {
                        write(out, number, item);
                    }
                }
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                out.writeTag(number, 0);
                out.writeInt32(((Number) value).intValue());
            } else if (value instanceof Long) {
                out.writeTag(number, 0);
                out.writeVarint64((Long) value);
            } else if (value instanceof Float) {
                out.writeTag(number, 5);
                // Raw bits keep a NaN's exact bit pattern instead of collapsing it to one
                // canonical NaN.
                out.writeFixed32(Float.floatToRawIntBits((Float) value));
            } else if (value instanceof Double) {
                out.writeTag(number, 1);
                out.writeFixed64(Double.doubleToRawLongBits((Double) value));
            } else if (value instanceof Boolean) {
                out.writeTag(number, 0);
                out.writeByte((byte) 1);
            } else if (value instanceof IntValued) {
                out.writeTag(number, 0);
                out.writeInt32(((IntValued) value).getNumber());
            } else if (value instanceof GeneratedMessage) {
                // A nested message is written as a length prefix followed by its body, the same
                // length lengthOf counts.
                out.writeTag(number, 2);
                out.writeVarint32(((GeneratedMessage) value).j());
                ((GeneratedMessage) value).h(out);
            } else if (value instanceof ByteSequence) {
                out.writeTag(number, 2);
                out.writeByteSequence((ByteSequence) value);
            } else if (value instanceof byte[]) {
                out.writeTag(number, 2);
                out.writeVarint32(((byte[]) value).length);
                out.writeRaw((byte[]) value, ((byte[]) value).length);
            } else {
                out.writeTag(number, 2);
                out.writeString(String.valueOf(value));
            }
        }
    }
}
