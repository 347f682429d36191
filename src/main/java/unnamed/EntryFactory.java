/*
 * The field number the encoder schemas pair with SchemaEntry.class: new EntryFactory(tag).
 */
package unnamed;

public final class EntryFactory extends FieldTag {
    public EntryFactory(int tag) {
        super(tag);
    }
}
