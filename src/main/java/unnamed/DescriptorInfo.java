/*
 * The field number the encoder schemas pair with DescriptorTarget.class: new DescriptorInfo(tag).
 */
package unnamed;

public final class DescriptorInfo extends FieldTag {
    public DescriptorInfo(int tag) {
        super(tag);
    }
}
