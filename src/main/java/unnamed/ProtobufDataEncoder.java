/*
 * Serializes objects into the Protocol Buffers wire format, writing each field as a varint tag
 * (field number shifted left three, ORed with the wire type) followed by its payload. encodeObject
 * picks a payload form from the value's runtime type and hands integers to encodeInt or
 * encodeLong, which read the field's MessageType annotation to choose plain varint, zigzag or
 * fixed-width output. Nested messages go through encodeNested, which points the shared out stream
 * at a counting stream to measure a length before writing for real, so writes during encoding must
 * go through these methods and the out field.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProtobufDataEncoder implements ObjectEncoderContext, ClassCastHelper, ValueTarget, ValueWriter,
        EncodingSink, SinkTarget, CallbackNode2 {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final FieldDescriptor keyDescriptor = new FieldDescriptor("key",
            SchemaBuilder.asProperties(SchemaBuilder.mapWith(MessageType.class, new ConstantFactory(1))));

    public static final FieldDescriptor valueDescriptor = new FieldDescriptor("value",
            SchemaBuilder.asProperties(SchemaBuilder.mapWith(MessageType.class, new ConstantFactory(2))));

    /**
     * Shared sink used by encodeObject to write each Map entry as its own length-delimited
     * sub-message.
     */
    public static final MapEntryEncoder mapEntryEncoder = new MapEntryEncoder((byte) 7);

    /**
     * Not final because encodeNested swaps in a counting stream while measuring and restores it
     * afterwards; every write path reads this field rather than holding its own reference.
     */
    public OutputStream out;
    /**
     * Both maps are looked up by the value's exact class with value.getClass(), with no superclass
     * or interface search, so a subclass needs its own entry.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    // reused for every value written through a ValueEncoder
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this, (byte) 3);

    public ProtobufDataEncoder(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    /**
     * Every tag-writing path gets the field number here, so an unconfigured field fails the same
     * way everywhere, with EncodingException.
     */
    public static int fieldNumber(FieldDescriptor descriptor) {
        MessageType pb = (MessageType) descriptor.getAnnotation(MessageType.class);
        if (pb == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return pb.code();
    }

    /**
     * Entry point for a field set directly on a message: fromField is true, so default values
     * (empty, zero, false) are left out of the output.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fd, Object value) throws IOException {
        encodeObject(fd, value, true);
        return this;
    }

    /**
     * Branches are tried in order, so Double and Float are caught before the generic Number case,
     * and a class registered in objectEncoders wins over IntValued or Enum handling. fromField
     * true means a direct message field whose default is skipped; elements of a Collection or Map
     * pass false, so an empty string or zero inside a repeated field is still written.
     */
    public final void encodeObject(FieldDescriptor descriptor, Object value, boolean fromField) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence s = (CharSequence) value;
            if (fromField && s.length() == 0) {
                return;
            }
            // Wire type 2: tag, byte count as a varint, then the bytes; the count is of UTF-8
            // bytes, not characters, so "é" writes length 2.
            writeVarint32(2 | fieldNumber(descriptor) << 3);
            byte[] bytes = s.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        }
        if (value instanceof Collection) {
            for (Object o : (Collection) value) {
                encodeObject(descriptor, o, false);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                encodeNested(mapEntryEncoder, descriptor, entry, false);
            }
            return;
        }
        if (value instanceof Double) {
            double d = (Double) value;
            // -0.0 compares equal to 0.0, so a negative zero is omitted as a default too.
            if (fromField && d == 0.0) {
                return;
            }
            // Wire type 1 with eight little-endian bytes; the Float branch below uses wire type 5
            // with four.
            writeVarint32(1 | fieldNumber(descriptor) << 3);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
            return;
        }
        if (value instanceof Float) {
            float f = (Float) value;
            if (fromField && f == 0.0F) {
                return;
            }
            writeVarint32(5 | fieldNumber(descriptor) << 3);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            return;
        }
        // Integer, Short, Byte and any other Number are widened to long, so a negative int goes
        // through the 64-bit path; under the plain encoding -1 becomes a ten-byte varint.
        if (value instanceof Number) {
            encodeLong(descriptor, ((Number) value).longValue(), fromField);
            return;
        }
        // Written as 1 or 0 through encodeInt, so false is omitted for a direct field.
        if (value instanceof Boolean) {
            encodeInt(descriptor, ((Boolean) value).booleanValue() ? 1 : 0, fromField);
            return;
        }
        if (!(value instanceof byte[])) {
            ValueSink sink = (ValueSink) objectEncoders.get(value.getClass());
            if (sink != null) {
                encodeNested(sink, descriptor, value, fromField);
                return;
            }
            ValueEncoder encoder = (ValueEncoder) valueEncoders.get(value.getClass());
            if (encoder != null) {
                // One context object is reused for every call, so its three settings are
                // overwritten each time; skipDefault carries the fromField flag into the
                // ValueEncoder.
                ValueEncoderContext vec = valueContext;
                vec.inlineValues = false;
                vec.fieldDescriptor = descriptor;
                vec.skipDefault = fromField;
                encoder.encode(value, vec);
                return;
            } else if (value instanceof IntValued) {
                encodeInt(descriptor, ((IntValued) value).intValue(), true);
                return;
            } else if (value instanceof Enum) {
                encodeInt(descriptor, ((Enum) value).ordinal(), true);
                return;
            } else {
                // Any other class falls back to MapRegistry.KIND_EIGHT and is written as a nested
                // message.
                encodeNested(MapRegistry.KIND_EIGHT, descriptor, value, fromField);
                return;
            }
        }
        byte[] b = (byte[]) value;
        if (fromField && b.length == 0) {
            return;
        }
        // Byte arrays use the same length-delimited form as strings, without any charset step.
        writeVarint32(2 | fieldNumber(descriptor) << 3);
        writeVarint32(b.length);
        out.write(b);
    }

    /**
     * Writes nothing for a zero direct field. The category ordinal picks the form: 0 is a plain
     * varint under wire type 0, 1 is zigzag under wire type 0, 2 is four fixed bytes under wire
     * type 5; any other ordinal writes nothing at all.
     */
    public final void encodeInt(FieldDescriptor fd, int value, boolean fromField) throws IOException {
        if (!fromField || value != 0) {
            MessageType pb = (MessageType) fd.getAnnotation(MessageType.class);
            if (pb == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            switch (pb.category().ordinal()) {
                case 1:
                    // Zigzag maps signed to unsigned so small magnitudes stay short: -1 becomes 1,
                    // 1 becomes 2, -2 becomes 3.
                    int zigzag = (value >> 31) ^ (value << 1);
                    writeVarint32(pb.code() << 3);
                    writeVarint32(zigzag);
                    break;
                case 2:
                    writeVarint32(pb.code() << 3 | 5);
                    out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                    break;
                case 0:
                    writeVarint32(pb.code() << 3);
                    // A negative value takes five bytes here, because writeVarint32 shifts with
                    // >>> and so treats it as unsigned.
                    writeVarint32(value);
                    break;
            }
        }
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor fd, long value) throws IOException {
        encodeLong(fd, value, true);
        return this;
    }

    /**
     * Same category rules as encodeInt, with 64-bit zigzag and an eight-byte fixed form under wire
     * type 1.
     */
    public final void encodeLong(FieldDescriptor fd, long value, boolean fromField) throws IOException {
        if (!fromField || value != 0) {
            MessageType pb = (MessageType) fd.getAnnotation(MessageType.class);
            if (pb == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            switch (pb.category().ordinal()) {
                case 1:
                    long zigzag = (value >> 63) ^ (value << 1);
                    writeVarint32(pb.code() << 3);
                    writeVarint64(zigzag);
                    break;
                case 2:
                    writeVarint32(pb.code() << 3 | 1);
                    out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                    break;
                case 0:
                    writeVarint32(pb.code() << 3);
                    writeVarint64(value);
                    break;
            }
        }
    }

    /**
     * Runs sink.encode twice, first to measure and then to write, so a sink must produce identical
     * output both times; nesting multiplies the work, since each level's measuring pass also
     * measures its children.
     */
    public final void encodeNested(ValueSink sink, FieldDescriptor descriptor, Object value, boolean fromField) throws IOException {
        // measure the sub-message length by running encode into a counting stream
        ByteCountingStream counter = new ByteCountingStream((byte) 3);
        counter.count = 0L;
        long length;
        try {
            OutputStream realOut = out;
            out = counter;
            // The finally restores the real stream even when encode throws; without it later
            // writes would go into the counter and be lost.
            try {
                sink.encode(value, this);
            } finally {
                out = realOut;
            }
            length = counter.count;
        } catch (Throwable t) {
            try {
                counter.close();
            } catch (Throwable t2) {
                t.addSuppressed(t2);
            }
            throw t;
        }
        counter.close();
        // The length is only known after measuring, so the empty check comes here; an empty
        // sub-message is dropped only for a direct field, and inside a collection or map it is
        // still written with length 0.
        if (fromField && length == 0) {
            return;
        }
        writeVarint32(2 | fieldNumber(descriptor) << 3);
        writeVarint64(length);
        sink.encode(value, this);
    }

    /**
     * Seven bits per byte, low bits first, high bit set on every byte but the last: 300 writes
     * 0xAC then 0x02. The unsigned shift makes a negative value end after five bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        for (;;) {
            int i = value & 127;
            value >>>= 7;
            if (value == 0) {
                out.write(i);
                return;
            }
            out.write(i | 128);
        }
    }

    /**
     * Same scheme over 64 bits; a negative long always takes ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        for (;;) {
            int i = ((int) value) & 127;
            value >>>= 7;
            if (value == 0) {
                out.write(i);
                return;
            }
            out.write(i | 128);
        }
    }
}
