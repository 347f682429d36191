/*
 * Registers a nested message description for ChainedRecordType when the class is loaded: an inner
 * message over ClassMapper(1), placed at index 2 inside an outer message. It also exposes a
 * singleton sink whose accept always throws, NullPointerException for null input and
 * ClassCastException otherwise.
 */
package unnamed;

public final class ChainedRecordLevelAdapter implements ValueSink {

    public static final ChainedRecordLevelAdapter INSTANCE = new ChainedRecordLevelAdapter();

    static {
        TypeRegistry.register(TypeRegistry.message(ChainedRecordType.class,
                TypeRegistry.index(TypeRegistry.message(ChainedRecordType.class, new ClassMapper(1)), 2)));
    }


    @Override
    public void accept(Object input, Object node) {
        if (input == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)node;
            // a null input always ends in a NullPointerException
            throw null;
        }

        throw new ClassCastException();
    }
}
