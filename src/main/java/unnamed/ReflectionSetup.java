/*
 * Builds a schema descriptor for ResultAnnotation in its static block when the class loads. accept
 * never returns normally: a null codec ends in a NullPointerException, and any other value ends in
 * a ClassCastException.
 */
package unnamed;

public final class ReflectionSetup implements ValueSink {
    public static final ReflectionSetup INSTANCE = new ReflectionSetup();

    static {
        SchemaBuilder.descriptor(SchemaBuilder.annotate(
                ResultAnnotation.class,
                SchemaBuilder.tag(SchemaBuilder.annotate(ResultAnnotation.class, new BoolRule(1)), 2)
        ));
    }

    @Override
    public final void accept(Object codec, Object annotation) {
        if (codec == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) annotation;
            throw null;
        }
        throw new ClassCastException();
    }
}
