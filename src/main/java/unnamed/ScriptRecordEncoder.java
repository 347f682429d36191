/*
 * Encoder that AppComponents.registerFactories registers for ScriptRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ScriptRecordEncoder implements ValueSink {
    public static final ScriptRecordEncoder INSTANCE = new ScriptRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ScriptRecord.class.cast(value);
    }
}
