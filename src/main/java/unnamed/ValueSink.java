/*
 * An object encoder: writes a value into the encoder context it is given (ProtobufDataEncoder
 * calls encode; registries hold it as an Acceptor). The encoder singletons name their one method
 * encode, accept, apply or check: encode hands on to accept, accept to apply, apply to check, and
 * check to an encode the singleton wrote, else to the Acceptor methods. So whichever name a
 * singleton wrote runs, whether it is called as encode or as accept.
 */
package unnamed;

public interface ValueSink extends Acceptor {
    default void encode(Object value, Object context) {
        accept(value, context);
    }

    @Override
    default void accept(Object value, Object context) {
        apply(value, context);
    }

    default void apply(Object value, Object context) {
        check(value, context);
    }

    default void check(Object value, Object context) {
        if (writesEncode()) {
            encode(value, context);
        } else {
            try {
                validate(value, context);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    // Whether the implementation declares its own encode (then encode does not come back here).
    private boolean writesEncode() {
        try {
            return getClass().getMethod("encode", Object.class, Object.class).getDeclaringClass() != ValueSink.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
