/*
 * The enum-value check a message schema names beside an enum field (FieldKinds.FIELD_VERIFIER).
 */
package unnamed;

public final class FieldVerifiers {
    public static final FieldKinds DEFAULT = FieldKinds.FIELD_VERIFIER;

    private FieldVerifiers() {
    }
}
