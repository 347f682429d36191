/*
 * The field number the encoder schemas pair with ClassDescriptor.class: new DefaultDescriptor(tag).
 */
package unnamed;

public final class DefaultDescriptor extends FieldTag {
    public DefaultDescriptor(int tag) {
        super(tag);
    }
}
