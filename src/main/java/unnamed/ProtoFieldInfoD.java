/*
 * The field number the encoder schemas pair with MessageType.class: new ProtoFieldInfoD(tag).
 */
package unnamed;

public final class ProtoFieldInfoD extends FieldTag {
    public ProtoFieldInfoD(int tag) {
        super(tag);
    }
}
