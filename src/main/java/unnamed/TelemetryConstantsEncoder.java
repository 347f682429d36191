/*
 * Encoder that AppComponents.registerFactories registers for TelemetryConstants. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class TelemetryConstantsEncoder implements ValueSink {
    public static final TelemetryConstantsEncoder INSTANCE = new TelemetryConstantsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TelemetryConstants.class.cast(value);
    }
}
