/*
 * Encoder that AppComponents.registerFactories registers for SymbolRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class SymbolRecordEncoder implements ValueSink {
    public static final SymbolRecordEncoder INSTANCE = new SymbolRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SymbolRecord.class.cast(value);
    }
}
