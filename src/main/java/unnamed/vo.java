/*
 * The emoji metadata list, the root table of the font's metadata.
 */
package unnamed;

public final class vo extends kn {
    public vo(MetadataTable table) {
        this.d = table.buffer;
        this.a = table.position;
    }
}
