/*
 * A value encoder: takes a value and the context it is written to. The encoder singletons name
 * their one method accept, validate or handle; each of the other two hands on to it.
 */
package unnamed;

public interface Acceptor {
    default void accept(Object value, Object context) throws java.io.IOException {
        validate(value, context);
    }

    default void validate(Object value, Object context) throws java.io.IOException {
        handle(value, context);
    }

    default void handle(Object value, Object context) throws java.io.IOException {
        throw new IllegalStateException("No encoder for " + (value == null ? "null" : value.getClass().getName()));
    }
}
