/*
 * The field number the encoder schemas pair with TaggedMessage, TaggedRecord, TaggedRecordType and
 * FieldTag.class: new TagDescriptor(tag).
 */
package unnamed;

public final class TagDescriptor extends FieldTag {
    public TagDescriptor(int tag) {
        super(tag);
    }
}
