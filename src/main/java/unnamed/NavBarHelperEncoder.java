/*
 * Encoder that RefineDictionary.registerMappers registers for NavBarHelper. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class NavBarHelperEncoder implements ValueSink {
    public static final NavBarHelperEncoder INSTANCE = new NavBarHelperEncoder();

    @Override
    public final void accept(Object value, Object context) {
        NavBarHelper.class.cast(value);
    }
}
