/*
 * A generated lite message that can carry extension fields (fields, a FieldSet, frozen with the
 * message); its dispatch method is i(int, ao0).
 */
package unnamed;

public abstract class ProtoLiteBase extends LiteMessage {
    public FieldSet fields = FieldSet.EMPTY_INSTANCE;

    public final boolean isMutable() {
        return this.mutable;
    }
}
