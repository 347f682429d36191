/*
 * The fallback encoders the registries share, by kind (4, 6 and 8): a value whose class has no
 * encoder registered reaches one of them, and it refuses the value with EncodingException.
 */
package unnamed;

public final class BuiltinEncoder implements ValueSink {
    public final int kind;

    public BuiltinEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
