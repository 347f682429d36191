/*
 * The field number the encoder schemas pair with TaggedMessage and ProtoMessage.class: new
 * TagArgDescriptor(tag).
 */
package unnamed;

public final class TagArgDescriptor extends FieldTag {
    public TagArgDescriptor(int tag) {
        super(tag);
    }
}
