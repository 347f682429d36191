/*
 * Keeps one shared acceptor. When the class loads, it builds a seven-level message-field schema
 * for ResultAnnotation: a BoolRule(1) field wrapped in turn with message tags 2 through 7. The
 * result is passed to FieldSchemas.fail.
 */
package unnamed;

public final class ResultAnnotationDescriptor implements Acceptor {
    public static final ResultAnnotationDescriptor INSTANCE;

    static {
        ResultAnnotationDescriptor resultAnnotationDescriptor = new ResultAnnotationDescriptor();
        INSTANCE = resultAnnotationDescriptor;

        Class<ResultAnnotation> classResult = ResultAnnotation.class;
        FieldSchemas.fail(FieldSchemas.addMessageField(ResultAnnotation.class,
                FieldSchemas.withMessageTag(FieldSchemas.addMessageField(ResultAnnotation.class, FieldSchemas.withMessageTag(FieldSchemas.addMessageField(ResultAnnotation.class, FieldSchemas.withMessageTag(FieldSchemas.addMessageField(ResultAnnotation.class, FieldSchemas.withMessageTag(FieldSchemas.addMessageField(ResultAnnotation.class, FieldSchemas.withMessageTag(FieldSchemas.addMessageField(ResultAnnotation.class, FieldSchemas.withMessageTag(FieldSchemas.addMessageField(classResult, new BoolRule(1)), 2)), 3)), 4)), 5)), 6)), 7)));

    }

    @Override
    public final void accept(Object value, Object encoderContext) {
        // accept never returns normally: null throws NullPointerException after the context is
        // cast to EncoderContext, and everything else throws ClassCastException.
        if (value == null) {
            EncoderContext encoderContextCopy = (EncoderContext) encoderContext;
            throw null;
        }
        throw new java.lang.ClassCastException();
    }
}
