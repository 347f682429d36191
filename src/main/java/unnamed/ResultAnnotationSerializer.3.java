/*
 * Registers a shared encoder instance. Its class initialiser builds a schema on ResultAnnotation
 * with five result properties and seals it.
 */
package unnamed;

public final class ResultAnnotationSerializer implements MessageEncoder {
    public static final ResultAnnotationSerializer INSTANCE = new ResultAnnotationSerializer();

    static {
        // The nesting is read inside out: BoolRule(1) comes first, then indexes 2, 3, 4 and 5 are
        // each added after the previous property, and only then is the result sealed.
        SchemaBuilder.seal(SchemaBuilder.withResultProperty(ResultAnnotation.class, SchemaBuilder.indexAfter(SchemaBuilder.withResultProperty(ResultAnnotation.class, SchemaBuilder.indexAfter(SchemaBuilder.withResultProperty(ResultAnnotation.class, SchemaBuilder.indexAfter(SchemaBuilder.withResultProperty(ResultAnnotation.class, SchemaBuilder.indexAfter(SchemaBuilder.withResultProperty(ResultAnnotation.class, new BoolRule(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncodingSink encodingSink = (EncodingSink) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
