/*
 * Writes a value as JSON to a writer for the log upload: strings, numbers, booleans, enums (by
 * name), byte arrays (Base64), collections, arrays and maps directly; any other class through
 * the object encoder registered for it, which adds the fields of a JSON object through this
 * context (add, addLong), or through a value encoder, or else the fallback encoder. A class with
 * no encoder fails with EncodingException. finish ends the document.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Picks a JSON shape in writeValue by the value's runtime type and recurses into collections,
 * arrays and map values. Registered encoders call back into add and addLong, which each write a
 * property name, so they rely on writeValue having opened an object first. Encoders are found by
 * the exact runtime class, so a subclass of a registered type does not match its parent's encoder.
 */
public final class ProtoEncoder implements ObjectEncoderContext {
    public final Writer writer;
    public final JsonWriter json;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Acceptor fallbackEncoder;
    /**
     * When true, map entries and add() calls whose value is null are left out instead of written
     * as null; addLong and a bare null passed to encode are not affected.
     */
    public final boolean ignoreNullValues;

    public ProtoEncoder(Writer writer, Map objectEncoders, Map valueEncoders, Acceptor fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public final ProtoEncoder encode(Object value) throws IOException {
        writeValue(value);
        return this;
    }

    public final void finish() throws IOException {
        // Flushing the JsonWriter also flushes the writer it wraps.
        this.json.flush();
    }

    private void writeValue(Object value) throws IOException {
        if (value == null) {
            this.json.nullValue();
        } else if (value instanceof Number) {
            this.json.value((Number) value);
        } else if (value instanceof Boolean) {
            this.json.value(((Boolean) value).booleanValue());
        } else if (value instanceof CharSequence || value instanceof Character) {
            this.json.value(value.toString());
        } else if (value instanceof Enum) {
            this.json.value(((Enum) value).name());
        } else if (value instanceof byte[]) {
            this.json.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Collection) {
            this.json.beginArray();
            for (Object element : (Collection) value) {
                writeValue(element);
            }
            this.json.endArray();
        } else if (value instanceof Object[]) {
            this.json.beginArray();
            for (Object element : (Object[]) value) {
                writeValue(element);
            }
            this.json.endArray();
        } else if (value instanceof Map) {
            this.json.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                // The key is skipped together with its value, so no dangling name is left in the
                // object.
                if (pair.getValue() == null && this.ignoreNullValues) {
                    continue;
                }
                // String.valueOf turns a non-string key such as Integer 7 into the name "7", and a
                // null key into "null".
                this.json.name(String.valueOf(pair.getKey()));
                writeValue(pair.getValue());
            }
            this.json.endObject();
        } else {
            // An object encoder takes priority over a value encoder, and both take priority over
            // the fallback.
            Acceptor objectEncoder = (Acceptor) this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                this.json.beginObject();
                objectEncoder.accept(value, this);
                this.json.endObject();
                return;
            }
            ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                // No object is opened around a value encoder, so whatever it writes stands in
                // place of the value itself.
                valueEncoder.encode(value, this);
                return;
            }
            if (this.fallbackEncoder != null) {
                this.json.beginObject();
                this.fallbackEncoder.accept(value, this);
                this.json.endObject();
                return;
            }
            // Reached only when neither map has the exact class and no fallback was supplied.
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        if (value == null && this.ignoreNullValues) {
            return this;
        }
        this.json.name(field.getName());
        writeValue(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        // There is no null check here because a primitive long can never be null.
        this.json.name(field.getName());
        this.json.value(value);
        return this;
    }
}
