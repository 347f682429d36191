/*
 * Keeps one shared acceptor whose static initializer builds a three-level field schema for
 * ChainedRecordType (a ClassMapper(1) field wrapped with tag 2, then tag 3) and passes it to
 * FieldSchemas.fail.
 */
package unnamed;

public final class ChainedRecordDescriptor implements Acceptor {
    public static final ChainedRecordDescriptor INSTANCE;

    static {
        ChainedRecordDescriptor chainedRecordDescriptor = new ChainedRecordDescriptor();
        INSTANCE = chainedRecordDescriptor;

        Class<ChainedRecordType> classChain = ChainedRecordType.class;
        Class<ChainedRecordType> classChain2 = ChainedRecordType.class;
        FieldSchemas.fail(FieldSchemas.field(ChainedRecordType.class,
                FieldSchemas.withTag(FieldSchemas.field(classChain2, FieldSchemas.withTag(FieldSchemas.field(classChain, new ClassMapper(1)), 2)), 3)));

    }

    @Override
    public final void accept(Object value, Object encoderContext) {
        // accept never returns normally: a null value throws NullPointerException after the
        // context is cast to EncoderContext, and any other value throws ClassCastException.
        if (value == null) {
            EncoderContext encoderContextCopy = (EncoderContext) encoderContext;
            throw null;
        }
        throw new java.lang.ClassCastException();
    }
}
