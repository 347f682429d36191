/*
 * A model's answer: the translated text and whether the output was cut short (token limit).
 */
package unnamed;

public final class LoadResult {
    public final String text;
    public final boolean truncated;
    // truncated under the name LineBreakRules reads.
    public final boolean partial;

    public LoadResult(String text, boolean truncated) {
        this.text = text;
        this.truncated = truncated;
        this.partial = truncated;
    }
}
