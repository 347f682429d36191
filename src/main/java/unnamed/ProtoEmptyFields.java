/*
 * The frozen empty list a new message's repeated field starts with (FieldArrayList.EMPTY).
 */
package unnamed;

public final class ProtoEmptyFields {
    public static final ProtoFieldList EMPTY = (ProtoFieldList) FieldArrayList.EMPTY;

    private ProtoEmptyFields() {
    }
}
