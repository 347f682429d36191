/*
 * Keeps one shared acceptor and, on class load, builds a two-level message-field schema for
 * ResultAnnotation (a BoolRule(1) field wrapped with message tag 2) and passes it to
 * FieldSchemas.fail.
 */
package unnamed;

public final class ResultAnnotationSimpleDescriptor implements Acceptor {
    public static final ResultAnnotationSimpleDescriptor INSTANCE;

    static {
        ResultAnnotationSimpleDescriptor resultAnnotationSimpleDescriptor = new ResultAnnotationSimpleDescriptor();
        INSTANCE = resultAnnotationSimpleDescriptor;

        Class<ResultAnnotation> classResult = ResultAnnotation.class;
        FieldSchemas.fail(FieldSchemas.addMessageField(ResultAnnotation.class,
                FieldSchemas.withMessageTag(FieldSchemas.addMessageField(classResult, new BoolRule(1)), 2)));

    }

    @Override
    public final void accept(Object value, Object encoderContext) {
        // Null values throw NullPointerException and all others throw ClassCastException.
        if (value == null) {
            EncoderContext encoderContextCopy = (EncoderContext) encoderContext;
            throw null;
        }
        throw new java.lang.ClassCastException();
    }
}
