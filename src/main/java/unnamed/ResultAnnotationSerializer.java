/*
 * Registers a shared encoder instance. Its class initialiser builds a schema on ResultAnnotation
 * with five result properties and seals it.
 */
package unnamed;

public final class ResultAnnotationSerializer implements Acceptor, ValueSink, MessageEncoder {
    public static final ResultAnnotationSerializer INSTANCE = new ResultAnnotationSerializer();

    static {
        Class<ResultAnnotation> cls = ResultAnnotation.class;
        SchemaBuilder.register(SchemaBuilder.withResultType(ResultAnnotation.class, SchemaBuilder.withResultTag(SchemaBuilder.withResultType(cls, SchemaBuilder.withResultTag(SchemaBuilder.withResultType(cls, SchemaBuilder.withResultTag(SchemaBuilder.withResultType(cls, SchemaBuilder.withResultTag(SchemaBuilder.withResultType(cls, new BoolRule(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            vr encoderContext = (vr) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    // As a MessageEncoder (the third copy's role) it writes as accept does.
    @Override
    public final void encode(Object obj, Object obj2) {
        accept(obj, obj2);
    }

    // The registration of the second copy of this class (ResultAnnotationSerializer.2.java, merged here).
    static {
        SchemaBuilder.build(SchemaBuilder.annotate(ResultAnnotation.class, SchemaBuilder.withTag(SchemaBuilder.annotate(ResultAnnotation.class, new BoolRule(1)), 2)));
    }

    // The registration of the second copy of this class (ResultAnnotationSerializer.3.java, merged here).
    static {
        // The nesting is read inside out: BoolRule(1) comes first, then indexes 2, 3, 4 and 5 are
        // each added after the previous property, and only then is the result sealed.
        SchemaBuilder.seal(SchemaBuilder.withResultProperty(ResultAnnotation.class, SchemaBuilder.indexAfter(SchemaBuilder.withResultProperty(ResultAnnotation.class, SchemaBuilder.indexAfter(SchemaBuilder.withResultProperty(ResultAnnotation.class, SchemaBuilder.indexAfter(SchemaBuilder.withResultProperty(ResultAnnotation.class, SchemaBuilder.indexAfter(SchemaBuilder.withResultProperty(ResultAnnotation.class, new BoolRule(1)), 2)), 3)), 4)), 5)));
    }
}
