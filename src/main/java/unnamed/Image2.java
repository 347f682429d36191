/*
 * What the detector's telemetry records about an input image: its format (an ImageFormat or
 * InputImage format constant) and its size in bytes.
 */
package unnamed;

public final class Image2 {
    public final int format;
    public final int byteSize;

    public Image2(int format, int byteSize) {
        this.format = format;
        this.byteSize = byteSize;
    }
}
