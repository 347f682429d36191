/*
 * Encoder that RefineDictionary.registerMappers registers for CanalMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CanalMessageEncoder implements ValueSink {
    public static final CanalMessageEncoder INSTANCE = new CanalMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CanalMessage.class.cast(value);
    }
}
