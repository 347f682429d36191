/*
 * An object encoder whose one method is named a(value, context); every other encoder name hands
 * on to it.
 */
package unnamed;

public interface ur extends ValueSink {
    void a(Object value, Object context);

    @Override
    default void accept(Object value, Object context) {
        a(value, context);
    }
}
