/*
 * Encoder that RefineDictionary.registerMappers registers for BadgeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BadgeMessageEncoder implements ValueSink {
    public static final BadgeMessageEncoder INSTANCE = new BadgeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BadgeMessage.class.cast(value);
    }
}
