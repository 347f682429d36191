/*
 * A remembered translation read from the refine cache: its text, whether the extended model made
 * it, and the row's hit count (0 when the read did not touch the counter).
 */
package unnamed;

public final class TranslationResult {
    public final String text;
    public final boolean enhanced;
    public final int attempts;
    /** The same count under the name the overlay tasks read. */
    public final int hitCount;

    public TranslationResult(String text, boolean enhanced, int attempts) {
        this.text = text;
        this.enhanced = enhanced;
        this.attempts = attempts;
        this.hitCount = attempts;
    }
}
