/*
 * Encoder that RefineDictionary.registerMappers registers for YarrowMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class YarrowMessageEncoder implements ValueSink {
    public static final YarrowMessageEncoder INSTANCE = new YarrowMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        YarrowMessage.class.cast(value);
    }
}
