/*
 * Encoder that RefineDictionary.registerMappers registers for BeaconMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BeaconMessageEncoder implements ValueSink {
    public static final BeaconMessageEncoder INSTANCE = new BeaconMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BeaconMessage.class.cast(value);
    }
}
