/*
 * The enum-value check the P2pConfig schema names beside its interval field
 * (FieldKinds.FIELD_VERIFIER).
 */
package unnamed;

public final class P2pConfigVerifiers {
    public static final FieldKinds interval = FieldKinds.FIELD_VERIFIER;

    private P2pConfigVerifiers() {
    }
}
