/*
 * Encoder that RefineDictionary.registerMappers registers for MapleMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MapleMessageEncoder implements ValueSink {
    public static final MapleMessageEncoder INSTANCE = new MapleMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MapleMessage.class.cast(value);
    }
}
