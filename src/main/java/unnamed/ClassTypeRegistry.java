/*
 * Encoder that RefineDictionary.registerMappers registers for MesaMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ClassTypeRegistry implements ValueSink {
    public static final ClassTypeRegistry INSTANCE = new ClassTypeRegistry();

    @Override
    public final void accept(Object value, Object context) {
        MesaMessage.class.cast(value);
    }
}
