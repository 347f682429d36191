/*
 * A protocol buffer message (or its builder) as the field and output code sees it; its size comes
 * from its schema.
 */
package unnamed;

public interface ValueBuilder {
    default int getSerializedSize(ZoneEncoder schema) {
        return schema.getSerializedSize(this);
    }
}
