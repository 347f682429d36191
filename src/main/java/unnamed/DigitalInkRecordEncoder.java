/*
 * Encoder that AppComponents.registerFactories registers for DigitalInkRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class DigitalInkRecordEncoder implements ValueSink {
    public static final DigitalInkRecordEncoder INSTANCE = new DigitalInkRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DigitalInkRecord.class.cast(value);
    }
}
