/*
 * One recognized element as the recognizer reports it: its box, text and language.
 */
package unnamed;

public final class ElementParcel {
    public final BoundingBoxParcel box;
    public final String text;
    public final String language;

    public ElementParcel(BoundingBoxParcel box, String text, String language) {
        this.box = box;
        this.text = text;
        this.language = language;
    }
}
