/*
 * The field number the encoder schemas pair with VoidMessage.class: new TypeArgDescriptor(tag).
 */
package unnamed;

public final class TypeArgDescriptor extends FieldTag implements TypeArgument {
    public TypeArgDescriptor(int tag) {
        super(tag);
    }
}
