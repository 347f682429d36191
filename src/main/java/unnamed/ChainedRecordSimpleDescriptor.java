/*
 * Keeps one shared acceptor and, when the class loads, builds a two-level field schema for
 * ChainedRecordType (a ClassMapper(1) field wrapped with tag 2) and hands it to FieldSchemas.fail.
 */
package unnamed;

public final class ChainedRecordSimpleDescriptor implements Acceptor {
    public static final ChainedRecordSimpleDescriptor INSTANCE;

    static {
        ChainedRecordSimpleDescriptor chainedRecordSimpleDescriptor = new ChainedRecordSimpleDescriptor();
        INSTANCE = chainedRecordSimpleDescriptor;

        Class<ChainedRecordType> classChain = ChainedRecordType.class;
        FieldSchemas.fail(FieldSchemas.field(ChainedRecordType.class,
                FieldSchemas.withTag(FieldSchemas.field(classChain, new ClassMapper(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object encoderContext) {
        // A null value throws NullPointerException once the context is cast; a non-null value
        // throws ClassCastException.
        if (value == null) {
            EncoderContext encoderContextCopy = (EncoderContext) encoderContext;
            throw null;
        }
        throw new java.lang.ClassCastException();
    }

}
