/*
 * A recognized text line as the recognizer reports it: its text, the rotated box it lies in, its
 * language (empty when undetermined) and its elements. AppComponents.convert turns it into a
 * TextLine.
 */
package unnamed;

public final class TelemetryEvent {
    public final String text;
    public final Locale2 box;
    public final String language;
    public final SegmentInfo[] elements;

    public TelemetryEvent(String text, Locale2 box, String language, SegmentInfo[] elements) {
        this.text = text;
        this.box = box;
        this.language = language;
        this.elements = elements;
    }
}
