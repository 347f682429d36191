/*
 * The enum-value check a message schema names beside an enum field (FieldKinds.FIELD_VERIFIER).
 */
package unnamed;

public final class Marker {
    public static final FieldKinds VERIFIER = FieldKinds.FIELD_VERIFIER;

    private Marker() {
    }
}
