/*
 * Extra bytes attached to a recorded event, with their encoding name.
 */
package unnamed;

public final class Extras {
    public final String encoding;
    public final byte[] bytes;

    public Extras(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
