/*
 * Encoder that AppComponents.registerFactories registers for ConfigRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ConfigRecordEncoder implements ValueSink {
    public static final ConfigRecordEncoder INSTANCE = new ConfigRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ConfigRecord.class.cast(value);
    }
}
