/*
 * Encoder that RefineDictionary.registerMappers registers for HollowMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HollowMessageEncoder implements ValueSink {
    public static final HollowMessageEncoder INSTANCE = new HollowMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HollowMessage.class.cast(value);
    }
}
