/*
 * Holds one shared instance and, when the class loads, registers a shorter FieldAnnotation chain
 * with SchemaBuilder.
 */
package unnamed;

public final class ConfigRegistrar2 implements ValueSink {
    public static final ConfigRegistrar2 instance;
    
    @Override
    public final void accept(final Object value, final Object context) {
        if (value == null) {
            final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        instance = new ConfigRegistrar2();
        // Read from the inside out, the chain wraps AnnotationBuilder(1), tags it 2, wraps, tags 3
        // and wraps once more, three wraps in all.
        SchemaBuilder.register(SchemaBuilder.wrap(FieldAnnotation.class, SchemaBuilder.tag(SchemaBuilder.wrap(FieldAnnotation.class, SchemaBuilder.tag(SchemaBuilder.wrap(FieldAnnotation.class, new AnnotationBuilder(1)), 2)), 3)));
    }
}
