/*
 * The field number the encoder schemas pair with ResultAnnotation.class: new KeyedMapper(tag).
 */
package unnamed;

public final class KeyedMapper extends FieldTag {
    public KeyedMapper(int tag) {
        super(tag);
    }
}
