/*
 * Builder base for extendable lite messages. It makes the extension field set immutable before
 * handing the message out, and gives a builder its own copy of that set before it edits it.
 */
package unnamed;

public abstract class MutableMessageBase extends MessageBuilderBase {
    @Override
    public final LiteMessage toBuilder() {
        // An instance that is no longer mutable was already built, so it is returned as it is,
        // without touching its fields.
        boolean hasFields = ((ProtoLiteBase) this.instance).isMutable();
        LiteMessage message = (LiteMessage) this.instance;

        if (!hasFields) {
            return (ProtoLiteBase) message;
        }

        // Freeze the extension fields before building.
        ((ProtoLiteBase) message).fields.makeImmutable();

        return (ProtoLiteBase) super.toBuilder();
    }

    @Override
    public final ValueBuilder buildPartial() {
        // Follows the same steps as toBuilder, ending in the parent toBuilder.
        boolean hasFields = ((ProtoLiteBase) this.instance).isMutable();
        LiteMessage message = (LiteMessage) this.instance;

        if (!hasFields) {
            return (ProtoLiteBase) message;
        }

        ((ProtoLiteBase) message).fields.makeImmutable();

        return (ProtoLiteBase) super.toBuilder();
    }

    @Override
    public final void ensureOwnFields() {
        super.ensureOwnFields();

        ProtoLiteBase outer = (ProtoLiteBase) this.instance;
        // The shared EMPTY_INSTANCE is never replaced. Any other field set is replaced with its
        // clone(), so edits made through this builder do not reach a set shared with a built
        // message.
        if (outer.fields != FieldSet.EMPTY_INSTANCE) {
            outer.fields = outer.fields.clone();
        }
    }

    public MutableMessageBase(LiteMessage wrapped) {
        super(wrapped);
    }
}
