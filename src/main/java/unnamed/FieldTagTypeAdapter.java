/*
 * Builds, once at class initialization, a schema holding a single FieldTag descriptor numbered 1,
 * and exposes one shared instance as a ValueSink.
 */
package unnamed;

public final class FieldTagTypeAdapter implements ValueSink {
    public static final FieldTagTypeAdapter INSTANCE = new FieldTagTypeAdapter();

    static {
        SchemaBuilder.build(SchemaBuilder.withFieldTag(FieldTag.class, new FieldTagDescriptor(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
