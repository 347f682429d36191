/*
 * The confidence placeholder of a recognized element when the recognizer gives none.
 */
package unnamed;

public final class Placeholder {
    public final float confidence;

    public Placeholder(float confidence) {
        this.confidence = confidence;
    }
}
