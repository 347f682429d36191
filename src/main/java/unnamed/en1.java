/*
 * Encoder that TypedFactory.registerMappings registers for fa2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class en1 implements ValueSink {
    public static final en1 a = new en1();

    @Override
    public final void accept(Object value, Object context) {
        fa2.class.cast(value);
    }
}
