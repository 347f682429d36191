/*
 * The field number the encoder schemas pair with FieldTag.class: new FieldTagValue(tag).
 */
package unnamed;

public final class FieldTagValue extends FieldTag {
    public FieldTagValue(int tag) {
        super(tag);
    }
}
