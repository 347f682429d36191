/*
 * Encoder that AppComponents.registerFactories registers for ProcessKiller. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProcessKillerEncoder implements ValueSink {
    public static final ProcessKillerEncoder INSTANCE = new ProcessKillerEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ProcessKiller.class.cast(value);
    }
}
