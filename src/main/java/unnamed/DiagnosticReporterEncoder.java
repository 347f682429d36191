/*
 * Encoder that AppComponents.registerFactories registers for DiagnosticReporter. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class DiagnosticReporterEncoder implements ValueSink {
    public static final DiagnosticReporterEncoder INSTANCE = new DiagnosticReporterEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DiagnosticReporter.class.cast(value);
    }
}
