/*
 * The schema of a message type: it writes a message through a writer and tells its serialized
 * size.
 */
package unnamed;

public interface ZoneEncoder {
    void writeTo(Object message, Object writer);

    int getSerializedSize(Object message);
}
