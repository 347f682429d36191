/*
 * A recognized text block as the recognizer reports it: its text, the rotated box it lies in,
 * its language (empty when undetermined) and its lines. AppComponents kind 8 turns it into a
 * LayoutBlock.
 */
package unnamed;

public final class ComponentRequest {
    public final String text;
    public final Locale2 box;
    public final String language;
    public final TelemetryEvent[] lines;

    public ComponentRequest(String text, Locale2 box, String language, TelemetryEvent[] lines) {
        this.text = text;
        this.box = box;
        this.language = language;
        this.lines = lines;
    }
}
