/*
 * The field number the encoder schemas pair with ProtoTag.class: new ProtoTagDescriptor(tag).
 */
package unnamed;

public final class ProtoTagDescriptor extends FieldTag {
    public ProtoTagDescriptor(int tag) {
        super(tag);
    }
}
