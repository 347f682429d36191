/*
 * Encoder that RefineDictionary.registerMappers registers for HashCapacities. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HashCapacitiesEncoder implements ValueSink {
    public static final HashCapacitiesEncoder INSTANCE = new HashCapacitiesEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HashCapacities.class.cast(value);
    }
}
