/*
 * The field number the encoder schemas pair with TagDetails.class: new TagFactory(tag).
 */
package unnamed;

public final class TagFactory extends FieldTag {
    public TagFactory(int tag) {
        super(tag);
    }
}
