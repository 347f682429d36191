/*
 * Encoder that AppComponents.registerFactories registers for BuildRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class BuildRecordEncoder implements ValueSink {
    public static final BuildRecordEncoder INSTANCE = new BuildRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BuildRecord.class.cast(value);
    }
}
