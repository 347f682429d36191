/*
 * Encoder that RefineDictionary.registerMappers registers for AspenMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SchemaAdapter implements ValueSink {
    public static final SchemaAdapter INSTANCE = new SchemaAdapter();

    @Override
    public final void accept(Object value, Object context) {
        AspenMessage.class.cast(value);
    }
}
