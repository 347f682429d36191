/*
 * The field number the encoder schemas pair with FieldTag.class: new FieldTagFactory(tag).
 */
package unnamed;

public final class FieldTagFactory extends FieldTag {
    public FieldTagFactory(int tag) {
        super(tag);
    }
}
