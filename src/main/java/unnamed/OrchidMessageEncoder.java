/*
 * Encoder that RefineDictionary.registerMappers registers for OrchidMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class OrchidMessageEncoder implements ValueSink {
    public static final OrchidMessageEncoder INSTANCE = new OrchidMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OrchidMessage.class.cast(value);
    }
}
