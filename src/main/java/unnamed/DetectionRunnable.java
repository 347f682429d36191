/*
 * Reports one on-device text detection (published by TextDetector): how long it took and the
 * image it read, written to the diagnostic log.
 */
package unnamed;

public final class DetectionRunnable implements Runnable {
    public final TextDetector detector;
    public final long elapsedMs;
    public final Image2 image;
    public final ImageInput input;

    public DetectionRunnable(TextDetector detector, long elapsedMs, Image2 image, ImageInput input) {
        this.detector = detector;
        this.elapsedMs = elapsedMs;
        this.image = image;
        this.input = input;
    }

    @Override
    public final void run() {
        String size = this.input != null ? this.input.width + "x" + this.input.height : "?";
        Diagnostics.logInfo("PDDO", "распознавание текста: " + this.elapsedMs + " мс, " + size + ", формат " + this.image.format);
    }
}
