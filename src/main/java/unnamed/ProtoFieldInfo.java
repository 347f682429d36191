/*
 * The field number the encoder schemas pair with ErrorDetails.class: new ProtoFieldInfo(tag).
 */
package unnamed;

public final class ProtoFieldInfo extends FieldTag {
    public ProtoFieldInfo(int tag) {
        super(tag);
    }
}
