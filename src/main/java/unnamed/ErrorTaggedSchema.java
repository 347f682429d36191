/*
 * Singleton acceptor that builds an error schema once when the class loads: field info 1, typed
 * ErrorDetails, error tag 2, typed again, finished. accept throws on any input.
 */
package unnamed;

public final class ErrorTaggedSchema implements Acceptor {
    public static final ErrorTaggedSchema INSTANCE = new ErrorTaggedSchema();

    static {
        ProtoFieldInfo fieldInfo = new ProtoFieldInfo(1);
        SchemaBuilder.finish(SchemaBuilder.withErrorType(ErrorDetails.class, SchemaBuilder.tagError(SchemaBuilder.withErrorType(ErrorDetails.class, fieldInfo), 2)));
    }

    @Override // unnamed.Acceptor
    public final void accept(Object message, Object context) {
        if (message == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
