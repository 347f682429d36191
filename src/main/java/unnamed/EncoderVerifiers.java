/*
 * The enum-value checks that the EncoderOptions schema names beside its enum fields\n *
 * (FieldKinds.FIELD_VERIFIER).
 */
package unnamed;

public final class EncoderVerifiers {
    public static final FieldKinds channels = FieldKinds.FIELD_VERIFIER;
    public static final FieldKinds metadata = FieldKinds.FIELD_VERIFIER;

    private EncoderVerifiers() {
    }
}
