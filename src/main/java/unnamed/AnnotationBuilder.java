/*
 * The field number the encoder schemas pair with FieldAnnotation.class: new AnnotationBuilder(tag).
 */
package unnamed;

public final class AnnotationBuilder extends FieldTag {
    public AnnotationBuilder(int tag) {
        super(tag);
    }
}
