/*
 * The field number the encoder schemas pair with TaggedMessage.class: new TaggedArgDescriptor(tag).
 */
package unnamed;

public final class TaggedArgDescriptor extends FieldTag {
    public TaggedArgDescriptor(int tag) {
        super(tag);
    }
}
