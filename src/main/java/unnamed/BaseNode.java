/*
 * The field number the encoder schemas pair with ChainedType.class: new BaseNode(tag).
 */
package unnamed;

public final class BaseNode extends FieldTag {
    public BaseNode(int tag) {
        super(tag);
    }
}
