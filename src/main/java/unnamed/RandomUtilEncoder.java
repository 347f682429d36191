/*
 * Encoder that RefineDictionary.registerMappers registers for RandomUtil. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class RandomUtilEncoder implements ValueSink {
    public static final RandomUtilEncoder INSTANCE = new RandomUtilEncoder();

    @Override
    public final void accept(Object value, Object context) {
        RandomUtil.class.cast(value);
    }
}
