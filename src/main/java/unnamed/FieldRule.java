/*
 * The field number the encoder schemas pair with FieldAnnotation.class: new FieldRule(tag).
 */
package unnamed;

public final class FieldRule extends FieldTag {
    public FieldRule(int tag) {
        super(tag);
    }
}
