/*
 * The field number the encoder schemas pair with EncodingTag.class: new EncodingTagDescriptor(tag).
 */
package unnamed;

public final class EncodingTagDescriptor extends FieldTag {
    public EncodingTagDescriptor(int tag) {
        super(tag);
    }
}
