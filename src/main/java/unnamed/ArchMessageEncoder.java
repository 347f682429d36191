/*
 * Encoder that RefineDictionary.registerMappers registers for ArchMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ArchMessageEncoder implements ValueSink {
    public static final ArchMessageEncoder INSTANCE = new ArchMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ArchMessage.class.cast(value);
    }
}
