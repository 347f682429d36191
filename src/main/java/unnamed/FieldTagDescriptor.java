/*
 * The field number the encoder schemas pair with FieldTag.class: new FieldTagDescriptor(tag).
 */
package unnamed;

public final class FieldTagDescriptor extends FieldTag {
    public FieldTagDescriptor(int tag) {
        super(tag);
    }
}
