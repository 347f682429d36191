/*
 * One recognized text segment: its text, its corner points and the recognizer's confidence.
 * ServiceRegistry.toInfo turns it into a TextElement.
 */
package unnamed;

public final class SegmentInfo {
    public final String text;
    public final ListType bounds;
    public final float confidence;

    public SegmentInfo(String text, ListType bounds, float confidence) {
        this.text = text;
        this.bounds = bounds;
        this.confidence = confidence;
    }
}
